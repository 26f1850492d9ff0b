package app.cart;

/**
 * <code>IgnoreErrorHandler</code> receives failures and deliberately does nothing with them.
 */
public final class IgnoreErrorHandler implements com.google.android.play.core.tasks.OnFailureListener {

    /**
     * Shared single instance; the handler holds no state, so one object serves every caller.
     */
    public static final IgnoreErrorHandler INSTANCE;

    static {
        INSTANCE = new IgnoreErrorHandler();
    }

    /**
     * Any exception passed in is dropped without logging or rethrowing.
     */
    @Override
    public final void onFailure(Exception it) {
    }

}
