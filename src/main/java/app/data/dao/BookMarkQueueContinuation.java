/*
 * Saved frame for the bookMarkQueue suspend routine: its fields keep the bookmark, channel, queue
 * and queue id across its three suspension points, and invokeSuspend stores the incoming value and
 * passes this frame on as the continuation.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.syrano.data.dao.QueueDao$DefaultImpls", f = "QueueDao.kt", l = {84, 86, 88}, m = "bookMarkQueue")
public final class BookMarkQueueContinuation extends ContinuationImpl {
    public Object bookmark;
    public Object channel;
    public final QueueDao dao;
    public int label;
    public Object queue;
    public Object queueId;
    public Object result;

    public BookMarkQueueContinuation(QueueDao queueDao, Continuation continuation) {
        super(continuation);
        this.dao = queueDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of label, so label 2 becomes Integer.MIN_VALUE +
        // 2.
        this.label |= Integer.MIN_VALUE;
        return d.i.a.b.d.n.q_2.a0(null, null, this);
    }
}
