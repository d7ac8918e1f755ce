/*
 * Drives the splash with Robolectric, whose preferences start empty in each test, so a launch with
 * nothing stored takes the first-run path to onboarding, while a stored false flag sends it home.
 * The last test swaps in a module manager whose calls fail once and then succeed, and advances the
 * main looper's clock to pin the pause before retrying.
 */
package in.briberen.eziosense.config.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.tasks.Task;

import in.briberen.eziosense.config.ui.home.HomeActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private static final String PAGER = "in.briberen.eziosense.config.onboarding.PagerActivity";

    private static SplashScreenActivity launch() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    @Test
    public void firstRunOpensOnboardingAndFinishes() {
        SplashScreenActivity splash = launch();

        assertEquals(PAGER, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserOpensHomeAndFinishes() {
        // This is the same key PagerActivity builds by concatenation, and commit() writes at once,
        // before the launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("YOUR_NAME_preference", Context.MODE_PRIVATE)
                .edit().putBoolean("PreferencesUtiluserfirsttime", false).commit();
        SplashScreenActivity splash = launch();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("Home", Robolectric.buildActivity(HomeActivity.class, home).setup().get().getTitle());
    }

    @Test
    public void failedRequestsAreRepeatedAfterAPauseUntilOneSucceeds() {
        SplashScreenActivity splash = launch();
        // Launch has already started the pager, and taking that intent off leaves only what the
        // retries start.
        shadowOf(splash).getNextStartedActivity();
        // calls[0] counts startInstall and calls[1] counts deferredInstall. The pre-increment
        // makes the first call yield 1, a failure, and the second 2, a success.
        int[] calls = new int[2];
        splash.moduleManager = new SplitInstallManager() {
            @Override
            public Task<Integer> startInstall(SplitInstallRequest request) {
                return new Task<>(++calls[0] > 1);
            }

            @Override
            public Task<Void> deferredInstall(List<String> moduleNames) {
                return new Task<>(++calls[1] > 1);
            }
        };

        splash.fetchOnboardingModule();
        splash.loadOnboardingModule();
        // At 4999 ms neither request has been repeated yet; the one more millisecond below reaches
        // 5000 ms, when both are.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertArrayEquals(new int[] {1, 1}, calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        assertArrayEquals(new int[] {2, 2}, calls);
        assertEquals(PAGER, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Only one onboarding start follows the two successes.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
