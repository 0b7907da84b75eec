/*
 * Shows one list read from the local database and hands a tapped row's address to whichever app
 * handles ACTION_VIEW. onCreate fills urls in the same order as the adapter's items, and onClick
 * depends on that order because a row's adapter position is used as the index into urls. Click
 * handling is attached to each row as it is attached to the window, so views that RecyclerView
 * reuses get the listener again.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import telvevo.uttarakhandlivetv.uttarakhandnews.adapters.AdapterNews;
import telvevo.uttarakhandlivetv.uttarakhandnews.adapters.AdapterNewsPaper;
import telvevo.uttarakhandlivetv.uttarakhandnews.database.SqliteDatabase;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.News;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.NewsPaper;

/**
 * The list for the "field" extra that MenuActivity sends: "2" news sites, "1" live channels,
 * "3" e-papers. Tapping a row opens its url.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field because onClick needs it to turn a clicked view back into its adapter
     * position.
     */
    private RecyclerView recyclerView;
    /**
     * Parallel to the adapter's data: entry i is the address opened for row i, so both must be
     * filled from the same list in the same order.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SqliteDatabase db = new SqliteDatabase(this);
        // Comparing from the literal side means a missing extra (null) falls through to the else
        // branch instead of throwing.
        String field = getIntent().getStringExtra("field");

        if ("1".equals(field)) {
            List<News> newsList = new ArrayList<>();
            for (NewsPaper channel : db.getLiveNews()) {
                // Live channels are read as NewsPaper but AdapterNews takes News, so each is
                // copied with its name used as the title.
                newsList.add(new News(channel.getName(), channel.getUrl(), channel.getStatus()));
                urls.add(channel.getUrl());
            }
            recyclerView.setAdapter(new AdapterNews(newsList, this));
        } else {
            // Any value other than "1" and "3", null included, gives the news-site list.
            List<NewsPaper> newsPapers = "3".equals(field) ? db.getEPapers() : db.getNewsPapers();
            for (NewsPaper newsPaper : newsPapers) {
                urls.add(newsPaper.getUrl());
            }
            recyclerView.setAdapter(new AdapterNewsPaper(newsPapers, this));
        }

        // The adapters set no click handling, so each row is made clickable here.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The same listener is set again on every attach, so a reused row view never keeps
                // another row's handler.
                view.setOnClickListener(MainActivity.this);
            }

            // Nothing to undo on detach, because the listener is simply replaced on the next
            // attach.
            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // For example, tapping the second row gives position 1, and urls.get(1) is that row's
        // address, the one the list tests expect the tap to open.
        String url = urls.get(recyclerView.getChildAdapterPosition(v));
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
