/*
 * Checks, under Robolectric, the action bar's screen list and the shared About item on real screen
 * activities. Each test finds the list's spinner in the window's view tree and reads started
 * activities from the application's shadow.
 */
package com.mivorio.dev44966.app248663;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen list in the action bar, and the About item of the shared menu. */
@RunWith( RobolectricTestRunner.class )
public class ScreenListTest
{
    private static Spinner screenList( Activity activity ) {
        return Launch.find( activity.getWindow().getDecorView(), Spinner.class );
    }

    private static Intent nextStarted() {
        // A spinner's selection callback can run later from the main looper, so pending work is
        // run before the started intent is read.
        shadowOf( Looper.getMainLooper() ).idle();
        return shadowOf( RuntimeEnvironment.getApplication() ).getNextStartedActivity();
    }

    @Test
    public void listNamesTheScreensWithThisOneSelectedAndChoosingAnotherStartsIt() {
        Website124364 activity = Robolectric.buildActivity( Website124364.class ).setup().get();
        Spinner list = screenList( activity );
        SpinnerAdapter names = list.getAdapter();

        // Website124364 is at position 1 of the four in SCREENS, so that item is selected, and
        // because it is the current screen nothing is started.
        assertEquals( 4, names.getCount() );
        assertEquals( "Website 124362", names.getItem( 0 ).toString() );
        assertEquals( "Website 124366", names.getItem( 3 ).toString() );
        assertEquals( 1, list.getSelectedItemPosition() );
        assertNull( nextStarted() );

        // Position 2 maps to SCREENS[2], which is Website124365, so that screen is expected to be
        // started with FLAG_ACTIVITY_NEW_TASK.
        list.setSelection( 2 );

        Intent intent = nextStarted();
        assertEquals( Website124365.class.getName(), intent.getComponent().getClassName() );
        assertTrue( ( intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK ) != 0 );
    }

    @Test
    public void comingBackSelectsThisScreenAgain() {
        ActivityController<Website124362> controller =
                Robolectric.buildActivity( Website124362.class ).setup();
        // Leaving with the list on another entry means that after restart and resume the list must
        // show position 0, which is Website124362's own.
        screenList( controller.get() ).setSelection( 3 );
        controller.pause().stop();

        controller.restart().start().resume();

        assertEquals( 0, screenList( controller.get() ).getSelectedItemPosition() );
    }

    @Test
    public void aboutInTheMenuShowsTheAppNameAndVersion() {
        Website124366 activity = Robolectric.buildActivity( Website124366.class ).setup().get();

        // Runs the About item as if it were chosen from the options menu; true means a handler
        // took it.
        assertTrue( activity.getWindow().performPanelIdentifierAction(
                Window.FEATURE_OPTIONS_PANEL, R.id.about, 0 ) );

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue( dialog.isShowing() );
        assertEquals( "Web Screens", shadowOf( dialog ).getTitle().toString() );
        // The message is read from the dialog's view, because prepareAboutDialog fills it from
        // about_text and the package's versionName.
        TextView message = (TextView) dialog.findViewById( android.R.id.message );
        assertTrue( message.getText().toString().endsWith( "Version 1.0" ) );
    }
}
