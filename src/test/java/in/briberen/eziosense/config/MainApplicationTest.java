/*
 * Runs the app as Robolectric starts it and reads what FirebaseCrashlytics wrote to the Android
 * log under its own tag, which ShadowLog captures. One test checks what the start set up, one
 * follows the launch from splash to onboarding through the breadcrumbs, and one checks that an
 * uncaught exception is recorded and then passed to the handler that was there before.
 */
package in.briberen.eziosense.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.crash.reporting.tools.CrashExceptionHandler;
import support.crash.reporting.tools.CrashReportingTree;

/**
 * The app as Android starts it from the manifest. Run alone with -Drobolectric.logging=stdout, the
 * launch test is the app's start: its log shows the user id, the breadcrumbs and the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    static List<String> crashLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            messages.add(item.msg);
        }
        return messages;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, and asSubclass throws if it is not an
        // Activity. setup() takes the screen through create, start and resume, which is why a
        // Resumed breadcrumb appears.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startSetsUserIdPlantsTreeAndInstallsHandler() {
        assertTrue(crashLog().contains("setUserId NULL"));
        assertTrue(Logger.treeArray[Logger.treeArray.length - 1] instanceof CrashReportingTree);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashExceptionHandler);
    }

    @Test
    public void launchLeavesBreadcrumbsInCrashLog() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // On a first run the splash starts the onboarding pager, so this builds that screen too.
        start(shadowOf(splash).getNextStartedActivity());

        List<String> log = crashLog();
        assertTrue(log.contains("Tracking Activity Created ui.SplashScreenActivity"));
        assertTrue(log.contains("Tracking Activity Resumed ui.SplashScreenActivity"));
        assertTrue(log.contains("Tracking Activity Created onboarding.PagerActivity"));
    }

    @Test
    public void uncaughtExceptionIsRecordedAndHandedOn() throws InterruptedException {
        // The default handler is process-wide, so it is saved here and put back in finally to keep
        // it from leaking into other tests.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            // Started again, so the app wraps the handler set just above.
            RuntimeEnvironment.getApplication().onCreate();
            RuntimeException crash = new RuntimeException("crash");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // join() waits until the thread has died, by which point the default handler has run
            // for its exception.
            thread.join();

            assertEquals(List.of(crash), handedOn);
            // Identity, not equality: the very throwable thrown must be the one recorded.
            assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(item -> item.throwable == crash));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
