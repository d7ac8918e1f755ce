/*
 * Clicking the get-started button must start home, finish the pager and end the first run. A
 * freshly built splash then proves the last part by going to home rather than onboarding.
 */
package in.briberen.eziosense.config.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import in.briberen.eziosense.config.R;
import in.briberen.eziosense.config.ui.SplashScreenActivity;
import in.briberen.eziosense.config.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerActivityTest {

    @Test
    public void buttonEndsFirstRunAndOpensHome() {
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class).setup().get();
        // performClick runs the listener synchronously on this thread.
        pager.findViewById(R.id.get_started).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pager.isFinishing());
        // The next launch takes the returning user's path.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Works without waiting because apply() updates the in-memory preferences at once, before
        // its write to disk.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
