/*
 * Checks SqliteDatabase through the application context: the seeded site and channel rows,
 * favourites added and removed by id, the new flag set by slug, reseeding on upgrade, and storing
 * a news row. Whether a paper's new badge shows is read by creating and binding an
 * AdapterNewsPaper holder, so that check also covers the adapter's binding.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import telvevo.uttarakhandlivetv.uttarakhandnews.adapters.AdapterNewsPaper;
import telvevo.uttarakhandlivetv.uttarakhandnews.database.SqliteDatabase;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.News;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.NewsPaper;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {
    /**
     * Each test method gets a new test instance and so a new SqliteDatabase object.
     */
    private final SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());

    /** Binds the papers as the list does and tells whether row's badge shows. */
    private static boolean badgeShows(List<NewsPaper> papers, int row) {
        AdapterNewsPaper adapter = new AdapterNewsPaper(papers, RuntimeEnvironment.getApplication());
        // A bare FrameLayout serves as the parent and 0 as the view type; the holder is then bound
        // to one row and imgIsNew's visibility is read.
        AdapterNewsPaper.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, row);
        return holder.imgIsNew.getVisibility() == View.VISIBLE;
    }

    @Test
    public void seedsTheSitesWithTheirSlugs() {
        List<NewsPaper> papers = db.getNewsPapers();
        assertEquals("nav_bharat_times", papers.get(0).getSlug());
        assertEquals("PATRIKA", papers.get(1).getName());
        // Seeded rows need not carry a slug: the first has one, the second's is null.
        assertNull(papers.get(1).getSlug());
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        // Favourites go by id; id 2 is PATRIKA, the second seeded row.
        db.addFavourite(2);
        List<NewsPaper> favourites = db.getNewsPapersFavourites();
        assertEquals(1, favourites.size());
        assertEquals("PATRIKA", favourites.get(0).getName());
        db.removeFavourite(2);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
    }

    @Test
    public void newFlagShowsTheBadgeOnlyOnTheFlaggedSlug() {
        // The flag goes by slug, and "jagran" matches only the row at index 3, so rows 0 and 1
        // must stay without a badge.
        db.setNewFlag("jagran");
        List<NewsPaper> papers = db.getNewsPapers();
        assertEquals("Jagran", papers.get(3).getName());
        assertTrue(badgeShows(papers, 3));
        assertTrue(!badgeShows(papers, 0));
        assertTrue(!badgeShows(papers, 1));

        db.setRemoveNewFlag("jagran");
        assertTrue(!badgeShows(db.getNewsPapers(), 3));
    }

    @Test
    public void badgeTakesYInAnyCase() {
        // The eighth argument is is_new, and a lower-case "y" there is expected to show the badge.
        List<NewsPaper> papers = List.of(new NewsPaper("A", "a", "N", "i", "e", "A", "a", "y"));
        assertTrue(badgeShows(papers, 0));
    }

    @Test
    public void upgradeReseedsAndDropsFavourites() {
        db.addFavourite(1);
        // Called directly from version 2 to 3; afterwards the favourite is gone and the counts
        // equal the first seeding, 24 sites and 10 channels, so rows are not added twice.
        db.onUpgrade(db.getWritableDatabase(), 2, 3);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
        assertEquals(24, db.getNewsPapers().size());
        assertEquals(10, db.getLiveNews().size());
    }

    @Test
    public void addNewsStoresARow() {
        db.addNews(new News("Headline", "https://example.org/a", "N"));
        // Reads the news table with raw SQL, so the check does not depend on any query method of
        // SqliteDatabase.
        Cursor cursor = db.getReadableDatabase().rawQuery("select title, url, status from news", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Headline", cursor.getString(0));
        assertEquals("https://example.org/a", cursor.getString(1));
        assertEquals("N", cursor.getString(2));
        cursor.close();
    }
}
