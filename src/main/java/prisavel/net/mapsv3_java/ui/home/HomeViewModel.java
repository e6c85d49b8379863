/*
 * Decides whether the bundled map assets must be copied again, runs AssetCopyingTask through
 * TaskRunner, and reports the outcome through two LiveData fields the UI observes. loadMap
 * compares the app version recorded in shared preferences with the build's version code and uses
 * the result to pick the boolean passed to AssetCopyingTask. On success the current version is
 * recorded and isMapLoaded turns true. On failure mText carries the error message instead.
 */
package prisavel.net.mapsv3_java.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import prisavel.net.mapsv3_java.AssetCopyingTask;
import prisavel.net.mapsv3_java.BuildConfig;
import prisavel.net.mapsv3_java.Constants;
import prisavel.net.mapsv3_java.TaskRunner;

public class HomeViewModel extends ViewModel {

    TaskRunner taskRunner = new TaskRunner();
    private MutableLiveData<String> mText;
    private MutableLiveData<Boolean> isMapLoaded;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Loading map...");
        isMapLoaded = new MutableLiveData<>();
        isMapLoaded.setValue(false);
    }

    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<Boolean> getIsMapLoaded() {
        return isMapLoaded;
    }

    public void loadMap(Context context){

        SharedPreferences sharedPref = context.getSharedPreferences(
                Constants.MAIN_SHARED_PREF, Context.MODE_PRIVATE);

        // A missing key reads as 0, so on a first install 316 > 0 selects the true branch. After a
        // successful run 316 is stored, and later launches take the false branch until
        // VERSION_CODE rises.
        int lastInitedVersionCode =  sharedPref.getInt(Constants.LAST_MAP_UPDATED_APP_VERSION, 0);

        int currentVersionCode    =  BuildConfig.VERSION_CODE;

        if(currentVersionCode>lastInitedVersionCode){

            taskRunner.executeAsync(new AssetCopyingTask(context,true), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, BuildConfig.VERSION_CODE).apply();
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception exception) {
                    // The stored version is left unchanged on error, so the next loadMap call
                    // again passes true.
                    mText.setValue(exception.getMessage());
                }
            });
        }else{
            taskRunner.executeAsync(new AssetCopyingTask(context,false), new TaskRunner.Callback<Boolean>() {
                @Override
                public void onComplete(Boolean result) {
                    sharedPref.edit().putInt(Constants.LAST_MAP_UPDATED_APP_VERSION, BuildConfig.VERSION_CODE).apply();
                    isMapLoaded.setValue(true);
                }

                @Override
                public void onError(Exception exception) {
                    mText.setValue(exception.getMessage());
                }
            });
        }
    }

}
