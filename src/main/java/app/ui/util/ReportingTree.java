package app.ui.util;

import d.i.b.i.d.j.f0;
import d.i.b.i.d.j.l;
import d.i.b.i.d.j.s_2;

//Forwards log lines above debug priority to the crash reporter
public final class ReportingTree extends c0.a.a.b {
  /**
   * Priorities 2 and 3 are skipped; every other level is recorded.
   */
  @Override public void e(int priority, String tag, String message, Throwable t) {
    if (!(priority == 2 || priority == 3)) {
      d.i.b.i.c crashlytics = d.i.b.i.c.a();
      String logMessage = "tag:" + tag + " :::: \nmessage:" + message;
      f0 core = crashlytics.a;
      // The log time is stored relative to the core's start time held in d_5.
      long timestamp = System.currentTimeMillis() - core.d_5;
      s_2 controller = core.g;
      // Queued on the controller's worker rather than written on the caller's thread.
      controller.e_3.b(new l(controller, timestamp, logMessage));
      if (t != null) {
        t.getMessage();
        t.getLocalizedMessage();
      }
    }
  }
}
