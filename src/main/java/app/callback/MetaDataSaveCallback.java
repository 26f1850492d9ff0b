/*
 * Handles the outcome of a network metadata fetch for a rich link view. On success it puts the
 * result on the view and reports through the callback whether a title is present. When one is, it
 * writes the view's metadata to the database in a background task, followed by a delete statement.
 * On error it refreshes the view and forwards the exception. The view, database and callback are
 * reached through owner.owner, the LoadMetaDataLambda that started the load.
 */
package app.callback;

import com.syrano.richlink.data.model.MetaData;

import app.data.richlink.dao.MetaDataDao;
import app.data.richlink.dao.MetaDataDaoImpl;
import app.share.AsyncUtilsKt;
import app.share.WeakHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class MetaDataSaveCallback implements MetaDataCallback {
    @Override
    public void onSuccess(MetaData metaData) {
        // The view takes the data before the title check, so even data that is rejected below is
        // what updateView shows.
        this.owner.owner.view.setMetaData(metaData);
        MetaData currentMetaData = this.owner.owner.view.getMetaData();
        CharSequence title;
        // a missing title stops here; an empty one is still saved
        if (currentMetaData == null || (title = currentMetaData.title) == null || title.length() == 0) {
            MetaData checkedMetaData = this.owner.owner.view.getMetaData();
            // When the view holds no MetaData the compared value is null, which differs from "",
            // so that case also ends with onComplete(false).
            if (!Intrinsics.areEqual(checkedMetaData != null ? checkedMetaData.title : null, "")) {
                this.owner.owner.view.updateView();
                this.owner.owner.callback.onComplete(false);
                return;
            }
        }
        // Completion is reported before the save starts, so the callback neither waits for the
        // database write nor learns whether it succeeded.
        this.owner.owner.callback.onComplete(true);
        // The task reads the view's metadata when it runs, not the value checked above.
        final class SaveMetaDataTask extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((WeakHolder) o, "$receiver");
                MetaDataDao dao = MetaDataSaveCallback.this.owner.owner.database.metaDataDao();
                MetaData savedMetaData = MetaDataSaveCallback.this.owner.owner.view.getMetaData();
                // If the view holds no metadata when the task runs, it fails with a
                // NullPointerException and nothing is written.
                if (savedMetaData == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // insert the metadata inside a transaction
                MetaDataDaoImpl insertDao = (MetaDataDaoImpl) dao;
                insertDao.database.assertNotSuspendingTransaction();
                insertDao.database.beginTransaction();
                try {
                    insertDao.insertionAdapter.insert(savedMetaData);
                    // Without this mark, endTransaction rolls the insert back, which is what
                    // happens when insert throws.
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
                // run the shared delete statement, then release it
                MetaDataDaoImpl deleteDao = (MetaDataDaoImpl) MetaDataSaveCallback.this.owner.owner.database.metaDataDao();
                deleteDao.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = deleteDao.deleteStatement.acquire();
                deleteDao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    deleteDao.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    deleteDao.database.endTransaction();
                    deleteDao.deleteStatement.release(statement);
                    throw e;
                }
                // The normal path does the same cleanup in the same order: end the transaction,
                // then release the statement.
                deleteDao.database.endTransaction();
                deleteDao.deleteStatement.release(statement);
                return Unit.INSTANCE;
            }

            public SaveMetaDataTask() {
                super(1);
            }
        }
        // Starts the save and returns at once; the updateView call below does not wait for the
        // write.
        AsyncUtilsKt.runAsync(this, null, new SaveMetaDataTask(), 1);
        this.owner.owner.view.updateView();
    }

    @Override
    public void onError(Exception e) {
        // A null exception throws here, before the view or the callback is touched.
        Intrinsics.checkNotNullParameter(e, "e");
        this.owner.owner.view.updateView();
        this.owner.owner.callback.onError(e);
    }

    /**
     * The ShowRichLinkLambda that created this callback; its owner supplies the load context.
     */
    public MetaDataSaveCallback(ShowRichLinkLambda richLinkLambda) {
        owner = richLinkLambda;
    }

    public final ShowRichLinkLambda owner;
}
