/*
 * Keeps the app's local SQLite store of newspapers, live channels and saved news items. The store
 * is built and seeded on first open and rebuilt on upgrade. The helper creates three tables in
 * onCreate and fills the newspapers and livenews tables with fixed rows through addNewsPaper and
 * addLiveNews, using the handle it was given. The read methods later turn rows back into NewsPaper
 * objects by column position, so the column order fixed in onCreate must match the indexes the
 * getters read. A newspaper row's status column doubles as the favourite marker, and is_new holds
 * a flag keyed by slug; these are the only two columns the update methods change.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews.database;

import telvevo.uttarakhandlivetv.uttarakhandnews.models.News;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.NewsPaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public read or write opens its database through the inherited getReadableDatabase or
 * getWritableDatabase. The two add methods used during creation are the exception: they take the
 * handle as a parameter instead.
 */
public class SqliteDatabase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "hindinews";

    // Table names
    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String TABLE_NEWS = "news";
    private static final String TABLE_LIVENEWS = "livenews";

    // Column names
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";

    /**
     * Holds 'N' for seeded rows, 'F' once addFavourite runs and an empty string after
     * removeFavourite; only 'F' is matched by getNewsPapersFavourites.
     */
    private static final String COLUMN_STATUS = "status";
    /**
     * The NEWS_ names carry the same strings as the general column names, so the news and livenews
     * tables end up with identically named columns.
     */
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_STATUS = "status";
    private static final String NEWS_COLUMN_URL = "url";


    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    /**
     * Seeded as 'A' or 'NA' but never read back: every cursor loop below skips index 6.
     */
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_SLUG = "slug";
    /**
     * Set to 'Y' or 'N' by slug through setNewFlag and setRemoveNewFlag; seed rows built with the
     * eight-argument constructor start as an empty string.
     */
    private static final String COLUMN_ISNEW = "is_new";


    /**
     * The context is handed to SQLiteOpenHelper, which opens or creates the database lazily on the
     * first get...Database call, not here.
     */
    public SqliteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor positions used by the getters: 0 id, 1 name, 2 url, 3
        // status, 4 image, 5 epaperurl, 6 epaperstatus, 7 slug, 8 is_new. The tab between CREATE
        // and TABLE is ordinary SQL whitespace.
        String CREATE_NEWSPAPERS_TABLE = "CREATE\tTABLE " + TABLE_NEWSPAPERS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_NAME + " TEXT,"
                + COLUMN_URL + " TEXT,"
                + COLUMN_STATUS + " TEXT,"
                + COLUMN_IMAGE + " TEXT,"
                + COLUMN_EPAPER_URL + " TEXT,"
                + COLUMN_EPAPER_STATUS + " TEXT,"
                + COLUMN_SLUG + " TEXT,"
                + COLUMN_ISNEW + " TEXT" + ")";
        db.execSQL(CREATE_NEWSPAPERS_TABLE);
        String CREATE_NEWS_TABLE = "CREATE\tTABLE " + TABLE_NEWS + "(" + NEWS_COLUMN_ID + " INTEGER PRIMARY KEY,"
                + NEWS_COLUMN_TITLE + " TEXT,"
                + NEWS_COLUMN_URL + " TEXT,"
                + NEWS_COLUMN_STATUS + " TEXT" + ")";
        db.execSQL(CREATE_NEWS_TABLE);
        // Same layout as the news table. It reuses the newspapers id, url and status names, which
        // hold the same strings as the news ones.
        String CREATE_LIVENEWS_TABLE = "CREATE\tTABLE " + TABLE_LIVENEWS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
                + NEWS_COLUMN_TITLE + " TEXT,"
                + COLUMN_URL + " TEXT,"
                + COLUMN_STATUS + " TEXT" + ")";
        db.execSQL(CREATE_LIVENEWS_TABLE);

        // Seed rows go through the db handle passed to onCreate, because calling
        // getWritableDatabase from inside onCreate is a recursive open that the helper rejects. On
        // a fresh table these rows get ids 1, 2, 3 and so on in this order.
        addNewsPaper(db, new NewsPaper("Nav Bharat Times", "https://navbharattimes.indiatimes.com", "N", "ic_nbt", "http://epaper.navbharattimes.com", "A", "nav_bharat_times", ""));

        addNewsPaper(db, new NewsPaper("PATRIKA", "https://www.patrika.com/", "N", "ic_patrika", "http://epaper.patrika.com", "A"));

        addNewsPaper(db, new NewsPaper("NAI DUNIA", "http://naidunia.jagran.com", "N", "ic_naidunia", "https://epaper.naidunia.com/epaper/", "A"));
        addNewsPaper(db, new NewsPaper("Jagran", "https://m.jagran.com", "N", "ic_jagran", "http://epaper.jagran.com/homepage.aspx", "A", "jagran", ""));
        addNewsPaper(db, new NewsPaper("Amar Ujala", "https://www.amarujala.com", "N", "ic_amar_ujala", "http://epaper.amarujala.com/?format=img", "A", "amar_ujala", ""));
        addNewsPaper(db, new NewsPaper("Prabhat Khabar", "https://www.prabhatkhabar.com", "N", "ic_prabhat_khabar", "http://epaper.prabhatkhabar.com", "A", "prabhat_khabar", ""));

        addNewsPaper(db, new NewsPaper("RANCHI EXPRESS", "http://ranchiexpress.com", "N", "ic_ranchiexpress", "http://ranchiexpress.com/epaper", "A"));


        addNewsPaper(db, new NewsPaper("Sanmarg", "https://sanmarg.in/", "N", "ic_ranchiexpress", "http://epaper.sanmarg.in/", "A"));
        addNewsPaper(db, new NewsPaper("Punjab Kesari", "https://m.punjabkesari.in", "N", "ic_punjab_kesari", "http://epaper.punjabkesari.in", "A", "punjab_kesari", ""));
        addNewsPaper(db, new NewsPaper("Dainik NavaJyoti", "http://www.dainiknavajyoti.net", "N", "ic_dainic_navjyoti", "https://epaper.navajyoti.net/", "A", "dainik_navjyoti", ""));
        addNewsPaper(db, new NewsPaper("DESHBANDHU", "http://www.deshbandhu.co.in", "N", "ic_deshbandhu", "http://www.deshbandhu.co.in/epaper.aspx", "A"));
        addNewsPaper(db, new NewsPaper("PANCHJANYA", "http://www.panchjanya.com", "N", "ic_panchjanya", "", "NA"));
        addNewsPaper(db, new NewsPaper("BUSINESS STANDARD LINE", "http://hindi.business-standard.com", "N", "ic_bus_standad", "", "NA"));
        addNewsPaper(db, new NewsPaper("HARI BHOOMI", "http://www.haribhoomi.com", "N", "ic_haribhoomi", "http://epaper.haribhoomi.com", "NA"));
        addNewsPaper(db, new NewsPaper("KHAS KHABAR", "http://www.khaskhabar.com", "N", "ic_khaskhabar", "", "A"));
        addNewsPaper(db, new NewsPaper("HINDI MILAP", "", "N", "ic_hindi_milap", "http://webmilap.com/", "A"));
        addNewsPaper(db, new NewsPaper("LOKMAT SAMACHAR", "", "N", "ic_lokmat", "http://epaperlokmat.in/lokmatsamachar", "A"));
        addNewsPaper(db, new NewsPaper("DESHDOOT", "http://www.deshdoot.com", "N", "ic_deshdoot", "", "NA"));
        addNewsPaper(db, new NewsPaper("KRISHAK JAGAT", "https://www.krishakjagat.org", "N", "ic_krishak", "", "A"));
        addNewsPaper(db, new NewsPaper("DABANG DUNIA", "http://dabangdunia.co", "N", "ic_dabang_dunia", "http://epaper.dabangdunia.co", "A"));
        addNewsPaper(db, new NewsPaper("DESHONNAT", "", "N", "ic_deshonnati", "http://deshonnati.digitaledition.in", "A"));
        addNewsPaper(db, new NewsPaper("TARUN MITRA", "https://www.tarunmitra.in", "N", "ic_tarunmitra", "https://epaper.tarunmitra.in/", "A"));
        addNewsPaper(db, new NewsPaper("SHAH TIMES(MUZAFFARNAGAR)", "", "N", "ic_shah_times", "http://shahtimesnews.com/epaper", "A"));
        addNewsPaper(db, new NewsPaper("WEB DUNIA", "http://hindi.webdunia.com", "N", "ic_webdunia", "", "A"));
        addNewsPaper(db, new NewsPaper("ONE INDIA HINDI", "https://hindi.oneindia.com", "N", "ic_oneindia", "", "A"));
        addNewsPaper(db, new NewsPaper("DAILY HINDI NEWS", "http://www.dailyhindinews.com", "N", "ic_dailyhindinews", "", "A"));
        addNewsPaper(db, new NewsPaper("IN KHABARA.COM", "http://www.inkhabar.com", "N", "ic_inkhabar", "", "A"));
        addNewsPaper(db, new NewsPaper("SWATANTRAAWAZ", "http://www.swatantraawaz.com", "N", "ic_swatantraawaz", "", "A"));


        // Live channels go into the livenews table with title, url and status only. getLiveNews
        // reads them back by the positions 1, 2 and 3.
        addLiveNews(db, new NewsPaper("News18 Uttarakhand", "https://www.youtube.com/channel/UCafYgzpyw7aIUYOLjjADu7w", "N"));
        addLiveNews(db, new NewsPaper("AAJTAK", "https://www.youtube.com/user/aajtaktv", "N"));
        addLiveNews(db, new NewsPaper("ABP NEWS", "https://www.youtube.com/user/abpnewstv", "N"));
        addLiveNews(db, new NewsPaper("INDIA TV", "https://www.youtube.com/user/IndiaTV", "N"));
        addLiveNews(db, new NewsPaper("NDTV", "https://www.youtube.com/user/ndtvindia", "N"));
        addLiveNews(db, new NewsPaper("NEWS24", "https://www.youtube.com/user/News24page", "N"));
        addLiveNews(db, new NewsPaper("NEWS NATION", "https://www.youtube.com/user/NewsNationTV", "N"));
        addLiveNews(db, new NewsPaper("R BHARAT", "https://www.youtube.com/channel/UC7wXt18f2iA3EDXeqAVuKng", "N"));
        addLiveNews(db, new NewsPaper("DD NEWS", "https://www.youtube.com/user/DDNewsofficial", "N"));
        addLiveNews(db, new NewsPaper("Samachar Plus", "https://www.youtube.com/user/samacharplusonline", "N"));

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs instead of onCreate when the stored version is lower than DATABASE_VERSION. No
        // per-version migration is done, whatever oldVersion is.
        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVENEWS);

        // Creating tables again
        onCreate(db);
    }

    public List<NewsPaper> getNewsPapers() {

        // The helper caches the opened database, so repeated calls reuse one connection; only the
        // cursor is closed here.
        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsPapersList = new ArrayList<>();

        String selectQuery = "select * from " + TABLE_NEWSPAPERS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {

            do {
                // _id is read as a string and parsed back to int for the NewsPaper constructor.
                int _id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);

                // Logs every row, including those the url check below then drops.
                Log.d("getData", _id + ", " + name + ", " + url + ", " + status + ", " + image + ", " + epaperurl + ", slug : " + slug + ", isNew : " + isNew);
                // Rows whose url is empty or only spaces are skipped. For example, a seeded row
                // with url "" and a non-empty epaper url is missing from this list but is returned
                // by getEPapers.
                if (url.trim().length() > 0) {
                    newsPapersList.add(new NewsPaper(_id, name, url, status, image, epaperurl, slug, isNew));
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        return newsPapersList;
    }

    /**
     * Same mapping as getNewsPapers, narrowed in SQL to rows whose status is exactly 'F'. The
     * empty-url check still applies, so a favourite with no url would not be returned.
     */
    public List<NewsPaper> getNewsPapersFavourites() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsPapersList = new ArrayList<>();

        String selectQuery = "select * from " + TABLE_NEWSPAPERS + " WHERE " + COLUMN_STATUS + " = 'F'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int _id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);

                if (url.trim().length() > 0) {
                    newsPapersList.add(new NewsPaper(_id, name, url, status, image, epaperurl, slug, isNew));
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        return newsPapersList;
    }

    /**
     * Reads the same table but filters on the epaper url instead of the url. The epaper url is
     * also passed in the url slot, so getUrl() on the result gives the epaper address. Epaper
     * status is not consulted: a row seeded with 'NA' and a non-empty epaper url still appears,
     * while one with 'A' and an empty epaper url does not.
     */
    public List<NewsPaper> getEPapers() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsPapersList = new ArrayList<>();

        String selectQuery = "select * from " + TABLE_NEWSPAPERS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int _id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isNew = cursor.getString(8);

                if (epaperurl.trim().length() > 0) {
                    newsPapersList.add(new NewsPaper(_id, name, epaperurl, status, image, epaperurl, slug, isNew));
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        return newsPapersList;
    }

    // Adding NewsPaper
    public void addNewsPaper(SQLiteDatabase db, NewsPaper newspaper) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, newspaper.getName());
        values.put(COLUMN_URL, newspaper.getUrl());
        values.put(COLUMN_STATUS, newspaper.getStatus());
        values.put(COLUMN_IMAGE, newspaper.getImage());
        values.put(COLUMN_EPAPER_URL, newspaper.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, newspaper.getEpaperstatus());
        values.put(COLUMN_SLUG, newspaper.getSlug());
        values.put(COLUMN_ISNEW, newspaper.getIs_new());

        // Inserting Row
        db.insert(TABLE_NEWSPAPERS, null, values);

    }

    /**
     * Copies only name, url and status, with the name going into the title column. This matches
     * the three-argument constructor that getLiveNews uses to rebuild the object.
     */
    public void addLiveNews(SQLiteDatabase db, NewsPaper newspaper) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, newspaper.getName());
        values.put(COLUMN_URL, newspaper.getUrl());
        values.put(COLUMN_STATUS, newspaper.getStatus());
        // Inserting Row
        db.insert(TABLE_LIVENEWS, null, values);
    }

    /**
     * Returns every livenews row in cursor order with no filtering. An empty table yields an empty
     * list because moveToFirst returns false.
     */
    public List<NewsPaper> getLiveNews() {

        SQLiteDatabase db = this.getReadableDatabase();
        List<NewsPaper> newsList = new ArrayList<>();

        String selectQuery = "select * from " + TABLE_LIVENEWS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                newsList.add(new NewsPaper(cursor.getString(1),
                        cursor.getString(2), cursor.getString(3)
                ));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return newsList;
    }

    /**
     * Unlike the seed methods, this opens its own writable database, so it must not be called from
     * onCreate or onUpgrade. Each call inserts a new row with a fresh _id, so adding the same news
     * twice stores two rows.
     */
    public void addNews(News news) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, news.getTitle());
        values.put(NEWS_COLUMN_URL, news.getUrl());
        values.put(NEWS_COLUMN_STATUS, news.getStatus());
        SQLiteDatabase db = this.getWritableDatabase();
        // Inserting Row
        db.insert(TABLE_NEWS, null, values);
    }

    /**
     * Marks one newspaper as a favourite by its _id; an id with no matching row updates zero rows
     * and nothing else happens. The id is bound as a string, and SQLite compares it against the
     * integer key through the column's integer affinity.
     */
    public void addFavourite(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "F");

// updating row
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + "\t= ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Clears the favourite by storing an empty string rather than the seeded 'N'. Both values fall
     * outside the 'F' filter, so either reads as not favourite.
     */
    public void removeFavourite(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "");

// updating row
        db.update(TABLE_NEWSPAPERS, values, COLUMN_ID + "\t= ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Updates by slug rather than id, so every row sharing that slug is flagged. A slug that no
     * row holds updates nothing.
     */
    public void setNewFlag(String slug) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");

// updating row
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + "\t= ?",
                new String[]{slug});
    }

    /**
     * Reverses setNewFlag by writing 'N'. Since eight-argument seed rows start with an empty
     * string, a row can read as '', 'Y' or 'N' depending on which calls have run.
     */
    public void setRemoveNewFlag(String slug) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "N");

// updating row
        db.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + "\t= ?",
                new String[]{slug});
    }
}
