/*
 * Shows a menu of image tiles and opens MainActivity with a different "field" extra for the news,
 * live TV and e-paper tiles, or opens the developer's store page for the more tile. onCreate binds
 * the tiles, loads the Mrec banner and creates one interstitial ad that onClick reuses. For the
 * three content tiles a ready ad is shown first and navigation waits for its listener; otherwise
 * navigation happens at once. Each shown ad is followed by loading the next one, so later taps can
 * show an ad too.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate and shared by every onClick case, so onClick relies on onCreate having
     * run first.
     */
    private StartAppAd startAppAd;

    /**
     * Set to 1, 2 or 3 for the news, live TV or e-paper tile whose tap showed the latest ad; stays
     * 0 until an ad is shown.
     */
    int adTile = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menulayout);

        ImageView newsBtn = findViewById(R.id.news);
        ImageView liveTvBtn = findViewById(R.id.livetv);
        ImageView ePaperBtn = findViewById(R.id.epaper);
        ImageView moreBtn = findViewById(R.id.btnMore);

        // The null checks let the layout leave out any tile; a tile not found is simply never
        // wired to onClick.
        if (newsBtn != null)
            newsBtn.setOnClickListener(this);
        if (liveTvBtn != null)
            liveTvBtn.setOnClickListener(this);
        if (ePaperBtn != null)
            ePaperBtn.setOnClickListener(this);

        if (moreBtn != null) {
            moreBtn.setOnClickListener(this);
        }

        // Unlike the tiles, the Mrec is not null-checked, so the layout must contain startAppMrec
        // or loadAd throws.
        Mrec startAppMrec = findViewById(R.id.startAppMrec);
        startAppMrec.loadAd();

        // Loading in onCreate gives the interstitial time to become ready before the first tap; if
        // it is not ready yet, onClick navigates without it.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and each content case passes its own "field" value: news "2",
        // live TV "1", e-paper "3".
        switch (v.getId()) {
            case R.id.news:
                // isReady decides between the ad path and the direct path; both end by starting
                // MainActivity with the same extra.
                if (startAppAd.isReady()) {
                    adTile = 1;
                    // Navigation waits for the ad to close, so MainActivity opens in adHidden
                    // (or adNotDisplayed) rather than right after showAd.
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                            homeIntent.putExtra("field", "2");
                            startActivity(homeIntent);
                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adDisplayed(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            // An ad that fails to show still opens the list, as a closed one does.
                            adHidden(ad);
                        }
                    });
                    // The shown ad is used up, so a new load starts right away for the next tap;
                    // navigation for this tap still comes only from the listener.
                    startAppAd.loadAd();
                } else {
                    // Built the same way as in adHidden, so a tap with no ready ad opens the same
                    // screen as one after an ad.
                    Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                    homeIntent.putExtra("field", "2");
                    startActivity(homeIntent);
                }
                break;
            case R.id.livetv:
                if (startAppAd.isReady()) {
                    adTile = 2;
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                            // Live TV opens MainActivity with field "1".
                            homeIntent.putExtra("field", "1");
                            startActivity(homeIntent);
                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adDisplayed(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            adHidden(ad);
                        }
                    });
                    startAppAd.loadAd();
                } else {
                    Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                    homeIntent.putExtra("field", "1");
                    startActivity(homeIntent);
                }
                break;

            case R.id.epaper:

                if (startAppAd.isReady()) {
                    adTile = 3;
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                            // E-paper opens MainActivity with field "3".
                            homeIntent.putExtra("field", "3");
                            startActivity(homeIntent);
                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adDisplayed(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            adHidden(ad);
                        }
                    });
                    startAppAd.loadAd();
                } else {
                    Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                    homeIntent.putExtra("field", "3");
                    startActivity(homeIntent);
                }
                break;

            case R.id.btnMore:
                // Util.developer is appended as the id query value, so "SampleStudio" gives a URL
                // ending in id=SampleStudio; ACTION_VIEW hands it to whichever app handles the
                // link, and this tile shows no ad.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + Util.developer));
                this.startActivity(intent);
                break;

        }
    }
}
