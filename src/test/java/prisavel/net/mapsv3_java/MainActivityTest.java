/*
 * Robolectric tests of the main screen. Each test starts MainActivity and waits for the map load
 * through StartApp.awaitLoad. It then checks the screen, the copied map file, the stored
 * preference value or one of the two dialogs. click is the shared step that presses a button and
 * returns the dialog the activity showed under the given tag.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import prisavel.net.mapsv3_java.ui.home.HomeViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so loadMap has already been
        // called when awaitLoad starts polling.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.awaitLoad(new ViewModelProvider(activity).get(HomeViewModel.class));
    }

    private DialogFragment click(int buttonId, String tag) {
        activity.findViewById(buttonId).performClick();
        // The click only queues the dialog's fragment transaction on the main looper; idling runs
        // it, so findFragmentByTag returns the dialog instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void startLoadsMapAndHidesLoadingText() {
        TextView text = activity.findViewById(R.id.text_home);
        // After a successful load the text still holds the loading message; only its visibility
        // changes.
        assertEquals("Loading map...", text.getText().toString());
        assertEquals(View.GONE, text.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(new File(activity.getFilesDir(), "san-sebastian.map").isFile());
        // 0 is the default when nothing was stored, so a load that stored no value fails this
        // check.
        assertEquals(316, activity.getSharedPreferences(Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE)
                .getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0));
    }

    @Test
    public void creditsDialogShowsActionBarWhileOpen() {
        DialogFragment dialog = click(R.id.button_credits, "credits");
        TextView textView = dialog.requireView().findViewById(R.id.textView);
        assertTrue(textView.getText().toString().startsWith("San-sebastian Offline Map Credits"));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Credits", activity.getSupportActionBar().getTitle());

        dialog.dismiss();
        // Dismissal is queued too; without idling, the action bar would still be showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void privacyPolicyDialogShowsWholeStatementScrollable() {
        DialogFragment dialog = click(R.id.button_privacy_policy, "privacy_policy");
        TextView textView = dialog.requireView().findViewById(R.id.textView);
        assertTrue(textView.getText().toString().endsWith("Effective Date: May 10, 2019"));
        // The whole statement can be read because the text sits directly inside a ScrollView.
        assertTrue(textView.getParent() instanceof ScrollView);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Privacy Policy", activity.getSupportActionBar().getTitle());
    }
}
