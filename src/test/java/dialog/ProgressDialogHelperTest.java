/*
 * Checks two ProgressDialogHelper paths under Robolectric. createProgressDialog throws
 * StringIndexOutOfBoundsException before any dialog is shown. showToast shows a toast only while
 * its activity has not been finished.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogHelperTest {

    /** The panel's colour is a hidden string: parsing an empty colour stops the dialog before it shows. */
    @Test
    public void dialogStopsAtTheHiddenColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(StringIndexOutOfBoundsException.class, () -> ProgressDialogHelper.createProgressDialog(activity));
        // The shadow recorded no dialog, so the exception comes before show.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void toastShowsWhileTheActivityLives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogHelper.showToast(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // After finish() the activity reports itself as finishing.
        activity.finish();
        ProgressDialogHelper.showToast(activity, "Late");
        // The count stays at 1 because the second toast, sent after finish(), is not shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
