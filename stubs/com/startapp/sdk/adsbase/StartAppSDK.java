// Stand-in for the StartApp ad SDK, which no registry here serves: not the SDK itself.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * The stand-in needs no account, so initialising does nothing.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
