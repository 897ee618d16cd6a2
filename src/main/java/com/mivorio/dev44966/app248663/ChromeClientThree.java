/*
 * Passes a WebView's loading progress on to Website124365 by setting its progressOnMenu flag and
 * then calling showProgress or hideProgress.
 */
package com.mivorio.dev44966.app248663;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the loading progress of Website124365's WebView on its refresh item.
 */
class ChromeClientThree extends WebChromeClient
{
    private final Website124365 activity;

    ChromeClientThree( Website124365 activity ) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged( WebView view, int newProgress ) {
        // Any value below 100 counts as still loading; for example, 40 shows progress and 100
        // hides it.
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
