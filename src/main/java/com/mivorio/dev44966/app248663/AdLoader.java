package com.mivorio.dev44966.app248663;

import android.app.Activity;

/**
 * Ad stand-in: asks no ad network for anything.
 */
final class AdLoader
{
    private AdLoader() {
    }

    /**
     * Empty, so it may be called at any point of the lifecycle.
     */
    static void loadAds( Activity activity ) {
    }
}
