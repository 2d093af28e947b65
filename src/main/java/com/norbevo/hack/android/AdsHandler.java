package com.norbevo.hack.android;

/**
 * What the screens ask of the ad network: the menu shows the banner, every other screen hides it,
 * and a feature button asks for an interstitial.
 */
public interface AdsHandler {

    /**
     * True while the menu is shown, false on every other screen.
     */
    void showAds(boolean show);

    void showOrLoadInterstital();
}
