/*
 * Suspend block that writes channel rows. When replace is set it first empties the channels table
 * in its own committed transaction, then inserts the list through CoroutinesRoom.execute with
 * ChannelInsertCallable. The delete and the insert are separate transactions, so a failed insert
 * does not restore the deleted rows.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class QueueUpdateAction implements Function1<Continuation<? super Unit>, Object> {
    public final ChannelDao dao;
    public final List queues;
    public final boolean replace;
    public final boolean keepBookmarks;

    public QueueUpdateAction(ChannelDao channelDao, List list, boolean replace, boolean keepBookmarks) {
        this.dao = channelDao;
        this.queues = list;
        this.replace = replace;
        this.keepBookmarks = keepBookmarks;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        ChannelDao channelDao = this.dao;
        List list = this.queues;
        if (this.replace) {
            // Clear the table before inserting the new rows
            channelDao.database.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = channelDao.clearStatement.acquire();
            channelDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                channelDao.database.setTransactionSuccessful();
            } finally {
                channelDao.database.endTransaction();
                // The shared statement goes back to the DAO even when the delete throws.
                channelDao.clearStatement.release(statement);
            }
        }
        Object result = CoroutinesRoom.execute(channelDao.database, true, new ChannelInsertCallable(channelDao, list), completion);
        // Any completed result is reported as Unit, while the suspended marker is passed through
        // so the caller suspends.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
