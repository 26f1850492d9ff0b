/*
 * Receives a click on a rich link item together with its metadata.
 */
package app.callback;

import android.view.View;

import com.syrano.richlink.data.model.MetaData;

public interface RichLinkClickListener {
    void onClick(final View itemView, final MetaData metaData);
}
