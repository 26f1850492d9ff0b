/*
 * Inserts a list of channel rows through ChannelDao's adapter inside one transaction and returns
 * Unit; QueueUpdateAction runs it through CoroutinesRoom.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ChannelInsertCallable implements Callable {
    public final ChannelDao dao;
    public final List queues;

    public ChannelInsertCallable(ChannelDao channelDao, List list) {
        this.dao = channelDao;
        this.queues = list;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.queues);
            // Reached only if insert returns normally; otherwise endTransaction rolls back every
            // row of the batch.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
