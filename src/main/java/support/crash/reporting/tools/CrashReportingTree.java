package support.crash.reporting.tools;

import app.logging.Logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends every message that reaches it, debug ones included, to the crash reporter's log.
 **/
public class CrashReportingTree extends Logger.LogTree {

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        FirebaseCrashlytics.getInstance().log(message);
    }
}
