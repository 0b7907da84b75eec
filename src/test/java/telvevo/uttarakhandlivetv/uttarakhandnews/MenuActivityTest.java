/*
 * Drives MenuActivity under Robolectric. A tile click is checked through the tile recorded in
 * adTile and the intent it started. MainActivity is then built from that intent and its rendered
 * rows are read. A tap on a row is checked by the ACTION_VIEW intent it starts, and that intent is
 * read back through the menu's shadow.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The menu's tiles, through the ad, to the list that each opens, and a tap on a row of it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own menu; setup()
     * takes it through create, start and resume.
     */
    private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

    /** Taps a tile and opens the list that it starts, as Android would. */
    private RecyclerView openTile(int tile, int adTile, String field) {
        menu.findViewById(tile).performClick();
        // adTile records which tile the menu last handled, 1 for news, 2 for live TV and 3 for
        // e-papers, and it must match before the list is opened.
        assertEquals(adTile, menu.adTile);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(field, intent.getStringExtra("field"));
        MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the tasks posted to the main thread so the rows are laid out and attached, and so
        // get their click listener, before the test reads or taps them.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(R.id.recyclerView);
    }

    /**
     * getChildAt indexes the attached child views, not adapter positions; the two agree here only
     * because the list is still scrolled to the top. The view found by id is cast to TextView.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps a row and gives the address that it opens. */
    private String tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // The list's tap is read through the menu's shadow, and the test expects this to return
        // the intent that MainActivity just started.
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void newsTileListsTheSites() {
        RecyclerView list = openTile(R.id.news, 1, "2");
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals("Nav Bharat Times", text(list, 0, R.id.imgNewsPaper));
        assertEquals("PATRIKA", text(list, 1, R.id.imgNewsPaper));
        assertEquals("https://www.patrika.com/", tap(list, 1));
    }

    @Test
    public void liveTvTileListsTheChannels() {
        RecyclerView list = openTile(R.id.livetv, 2, "1");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("News18 Uttarakhand", text(list, 0, R.id.tvTitle));
        // Live rows show their address as text in tvUrl, and tapping the row opens that same
        // address.
        assertEquals("https://www.youtube.com/user/aajtaktv", text(list, 1, R.id.tvUrl));
        assertEquals("https://www.youtube.com/user/aajtaktv", tap(list, 1));
    }

    @Test
    public void ePaperTileListsThePapersAtTheirEPaperAddress() {
        RecyclerView list = openTile(R.id.epaper, 3, "3");
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals("PATRIKA", text(list, 1, R.id.imgNewsPaper));
        // On the e-paper list the second row opens the e-paper address, not the site address that
        // the news list opens for the same paper.
        assertEquals("http://epaper.patrika.com", tap(list, 1));
    }

    @Test
    public void eachTapShowsAnAdAgain() {
        // Each openTile asserts that a list was started, so the second call passes only if the
        // menu still opens its list after the first ad show.
        openTile(R.id.news, 1, "2");
        openTile(R.id.livetv, 2, "1");
    }

    @Test
    public void eachTileStillOpensItsListWhenAReadyAdFailsToShow() throws Exception {
        // Swaps the menu's private field by reflection, so the test breaks with
        // NoSuchFieldException if the field is renamed.
        Field ad = MenuActivity.class.getDeclaredField("startAppAd");
        ad.setAccessible(true);
        StartAppAd failing = new StartAppAd(menu) {
            @Override
            public void showAd(AdDisplayListener listener) {
                listener.adNotDisplayed(this);
            }
        };
        // Loading makes isReady true, so the menu finds a ready ad whose show still reports
        // adNotDisplayed.
        failing.loadAd();
        ad.set(menu, failing);
        openTile(R.id.news, 1, "2");
        openTile(R.id.livetv, 2, "1");
        openTile(R.id.epaper, 3, "3");
    }

    @Test
    public void moreOpensTheDevelopersStorePage() {
        menu.findViewById(R.id.btnMore).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store address is built from Util.developer, so the test follows any change to that
        // value.
        assertEquals("https://play.google.com/store/apps/developer?id=" + Util.developer, intent.getDataString());
    }
}
