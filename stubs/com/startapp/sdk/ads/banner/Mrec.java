// Stand-in for the StartApp ad SDK, which no registry here serves: not the SDK itself.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The medium rectangle banner: once loaded it shows a plain grey box with the word "Ad".
 */
public class Mrec extends TextView {
    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Here loading only shows a grey "Ad" box at once, whereas the SDK's banner fetches an ad.
     */
    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
