package app.callback;

import android.database.Cursor;

import com.syrano.richlink.RichLinkViewSyrano;
import com.syrano.richlink.data.database.MetaDatabase;
import com.syrano.richlink.data.model.MetaData;

import app.data.richlink.dao.MetaDataDao;
import app.data.richlink.dao.MetaDataDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Background step: looks up cached metadata for the url, then hands the result to
 * ShowRichLinkLambda.
 */
public final class LoadMetaDataLambda extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        a0.a.a.a asyncContext = (a0.a.a.a) o;
        {
                Intrinsics.f(asyncContext, "$receiver");
                MetaDataDao dao = this.database.metaDataDao();
                String url = this.url;
                MetaDataDaoImpl daoImpl = (MetaDataDaoImpl) dao;
                MetaData data = null;
                if (daoImpl == null) {
                    throw null;
                }
                t.y.s_2 query = t.y.s_2.h("SELECT DISTINCT * FROM meta_data WHERE url = ? LIMIT 1", 1);
                // A null url is bound as SQL NULL, which "url = ?" never matches, so the lookup
                // finds nothing and a fetch follows.
                if (url == null) {
                    query.n(1);
                } else {
                    query.r(1, url);
                }
                daoImpl.database.b();
                // The cursor and query are always released in the finally block, even when reading
                // a column fails.
                Cursor cursor = t.y.a0.b.b(daoImpl.database, query, false, null);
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
                    // LIMIT 1 means at most one row is read; with no row, data stays null.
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
                        data = new MetaData(id, remoteId, rowUrl, image, title, description, site, mediaType, favicon);
                    }
                } finally {
                    cursor.close();
                    query.t();
                }
                // Hands off the result, null or not, as ShowRichLinkLambda decides between cached
                // and fetched data.
                a0.a.a.b.b(asyncContext, new ShowRichLinkLambda(this, data));
                return Unit.a;
        }
        
    }

    public LoadMetaDataLambda(RichLinkViewSyrano richLinkViewSyrano, MetaDatabase metaDatabase, String str, ResultCallback resultCallback) {
        super(1);
        this.view = richLinkViewSyrano;
        this.database = metaDatabase;
        this.url = str;
        this.callback = resultCallback;
    }

    public final RichLinkViewSyrano view;

    public final MetaDatabase database;

    public final String url;

    public final ResultCallback callback;

}
