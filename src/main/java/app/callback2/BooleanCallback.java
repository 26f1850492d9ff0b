/*
 * Callback interface that delivers a single yes-or-no result to its implementer.
 */
package app.callback2;

public interface BooleanCallback {
    public void onResult(boolean isConfirmed);
}
