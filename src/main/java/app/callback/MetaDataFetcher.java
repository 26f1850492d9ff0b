/*
 * Loads a web page off the main thread with Jsoup and turns its Open Graph tags, with fallbacks,
 * into a MetaData preview for the callback. The outer object holds the address and the callback.
 * FetchTask is an inner AsyncTask that reads both, so url must be set before the task is executed.
 * A failed load is kept in the task and passed to onError in place of a result, on the main thread
 * in onPostExecute.
 */
package app.callback;

import android.net.Uri;
import android.os.AsyncTask;

import com.syrano.richlink.data.model.MetaData;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Reads a page's preview data: og:title, og:description, og:image and og:site_name (falling back to
 * the page title, the description meta tag and the host), then reports to the callback.
 */
public final class MetaDataFetcher {
    public String url;
    private final MetaDataCallback callback;

    public MetaDataFetcher(MetaDataCallback callback) {
        this.callback = callback;
    }

    /**
     * Elements.attr returns the first match's attribute, or an empty string when nothing matches,
     * so a missing or empty tag takes the fallback. For example, a page without og:title gets its
     * title element's text.
     */
    private static String meta(Document doc, String query, String fallback) {
        String value = doc.select(query).attr("content");
        return value.isEmpty() ? fallback : value;
    }

    public final class FetchTask extends AsyncTask<Void, Void, MetaData> {
        private Exception error;

        @Override
        protected MetaData doInBackground(Void... voids) {
            try {
                Document doc = Jsoup.connect(url).timeout(30000).get();
                String host = Uri.parse(url).getHost();
                String title = meta(doc, "meta[property=og:title]", doc.title());
                String description = meta(doc, "meta[property=og:description]", meta(doc, "meta[name=description]", ""));
                String image = doc.select("meta[property=og:image]").attr("abs:content");
                String site = meta(doc, "meta[property=og:site_name]", host == null ? "" : host);
                String mediaType = meta(doc, "meta[property=og:type]", "");
                String favicon = doc.select("link[rel~=icon]").attr("abs:href");
                return new MetaData(0, url, url, image, title, description, site, mediaType, favicon);
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(MetaData metaData) {
            if (metaData != null) {
                callback.onSuccess(metaData);
            } else {
                callback.onError(error);
            }
        }
    }
}
