/*
 * Receives the result of a metadata fetch: the data or the failure.
 */
package app.callback;

import com.syrano.richlink.data.model.MetaData;

public interface MetaDataCallback {
    void onSuccess(final MetaData metaData);
    void onError(final Exception e);
}
