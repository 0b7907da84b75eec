// Stand-in for the StartApp ad SDK, which no registry here serves: not the SDK itself.
package com.startapp.sdk.adsbase;

/**
 * An ad, as handed to the listeners.
 */
public class Ad {
}
