/*
 * Copies each entry of the "map" asset folder into the top level of the app's files folder, as a
 * Callable meant to run off the main thread, for instance through TaskRunner. A failed read or
 * write leaves call as an IOException, so failure shows up as an exception and never as false.
 */
package prisavel.net.mapsv3_java;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Copies the map data from the assets folder "map" into the app's files folder. With overwrite,
 * every file is copied again; without it, only the files missing there.
 */
public class AssetCopyingTask implements Callable<Boolean> {

    private static final String MAP_ASSET_FOLDER = "map";

    private final Context context;
    private final boolean overwrite;

    public AssetCopyingTask(Context context, boolean overwrite) {
        this.context = context;
        this.overwrite = overwrite;
    }

    @Override
    public Boolean call() throws IOException {
        AssetManager assets = context.getAssets();
        for (String name : assets.list(MAP_ASSET_FOLDER)) {
            File file = new File(context.getFilesDir(), name);
            // Without overwrite an existing file is kept whatever its content; with it,
            // FileOutputStream truncates the old file before writing.
            if (overwrite || !file.exists()) {
                try (InputStream in = assets.open(MAP_ASSET_FOLDER + "/" + name);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Only the bytes actually read are written, since the last chunk is short: a
                    // 10000-byte asset takes one 8192-byte read and then one of 1808.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
        return true;
    }
}
