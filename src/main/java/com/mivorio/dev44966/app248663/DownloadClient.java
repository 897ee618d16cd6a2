/*
 * Lets the system handle a WebView download by starting, from the given activity, an ACTION_VIEW
 * intent that carries the URL and its mime type.
 */
package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to the system, with its mime type.
 */
class DownloadClient implements DownloadListener
{
    private final Activity activity;

    DownloadClient( Activity activity ) {
        this.activity = activity;
    }

    public void onDownloadStart( String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength ) {
        Intent intent = new Intent( Intent.ACTION_VIEW );
        // Data and type are set in one call, because setting either one alone clears the other.
        intent.setDataAndType( Uri.parse( url ), mimetype );
        activity.startActivity( intent );
    }
}
