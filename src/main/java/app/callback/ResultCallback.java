package app.callback;

/**
 * Interface callback
 * */
public interface ResultCallback {
    /**
     * Method executed when an error is found
     * */
    void onError(Exception e);

    /**
     * Method executed when a result is found, with its boolean value
     * */
    void onComplete(boolean value);
}
