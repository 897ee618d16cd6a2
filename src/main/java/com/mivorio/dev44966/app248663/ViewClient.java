package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http and https pages in the WebView and hands a link of any other scheme to the system.
 */
class ViewClient extends WebViewClient
{
    private final Activity activity;

    ViewClient( Activity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading( WebView view, String url ) {
        // Returning false lets the WebView load the page itself. The check is case-sensitive, so
        // "HTTP:" goes to the system.
        if( url.startsWith( "http:" ) || url.startsWith( "https:" ) ) {
            return false;
        }
        // Returning true tells the WebView not to load the link.
        activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
        return true;
    }
}
