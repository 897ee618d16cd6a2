package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds the About dialog (dialog 0) and fills in its message each time it is shown.
 */
final class DialogFactory
{
    private DialogFactory() {
    }

    /**
     * Created once as dialog 0; prepareAboutDialog sets the real message before each showing.
     */
    static Dialog createAboutDialog( Activity activity ) {
        // The message is set now so that the dialog keeps a view for it.
        return new AlertDialog.Builder( activity )
                .setTitle( R.string.app_name )
                .setMessage( "" )
                .setPositiveButton( android.R.string.ok, null )
                .create();
    }

    static void prepareAboutDialog( Dialog dialog ) {
        Context context = dialog.getContext();
        String version = "";
        // If the package is not found, the version stays empty and the dialog still shows.
        try {
            version = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionName;
        }
        catch( PackageManager.NameNotFoundException e ) {
        }
        ( (AlertDialog) dialog ).setMessage( context.getString( R.string.about_text, version ) );
    }
}
