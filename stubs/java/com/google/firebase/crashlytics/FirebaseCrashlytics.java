// Stand-in for Firebase Crashlytics (not served here): log lines and recorded exceptions are kept in
// this process, as the crash reporter keeps them for the next report.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    /**
     * A null is kept here; Crashlytics ignores a null throwable.
     */
    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    /** The exceptions recorded so far, oldest first. */
    public synchronized List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }

    /** The lines logged so far, oldest first. */
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }
}
