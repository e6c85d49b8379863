/*
 * Tests HomeViewModel.loadMap directly against the app context. Each test seeds the stored value
 * and the map file, runs the load, and checks one outcome: the asset copied over the file, the
 * file kept, or the failure reported. A stored 315 leads to a fresh copy and 316 being stored; a
 * stored 316 leaves the existing file alone.
 */
package prisavel.net.mapsv3_java.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import prisavel.net.mapsv3_java.Constants;
import prisavel.net.mapsv3_java.StartApp;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sharedPref =
            context.getSharedPreferences(Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE);
    private final File map = new File(context.getFilesDir(), "san-sebastian.map");
    /**
     * It is created with new rather than through a ViewModelProvider, so no activity is needed;
     * loadMap takes the context directly.
     */
    private final HomeViewModel homeViewModel = new HomeViewModel();

    private void loadMap() throws InterruptedException {
        homeViewModel.loadMap(context);
        // loadMap returns before the copy is done; awaitLoad waits for the result posted to the
        // main looper.
        StartApp.awaitLoad(homeViewModel);
    }

    @Test
    public void newVersionReplacesMapAndStoresVersion() throws Exception {
        sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 315).apply();
        // A stale file with different content proves that the asset was written over it, not
        // merely left in place.
        Files.write(map.toPath(), "old".getBytes());
        loadMap();
        assertTrue(homeViewModel.getIsMapLoaded().getValue());
        assertEquals(316, sharedPref.getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0));
        try (InputStream asset = context.getAssets().open("map/san-sebastian.map")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(map.toPath()));
        }
    }

    @Test
    public void sameVersionKeepsExistingMap() throws Exception {
        sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 316).apply();
        Files.write(map.toPath(), "kept".getBytes());
        loadMap();
        assertTrue(homeViewModel.getIsMapLoaded().getValue());
        assertEquals("kept", new String(Files.readAllBytes(map.toPath())));
    }

    @Test
    public void failedCopyShowsMessageAndStoresNoVersion() throws Exception {
        // A folder at the map's path makes opening it for writing fail, which drives the load into
        // its error path.
        assertTrue(map.mkdirs());
        loadMap();
        assertFalse(homeViewModel.getIsMapLoaded().getValue());
        assertTrue(homeViewModel.getText().getValue().contains(map.getPath()));
        // No value was seeded here, so none may appear after a failed load.
        assertFalse(sharedPref.contains(Constants.LAST_MAP_UPDATED_APP_VERSION));
    }
}
