package app.share;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

/**
 * Error handler that prints the stack trace and otherwise swallows the throwable.
 */
public final class PrintStackTraceHandler extends Lambda implements Function1<Throwable, Unit> {
    public static final PrintStackTraceHandler INSTANCE = new PrintStackTraceHandler();

    @Override
    public Unit s(Throwable throwable) {
        Intrinsics.e(throwable, "throwable");
        throwable.printStackTrace();
        return Unit.a;
    }

    public PrintStackTraceHandler() {
        super(1);
    }
}
