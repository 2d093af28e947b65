package com.norbevo.hack.android;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ad and only logs each call.
 */
public class StubAdsHandler implements AdsHandler {

    @Override
    public void showAds(boolean show) {
        Gdx.app.log("Ads", "showAds " + show);
    }

    @Override
    public void showOrLoadInterstital() {
        Gdx.app.log("Ads", "showOrLoadInterstital");
    }
}
