/*
 * Checks the presenter from ThumbnailsComponentFactory against a recording ImageUrlLoader and an
 * in-memory ScrubberPreview. The playlist fills the scrubber bar row by row, and the main
 * thumbnail follows the scrubbed time, taken from the nearest playlist entry. Bitmaps are kept per
 * URL, so assertSame can tell which entry's image reached each slot.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.periscope.android.api.ThumbnailPlaylistItem

@RunWith(RobolectricTestRunner::class)
class ReplayThumbnailsTest {

    /**
     * One 1×1 bitmap per URL, made on its first load and returned by getBitmap afterwards.
     */
    private val bitmaps = HashMap<String, Bitmap>()
    /**
     * Every URL passed to the callback form of load, in call order, repeats included.
     */
    private val loaded = ArrayList<String>()

    private val loader = object : ImageUrlLoader {
        override fun load(context: Context, url: String, callback: ImageUrlLoader.ImageLoaderCallback) {
            loaded.add(url)
            // getOrPut makes a URL give the same Bitmap instance on every load.
            callback.onBitmapLoaded(bitmaps.getOrPut(url) { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) })
        }
        // The other loading forms do nothing and record nothing.
        override fun load(context: Context, url: String, imageView: ImageView) = Unit
        override fun load(context: Context, url: String, listener: ImageUrlLoader.ImageLoadListener) = Unit
        override fun loadWithPrevious(context: Context, previousUrl: String, url: String, imageView: ImageView) = Unit
        override fun loadBitmap(context: Context, url: String, width: Int, height: Int, callback: ImageUrlLoader.ImageLoaderCallback) = Unit
        override fun loadDrawable(context: Context, drawable: Drawable, imageView: ImageView) = Unit
        override fun getBitmap(key: String): Bitmap? = bitmaps[key]
    }

    private class Preview : ScrubberPreview {
        /**
         * The thumbnail set for each scrubber-bar row, keyed by row.
         */
        val bar = HashMap<Int, Bitmap>()
        var count = 0
        var main: Bitmap? = null
        override fun setThumbnailAt(preview: Bitmap, row: Int) { bar[row] = preview }
        override fun isVisible() = true
        override fun setMainThumbnail(mainThumbnail: Bitmap?) { main = mainThumbnail }
        override fun setScrubberBarThumbnailCount(numberOfThumbnails: Int) { count = numberOfThumbnails }
    }

    private fun item(secs: Double) = ThumbnailPlaylistItem().apply { url = "https://thumbs/$secs.jpg"; timeInSecs = secs }

    @Test
    fun theScrubberShowsThePlaylistAndTheThumbnailNearestTheScrubbedTime() {
        val preview = Preview()
        val presenter = ThumbnailsComponentFactory().createThumbnailsComponent(
            loader, RuntimeEnvironment.getApplication(), preview)

        presenter.setThumbnails(listOf(item(0.0), item(10.0), item(20.0)))
        assertEquals(3, preview.count)
        // Row 1 holds the second entry's bitmap, so rows follow playlist order.
        assertSame(bitmaps["https://thumbs/10.0.jpg"], preview.bar[1])

        // 15 s lies halfway: the later thumbnail; 11 s is near 10 s: the earlier one, from the cache.
        presenter.start(null, false, 15_000)
        assertSame(bitmaps["https://thumbs/20.0.jpg"], preview.main)
        presenter.showThumbnailAt(11_000)
        assertSame(bitmaps["https://thumbs/10.0.jpg"], preview.main)
        // After both main thumbnails were shown, the load count is still three, the playlist's
        // size.
        assertEquals(3, loaded.size)
    }
}
