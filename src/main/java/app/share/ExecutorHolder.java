/*
 * Holds the shared thread pool to which AsyncUtilsKt.runAsync submits background work.
 */
package app.share;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = null;
    public static ExecutorService executor;

    static {
        // The pool size is twice the processor count, so 4 cores give 8 threads.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        Intrinsics.checkExpressionValueIsNotNull(service, "Executors.newScheduledTh…().availableProcessors())");
        executor = service;
    }
}
