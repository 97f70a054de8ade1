/*
 * Picks a bitmap pool strategy from the running API level.
 */
package unnamed;

import android.os.Build;

public class BitmapPoolFactory {
    public static BitmapPoolStrategy create(PoolProvider surfaceFactory, BitmapDecoderStrategy bitmapDecoder, PoolParams poolParams) {
        // API 21 and up use the provider's bitmap pool, 11 to 20 wrap its byte-array pool, and
        // anything older gets the legacy pool.
        if (Build.VERSION.SDK_INT >= 21) {
            return new LollipopBitmapPool(surfaceFactory.getBitmapPool(), poolParams);
        }
        else if (Build.VERSION.SDK_INT >= 11) {
            return new MutableBitmapDecoder(new ByteArrayPoolWrapper(surfaceFactory.getByteArrayPool()), bitmapDecoder, poolParams);
        }
        else {
            return new LegacyBitmapPool();
        }
    }
}
