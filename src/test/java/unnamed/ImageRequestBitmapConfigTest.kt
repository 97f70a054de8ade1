/*
 * Sets total device memory through Robolectric's ActivityManager shadow and checks which bitmap
 * config ImageRequest picks by image type.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageRequestBitmapConfigTest {

    @Test
    fun onADeviceWithOneGigabyteJpegImagesDecodeInTheSmallerConfig() {
        val app = RuntimeEnvironment.getApplication()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 1L shl 30 is 1,073,741,824 bytes, one gibibyte.
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 1L shl 30 })

        assertEquals(Bitmap.Config.RGB_565, ImageRequest.fromUrl("https://pbs.example/media/a.jpg").build().bitmapConfig)
        // The PNG keeps ARGB_8888, the config with an alpha channel, even on this device.
        assertEquals(Bitmap.Config.ARGB_8888, ImageRequest.fromUrl("https://pbs.example/media/a.png").build().bitmapConfig)
    }
}
