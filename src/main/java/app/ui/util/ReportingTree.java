/*
 * Timber tree that sends each tag and message to the Crashlytics log, and records any attached
 * throwable as a non-fatal exception.
 */
package app.ui.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

//Forwards log lines above debug priority to the crash reporter
public final class ReportingTree extends Timber.Tree {
  @Override protected void log(int priority, String tag, String message, Throwable t) {
    // 2 and 3 are the android.util.Log VERBOSE and DEBUG levels; every other priority is reported.
    if (!(priority == 2 || priority == 3)) {
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      String logMessage = "tag:" + tag + " :::: \nmessage:" + message;
      crashlytics.log(logMessage);
      if (t != null) {
        crashlytics.recordException(t);
        t.getLocalizedMessage();
      }
    }
  }
}
