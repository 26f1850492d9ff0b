/*
 * Saved frame for the updateBookmark suspend routine, which has three suspension points. Its
 * fields carry values such as the queue id, queue and bookmark across suspension. invokeSuspend
 * stores the incoming value and passes this frame on as the continuation.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.syrano.data.dao.QueueDao$DefaultImpls", f = "QueueDao.kt", l = {105, 108, 112}, m = "updateBookmark")
public final class UpdateBookmarkContinuation extends ContinuationImpl {
    public Object bookmark;
    public Object channel;
    public final QueueDao dao;
    public int label;
    public Object next;
    public Object previous;
    public Object queue;
    public Object queueId;
    public Object result;
    public Object state;

    public UpdateBookmarkContinuation(QueueDao queueDao, Continuation continuation) {
        super(continuation);
        this.dao = queueDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without disturbing the resume point in the low bits, so label 1
        // becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return d.i.a.b.d.n.q_2.G5(null, null, this);
    }
}
