/*
 * Passes a WebView's loading progress on to Website124362, setting its progressOnMenu flag before
 * calling showProgress or hideProgress.
 */
package com.mivorio.dev44966.app248663;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the loading progress of Website124362's WebView on its refresh item.
 */
class ChromeClient extends WebChromeClient
{
    private final Website124362 activity;

    ChromeClient( Website124362 activity ) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged( WebView view, int newProgress ) {
        // Progress runs from 0 to 100, so only 100 hides it; for example, 40 shows progress.
        if( newProgress < 100 ) {
            activity.progressOnMenu = true;
            activity.showProgress();
        }
        else {
            activity.progressOnMenu = false;
            activity.hideProgress();
        }
    }
}
