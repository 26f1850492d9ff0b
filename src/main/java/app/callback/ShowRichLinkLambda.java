/*
 * Shows a rich link from cached metadata, or starts a network fetch when the cache had none. With
 * non-null data it sets the data on the view, reports success and refreshes the view. Otherwise it
 * builds a MetaDataFetcher whose MetaDataSaveCallback takes over display and saving.
 */
package app.callback;

import com.syrano.richlink.RichLinkViewSyrano;
import com.syrano.richlink.data.model.MetaData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowRichLinkLambda extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        // The argument is cast and null-checked, and the view used below comes from owner.
        RichLinkViewSyrano richLinkViewSyrano = (RichLinkViewSyrano) o;
        {
                Intrinsics.checkNotNullParameter(richLinkViewSyrano, "it");
                if(this.metaData != null) {
                    this.owner.view.setMetaData(this.metaData);
                    this.owner.callback.onComplete(true);
                    this.owner.view.updateView();
                }
                else {
                    MetaDataFetcher fetcher = new MetaDataFetcher(new MetaDataSaveCallback(this));

                    String url = this.owner.url;
                    // A null url throws here, so no fetch starts and no callback is called.
                    Intrinsics.checkNotNullParameter(url, "url");
                    fetcher.url = url;
                    // FetchTask is an inner class, so it belongs to this fetcher instance and uses
                    // the url just set.
                    fetcher.new FetchTask().execute();

                }
                return Unit.INSTANCE;
        }
        
    }

    public ShowRichLinkLambda(LoadMetaDataLambda loadMetaDataLambda, MetaData metaData) {
        super(1);
        this.owner = loadMetaDataLambda;
        this.metaData = metaData;
    }
    
    public final LoadMetaDataLambda owner;

    public final MetaData metaData;

}
