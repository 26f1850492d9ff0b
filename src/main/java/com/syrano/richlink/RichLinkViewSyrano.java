/*
 * A LinearLayout that inflates its own preview layout and draws it from whatever MetaData is held
 * in its metaData field. setLink hands the url, the MetaDatabase instance, this view and the
 * caller's callback to a LoadMetaDataLambda run through runAsync. updateView then fills the
 * banner, title and description from metaData and wires the click. The click either opens the
 * link's url or goes to a custom listener, chosen by isDefaultClick.
 */
package com.syrano.richlink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrano.activesystems.R;
import com.syrano.richlink.data.database.MetaDatabase;
import com.syrano.richlink.data.model.MetaData;

import app.callback.LoadMetaDataLambda;
import app.callback.ResultCallback;
import app.callback.RichLinkClickListener;
import app.callback.RichLinkIds;
import app.image.request.ImageLoader;
import app.share.AsyncUtilsKt;

/**
 * Preview card of a link: banner image, title and description of the linked page. The page is read
 * once and its data kept in MetaDatabase for the next time.
 */
public class RichLinkViewSyrano extends LinearLayout {
    /**
     * The preview being shown. updateView does nothing while it is null.
     */
    private MetaData metaData;
    /**
     * True by default, so a listener set with setClickListener is ignored until
     * setDefaultClickListener(false) is called.
     */
    private boolean isDefaultClick = true;
    /**
     * Used only when isDefaultClick is false and this is non-null; otherwise a click opens the
     * url.
     */
    private RichLinkClickListener clickListener;

    public RichLinkViewSyrano(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view itself, so the findViewById calls in updateView
        // search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_rich_link_preview, this, true);
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    /**
     * Read on each click rather than when the listener is installed, so it can change after
     * updateView.
     */
    public void setDefaultClickListener(boolean isDefault) {
        this.isDefaultClick = isDefault;
    }

    public void setClickListener(RichLinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows the cached data of url, or reads the page first; the callback hears whether there is
     * something to show.
     */
    public void setLink(String url, Context context, ResultCallback callback) {
        // The loading work runs through runAsync with this view, a null second argument and 1 as
        // the last argument.
        AsyncUtilsKt.runAsync(this, null, new LoadMetaDataLambda(this, MetaDatabase.Companion.getInstance(context), url, callback), 1);
    }

    public void updateView() {
        // With no data there is nothing to draw, and the previous contents and click handler stay
        // as they were.
        if (metaData == null) return;
        ImageView imageViewBanner = findViewById(RichLinkIds.imageViewBanner);
        // Both a null and an empty image address hide the banner, so no load is tried for either.
        if (metaData.image == null || metaData.image.isEmpty()) {
            imageViewBanner.setVisibility(GONE);
        } else {
            imageViewBanner.setVisibility(VISIBLE);
            ImageLoader.loadImage(imageViewBanner, metaData.image);
        }
        ((TextView) findViewById(RichLinkIds.textViewTitle)).setText(metaData.title);
        ((TextView) findViewById(RichLinkIds.textViewDescription)).setText(metaData.description);
        // The lambda reads the metaData and isDefaultClick fields when the click happens, so later
        // setMetaData or setDefaultClickListener calls change where a click goes.
        findViewById(RichLinkIds.linearLayout).setOnClickListener(view -> {
            if (!isDefaultClick && clickListener != null) {
                clickListener.onClick(view, metaData);
            } else {
                // This path is also taken when default clicks are off but no listener is set, so a
                // click always does something.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(metaData.url)));
            }
        });
    }
}
