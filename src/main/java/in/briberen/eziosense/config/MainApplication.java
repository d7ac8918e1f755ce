/*
 * Sets up app-wide crash reporting and activity tracing at process start. onCreate tags crash
 * reports with the signed-in user, plants a CrashReportingTree in Logger, wraps the default
 * uncaught-exception handler and registers the app as its own lifecycle listener. After that, each
 * activity lifecycle callback sends a debug line naming the activity through Logger.broadcastTree
 * to every planted tree.
 */
package in.briberen.eziosense.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.logging.Logger;

import support.crash.reporting.tools.CrashExceptionHandler;
import support.crash.reporting.tools.CrashReportingTree;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Represents the Application class of this project
 **/
public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseUser currentUser=FirebaseAuth.getInstance().getCurrentUser();
        String uId=currentUser==null?null:currentUser.getUid();
        // With nobody signed in, the id is the literal text "NULL" rather than null.
        FirebaseCrashlytics.getInstance().setUserId(uId==null ? "NULL":uId);
        // The tree is planted before the callbacks are registered, so the first lifecycle debug
        // lines already reach it.
        Logger.plant(new CrashReportingTree());
        // The current default handler is read before it is replaced and is handed to the new
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getLocalClassName gives the activity's class name without the application's package
        // prefix.
        Logger.broadcastTree.debug("Tracking Activity Created "+activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.broadcastTree.debug("Tracking Activity Started "+activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.broadcastTree.debug("Tracking Activity Resumed "+activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.broadcastTree.debug("Tracking Activity Paused "+activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.broadcastTree.debug("Tracking Activity Stopped "+activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.broadcastTree.debug("Tracking Activity SaveInstanceState "+activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.broadcastTree.debug("Tracking Activity Destroyed "+activity.getLocalClassName());
    }
}
