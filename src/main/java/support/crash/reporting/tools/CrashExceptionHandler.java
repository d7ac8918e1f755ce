package support.crash.reporting.tools;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records an uncaught exception with the crash reporter, then hands it on to the handler it
 * replaced, where there was one.
 **/
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashExceptionHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
