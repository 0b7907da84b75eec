// Stand-in for the StartApp ad SDK, which no registry here serves: not the SDK itself.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adClicked(Ad ad);

    void adDisplayed(Ad ad);

    void adNotDisplayed(Ad ad);
}
