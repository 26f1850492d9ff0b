package app.share;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for running work on the shared thread pool.
 */
public final class AsyncUtilsKt {
    public static final Function1<Throwable, Unit> defaultErrorHandler;

    /**
     * Only bit 0 of i matters; when set, the default replaces the passed errorHandler, else callers
     * supply their own.
     */
    public static final Future runAsync(Object receiver, Function1 errorHandler, Function1 task, int i) {
        // bit 0 of the mask selects the default handler, otherwise the passed handler is used
        if ((i & 1) != 0) errorHandler = defaultErrorHandler;

        Intrinsics.checkParameterIsNotNull(task, "task");
        // The receiver is wrapped so the queued task does not hold it strongly.
        WeakHolder holder = new WeakHolder(new WeakReference(receiver));
        ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
        SafeTask safeTask = new SafeTask(task, holder, errorHandler);
        Intrinsics.checkParameterIsNotNull(safeTask, "task");
        // Exceptions never reach the Future, because SafeTask catches every Throwable first.
        Future future = ExecutorHolder.executor.submit(new CallableAdapter(safeTask));
        Intrinsics.checkExpressionValueIsNotNull(future, "executor.submit(task)");
        return future;
    }

    /**
     * Runs f with the receiver on the main thread, unless the receiver is gone.
     */
    public static final boolean uiThread(WeakHolder receiver, final Function1 f) {
        final Object ref = receiver.weakRef.get();
        if (ref == null) {
            return false;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            f.invoke(ref);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    f.invoke(ref);
                }
            });
        }
        return true;
    }

    static {
        defaultErrorHandler = PrintStackTraceHandler.INSTANCE;
    }
}
