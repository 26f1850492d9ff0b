/*
 * Saved frame for the updateQueues suspend routine, which has four suspension points. The Object
 * fields hold the routine's intermediate values across suspension. invokeSuspend stores the
 * incoming value and passes this frame on as the continuation.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.syrano.data.dao.QueueDao$DefaultImpls", f = "QueueDao.kt", l = {38, 46, 48, 54}, m = "updateQueues")
public final class UpdateQueuesContinuation extends ContinuationImpl {
    public Object bookmarks;
    public Object channelIds;
    public final QueueDao dao;
    public Object existing;
    public int label;
    public Object pending;
    public Object queueIds;
    public Object queues;
    public Object result;
    public Object temp;
    public Object replace;
    public Object iterator;
    public Object item;

    // Unlike the Object fields, these two flags are kept as primitive booleans, matching the two
    // boolean parameters of updateQueues.
    public boolean keepBookmarks;
    public boolean replaceFlag;

    public UpdateQueuesContinuation(QueueDao queueDao, Continuation continuation) {
        super(continuation);
        this.dao = queueDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return d.i.a.b.d.n.q_2.H5(null, null, false, false, this);
    }
}
