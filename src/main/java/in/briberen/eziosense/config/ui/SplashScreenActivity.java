/*
 * Decides at launch whether the dynamic onboarding module must be installed before going on. On a
 * first run it installs the module and, once that succeeds, opens the onboarding pager. Otherwise
 * it goes straight to the home screen and asks for a deferred background install of the same
 * module. Both install paths repeat failed requests through a main-thread handler after a fixed
 * pause.
 */
package in.briberen.eziosense.config.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import in.briberen.eziosense.config.ui.home.HomeActivity;

import java.util.ArrayList;

/**
 * Represents SplashScreenActivity class of this project
 **/
public class SplashScreenActivity extends AppCompatActivity {
    public SplitInstallManager moduleManager;
    /**
     * Built once in onCreate and reused by every retry of fetchOnboardingModule, so onCreate must
     * run before any install call.
     */
    public SplitInstallRequest moduleRequest;
    // A failed request is repeated only after this pause, so a lasting error does not flood the
    // install service.
    private static final long RETRY_DELAY_MILLIS = 5000;
    /**
     * Bound to the main looper, so delayed retries run on the UI thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        moduleManager = SplitInstallManagerFactory.create(this);
        SplitInstallRequest.Builder requestBuilder = SplitInstallRequest.newBuilder();
        requestBuilder.addModule("onboarding");
        moduleRequest = requestBuilder.build();
        SharedPreferences sharedPreferences = getSharedPreferences("YOUR_NAME_preference", Context.MODE_PRIVATE);

        // A missing key reads as true, so a fresh install takes the install path; the key is the
        // joined text PreferencesUtiluserfirsttime.
        boolean isFirstTime = sharedPreferences.getBoolean("PreferencesUtil" + "user" + "first" + "time", true);
        if (isFirstTime) {
            fetchOnboardingModule();
        } else {
            startActivity(HomeActivity.createIntent(SplashScreenActivity.this, null));
            loadOnboardingModule();
            // Finishing removes the splash from the back stack, so Back from the home screen does
            // not return here.
            this.finish();
        }

    }

    // Retries the install until it succeeds
    public final void fetchOnboardingModule() {
        // On failure a new request starts after RETRY_DELAY_MILLIS, with no attempt limit.
        moduleManager.startInstall(moduleRequest).addOnCompleteListener(new OnCompleteListener<Integer>() {
            @Override
            public void onComplete(Task<Integer> task) {
                // Only success moves on; the splash stays on screen while retries run.
                if (task.isSuccessful()) {
                    openPagerActivity();
                } else {
                    retryHandler.postDelayed(SplashScreenActivity.this::fetchOnboardingModule,
                            RETRY_DELAY_MILLIS);
                }
            }
        });
    }

    public final void loadOnboardingModule() {
        ArrayList<String> names = new ArrayList<>();
        names.add("onboarding");
        moduleManager.deferredInstall(names)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // As with the install above, a failed deferred request is repeated after
                        // the same pause, with no limit.
                        if (!task.isSuccessful())
                            retryHandler.postDelayed(SplashScreenActivity.this::loadOnboardingModule,
                                    RETRY_DELAY_MILLIS);
                    }
                });
    }

    public final void openPagerActivity() {
        Intent intent = new Intent();
        // The target is named by string, so this class holds no compile-time reference to it; it
        // is opened only after the install succeeds.
        intent.setClassName(this, "in.briberen.eziosense.config.onboarding.PagerActivity");
        startActivity(intent);
        this.finish();
    }
}
