/*
 * Checks Util's stored ad counter. With AD_COUNT at its default of -1 an ad is expected to show
 * every time. With AD_COUNT set to 1 the count is expected to rise on each setAdCount and go back
 * to 0 once past the limit.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // AD_COUNT is static, so it is put back to -1 to keep a changed limit from leaking into
        // other tests.
        Util.AD_COUNT = -1;
    }

    @Test
    public void withTheDefaultLimitAnAdAlwaysShowsAndTheCountResets() {
        // A stored count of 3 is above the -1 limit: the ad shows, and the next setAdCount resets
        // the count to 0, where the ad still shows.
        Util.saveCount(context, 3);
        assertTrue(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(0, Util.getCount(context));
        assertTrue(Util.shouldAdShow(context));
    }

    @Test
    public void theCountRisesToTheLimitThenResets() {
        // Worked through: count 1 shows no ad, count 2 shows one, and the next call brings the
        // count back to 0.
        Util.AD_COUNT = 1;
        Util.setAdCount(context);
        assertFalse(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(2, Util.getCount(context));
        assertTrue(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(0, Util.getCount(context));
    }
}
