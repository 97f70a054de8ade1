/*
 * Sums the sizes of all files beneath the app's private "assetpacks" directory; getAssetPacksSize
 * supplies that root and computeDirectorySize recurses through it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

final class AssetPackSizeCalculator
{
    private final Context context;

    AssetPackSizeCalculator(Context context) {
        this.context = context;
    }

    /**
     * A non-directory returns File.length(), which is 0 if the path is missing; a null listFiles
     * result adds nothing.
     */
    private static long computeDirectorySize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] children = file.listFiles();
        long size = 0L;
        if (children != null) {
            for (File child : children) {
                size += computeDirectorySize(child);
            }
        }
        return size;
    }

    final long getAssetPacksSize() {
        return computeDirectorySize(new File(context.getFilesDir(), "assetpacks"));
    }
}
