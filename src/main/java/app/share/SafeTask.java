/*
 * Wraps a background action so that any throwable it raises, errors included, goes to the error
 * handler instead of escaping. With a null handler the throwable is dropped. The action receives
 * the weak holder, and invoke always returns Unit, so the submitted future yields Unit.
 */
package app.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SafeTask extends Lambda<Unit> implements Function0<Unit> {
    public final Function1 action;
    public final WeakHolder weakRef;
    public final Function1 errorHandler;

    @Override
    public Unit invoke() {
        try {
            this.action.invoke(this.weakRef);
        } catch (final Throwable throwable) {
            Function1 handler = this.errorHandler;
            if (handler != null) {
                handler.invoke(throwable);
            }
        }

        return Unit.INSTANCE;
    }

    public SafeTask(Function1 action, WeakHolder weakRef, Function1 errorHandler) {
        super(0);
        this.action = action;
        this.weakRef = weakRef;
        this.errorHandler = errorHandler;
    }
}
