/*
 * Singleton error handler, which AsyncUtilsKt uses as its default, that prints a throwable's stack
 * trace and returns Unit.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintStackTraceHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintStackTraceHandler INSTANCE = new PrintStackTraceHandler();

    @Override
    public Unit invoke(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    public PrintStackTraceHandler() {
        // Arity 1 matches the single throwable argument of Function1.
        super(1);
    }
}
