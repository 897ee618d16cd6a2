package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the device launcher's part under Robolectric. It asks the PackageManager for the
 * launch intent, starts that activity and prints the URL its WebView loaded and the names in its
 * screen list. Run it with: mvn -q test-compile exec:java
 */
@RunWith( RobolectricTestRunner.class )
public class Launch
{
    /**
     * Runs the test as a plain program, prints only the first failure's trace, then exits with 1.
     */
    public static void main( String[] args ) {
        Result result = JUnitCore.runClasses( Launch.class );
        if( !result.wasSuccessful() ) {
            System.err.println( result.getFailures().get( 0 ).getTrace() );
        }
        // Robolectric's main thread would keep the JVM alive.
        System.exit( result.wasSuccessful() ? 0 : 1 );
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Takes the launcher activity from the manifest, so the run follows whichever screen is
        // declared there.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage( app.getPackageName() );
        Class<? extends Activity> screen =
                Class.forName( intent.getComponent().getClassName() ).asSubclass( Activity.class );
        // setup() creates, starts, resumes and shows the activity, so the start page and the
        // action bar exist.
        Activity activity = Robolectric.buildActivity( screen, intent ).setup().get();

        WebView webView = (WebView) activity.findViewById( R.id.webView1 );
        System.out.println( screen.getSimpleName() + " loaded " + shadowOf( webView ).getLastLoadedUrl() );
        // The screen list sits in the action bar, outside the content view, so the search starts
        // at the decor view.
        SpinnerAdapter list = find( activity.getWindow().getDecorView(), Spinner.class ).getAdapter();
        for( int i = 0; i < list.getCount(); i++ ) {
            System.out.println( "screen list: " + list.getItem( i ) );
        }
    }

    /** The first view of the given class in view's tree, such as the spinner of the screen list. */
    static <T extends View> T find( View view, Class<T> type ) {
        // Depth-first in child order, the view before its children; null means no match.
        if( type.isInstance( view ) ) {
            return type.cast( view );
        }
        if( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup) view;
            for( int i = 0; i < group.getChildCount(); i++ ) {
                T found = find( group.getChildAt( i ), type );
                if( found != null ) {
                    return found;
                }
            }
        }
        return null;
    }
}
