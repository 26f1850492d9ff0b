/*
 * Adapts a Kotlin no-argument function to a Callable so an ExecutorService can run it and return
 * its value.
 */
package app.share;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class CallableAdapter implements Callable<Object> {
    public final Function0 action;

    @Override
    public final Object call() {
        return action.invoke();
    }

    public CallableAdapter(Function0 action) {
        this.action = action;
    }
}
