/*
 * Loads cached link metadata for one URL from the Room database and hands the result to the UI
 * thread. invoke takes a WeakHolder receiver and queries meta_data for a row whose url matches. It
 * builds a MetaData from that row if there is one, then schedules a ShowRichLinkLambda carrying
 * itself and the result. The view, database, url and callback fields are set once in the
 * constructor and read later by ShowRichLinkLambda and MetaDataSaveCallback through their owner
 * references.
 */
package app.callback;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import com.syrano.richlink.RichLinkViewSyrano;
import com.syrano.richlink.data.database.MetaDatabase;
import com.syrano.richlink.data.model.MetaData;

import app.data.richlink.dao.MetaDataDao;
import app.data.richlink.dao.MetaDataDaoImpl;
import app.share.AsyncUtilsKt;
import app.share.WeakHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadMetaDataLambda extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        // The single argument must be a WeakHolder; any other type fails here with a
        // ClassCastException.
        WeakHolder asyncContext = (WeakHolder) o;
        {
                // A null receiver throws before any database work starts.
                Intrinsics.checkNotNullParameter(asyncContext, "$receiver");
                MetaDataDao dao = this.database.metaDataDao();
                String url = this.url;
                MetaDataDaoImpl daoImpl = (MetaDataDaoImpl) dao;
                MetaData data = null;
                if (daoImpl == null) {
                    throw null;
                }
                // The second argument is the number of bind parameters, here one; release in the
                // finally block returns the query to Room.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM meta_data WHERE url = ? LIMIT 1", 1);
                // A null url binds SQL NULL, and url = NULL matches no row, so data stays null and
                // the fetch path runs later.
                if (url == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, url);
                }
                // The query runs synchronously on whatever thread invokes this lambda, and must
                // not run inside a suspending transaction.
                daoImpl.database.assertNotSuspendingTransaction();
                // The two trailing arguments ask for no cursor copy and no cancellation signal.
                Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
                try {
                    int idIndex = s.a.a.b.a.a0(cursor, "id");
                    int remoteIdIndex = s.a.a.b.a.a0(cursor, "_id");
                    int urlIndex = s.a.a.b.a.a0(cursor, "url");
                    int imageIndex = s.a.a.b.a.a0(cursor, "image");
                    int titleIndex = s.a.a.b.a.a0(cursor, "title");
                    int descriptionIndex = s.a.a.b.a.a0(cursor, "description");
                    int siteIndex = s.a.a.b.a.a0(cursor, "site");
                    int mediaTypeIndex = s.a.a.b.a.a0(cursor, "media_type");
                    int faviconIndex = s.a.a.b.a.a0(cursor, "favicon");
                    // LIMIT 1 gives at most one row; with an empty cursor nothing is read and data
                    // stays null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String remoteId = cursor.getString(remoteIdIndex);
                        String rowUrl = cursor.getString(urlIndex);
                        String image = cursor.getString(imageIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.getString(descriptionIndex);
                        String site = cursor.getString(siteIndex);
                        String mediaType = cursor.getString(mediaTypeIndex);
                        String favicon = cursor.getString(faviconIndex);
                        // id is read as an int and the other columns as strings, and a column
                        // holding NULL gives null.
                        data = new MetaData(id, remoteId, rowUrl, image, title, description, site, mediaType, favicon);
                    }
                } finally {
                    // Both steps run even if reading the row throws, so the cursor is closed and
                    // the query is released.
                    cursor.close();
                    query.release();
                }
                // Hands off the result, null or not, on the main thread, as ShowRichLinkLambda decides between cached
                // and fetched data.
                AsyncUtilsKt.uiThread(asyncContext, new ShowRichLinkLambda(this, data));
                return Unit.INSTANCE;
        }
        
    }

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
     */
    public LoadMetaDataLambda(RichLinkViewSyrano richLinkViewSyrano, MetaDatabase metaDatabase, String str, ResultCallback resultCallback) {
        super(1);
        this.view = richLinkViewSyrano;
        this.database = metaDatabase;
        this.url = str;
        this.callback = resultCallback;
    }

    /**
     * Receives the metadata and updateView calls from both the show step and the save step.
     */
    public final RichLinkViewSyrano view;

    public final MetaDatabase database;

    /**
     * A null url reaches ShowRichLinkLambda, which rejects it before any fetch starts.
     */
    public final String url;

    /**
     * Gets onComplete(true) when data is shown or saved, onComplete(false) for fetched data
     * without a title, and onError when a fetch fails.
     */
    public final ResultCallback callback;

}
