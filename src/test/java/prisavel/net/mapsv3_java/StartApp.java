/*
 * Starts the app under Robolectric and prints what the main screen shows. It also provides
 * awaitLoad, which the other tests use to wait for the background map load. Under Robolectric,
 * callbacks posted to the main looper run only when the test idles it. Waiting therefore
 * alternates short sleeps with idling.
 */
package prisavel.net.mapsv3_java;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import prisavel.net.mapsv3_java.ui.home.HomeViewModel;

/**
 * The app's start. There is no device here, so Robolectric hosts MainActivity: this starts it, lets
 * the map load finish and prints what the main screen shows. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the main looper until the map load of homeViewModel has finished or failed. */
    public static void awaitLoad(HomeViewModel homeViewModel) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The loop stops on success, when the text has changed from the loading message (the
        // failure case), or after 10 seconds. It never throws on timeout, so callers' assertions
        // report a load that never finished.
        while (!homeViewModel.getIsMapLoaded().getValue()
                && "Loading map...".equals(homeViewModel.getText().getValue())
                && System.currentTimeMillis() < end) {
            // The sleep gives the background thread time to finish; idle then runs the results it
            // posted to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitLoad(new ViewModelProvider(activity).get(HomeViewModel.class));
        TextView text = activity.findViewById(R.id.text_home);
        System.out.println("Main screen (action bar " + (activity.getSupportActionBar().isShowing() ? "shown" : "hidden") + ")");
        System.out.println("  text: " + text.getText() + (text.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        System.out.println("  buttons: " + ((TextView) activity.findViewById(R.id.button_credits)).getText()
                + ", " + ((TextView) activity.findViewById(R.id.button_privacy_policy)).getText());
        System.out.println("  files folder: " + Arrays.toString(activity.getFilesDir().list()));
        // getAll().get prints null when nothing was stored, where getInt would show a default of
        // 0.
        System.out.println("  stored version: " + activity.getSharedPreferences(Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE)
                .getAll().get(Constants.LAST_MAP_UPDATED_APP_VERSION));
    }
}
