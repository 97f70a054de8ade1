/*
 * Turns super heart URLs and styles into bitmaps and animated drawables. It checks
 * SuperHeartAssetStore's caches first and fills them after a fetch. loadBitmap and getDrawable
 * return a cached value at once; otherwise they fetch on the computation scheduler and store the
 * result. Sprite sheets are cut into equal frames laid out according to the style and type, then
 * assembled into an animation. fetchStyle and fetchStyles pass repository calls through on the
 * same scheduler.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import io.reactivex.Observable
import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle
import tv.periscope.android.api.service.payman.response.GetSuperHeartStylesResponse

class SuperHeartDrawableProvider(
    private val resources: Resources,
    private val superHeartRepository: SuperHeartAssetStore
) {

    fun getRepository(): SuperHeartAssetStore = superHeartRepository

    fun loadBitmap(url: String): Observable<Bitmap?> {
        val drawable = superHeartRepository.getCachedDrawable(url)
        if (drawable != null) {
            // The cast relies on entries under this url being BitmapDrawables, which is what
            // cacheDownloadedDrawable stores.
            return Observable.just((drawable as BitmapDrawable).bitmap)
        }

        // doOnNext caches each emitted bitmap under the url, so later calls for it take the cached
        // branch above.
        return superHeartRepository.fetchSpriteBitmap(url)
            .subscribeOn(AppSchedulers.computation())
            .doOnNext { bitmap -> cacheDownloadedDrawable(url, bitmap) }
    }

    fun getDrawable(style: SuperHeartStyle, type: SuperHeartType): Observable<Drawable?> =
        getOrCreateDrawable(style, type)

    fun fetchStyle(style: String): Observable<SuperHeartStyle?> =
        superHeartRepository.fetchSuperHeartStyle(style)
            .subscribeOn(AppSchedulers.computation())

    fun fetchStyles(styles: List<String>): Observable<List<SuperHeartStyle>?> =
        superHeartRepository.fetchSuperHeartStyles(styles)
            .subscribeOn(AppSchedulers.computation())
            .map { response -> extractStyles(response) }

    private fun extractStyles(response: GetSuperHeartStylesResponse): List<SuperHeartStyle> =
        response.superHeartStyles

    private fun getOrCreateDrawable(style: SuperHeartStyle, type: SuperHeartType): Observable<Drawable?> {
        // A cache hit is emitted at once; a miss loads the sprite sheet and builds the animation
        // on the computation scheduler, and createDrawableFromSprite caches the result.
        val drawable = superHeartRepository.getDrawable(style, type)
        return if (drawable != null) {
            Observable.just(drawable)
        } else {
            superHeartRepository.loadSpriteBitmap(style, type)
                .subscribeOn(AppSchedulers.computation())
                .observeOn(AppSchedulers.computation())
                .flatMap { bitmap -> createDrawableFromSprite(style, type, bitmap) }
        }
    }

    private fun createDrawableFromSprite(
        style: SuperHeartStyle,
        type: SuperHeartType,
        bitmap: Bitmap
    ): Observable2<out Drawable?> {
        // When no sprite config exists for this style and type, the stream ends with
        // IllegalStateException instead of emitting null.
        val drawable = buildSpriteDrawable(style, type, bitmap)
            ?: return Observable.error(IllegalStateException())

        // The drawable is cached under the style's name and the type before it is emitted.
        superHeartRepository.putSprite(style.style, type, drawable)
        return Observable.just(drawable)
    }

    private fun buildSpriteDrawable(
        style: SuperHeartStyle,
        type: SuperHeartType,
        image: Bitmap
    ): Drawable? {
        val spriteSheetConfig = SuperHeartSpriteLookup.findSprites(style, type) ?: return null
        // The frame size divides the sheet evenly. For example, a 1000x400 sheet with
        // rowFrameCount 10 and columnFrameCount 4 gives 100x100 frames; integer division drops any
        // leftover pixels.
        val width = image.width / spriteSheetConfig.rowFrameCount
        val height = image.height / spriteSheetConfig.columnFrameCount
        // Only style.frameCount frames are cut, which can be fewer than the grid holds, and the
        // animation spreads them over the style's total duration.
        val sprites = SpriteSheetUtils.splitFrames(image, width, height, style.frameCount)
        return SpriteSheetUtils.createAnimation(
            resources,
            sprites,
            style.frameCount,
            style.totalAnimationDurationMs()
        )
    }

    private fun cacheDownloadedDrawable(url: String, bitmap: Bitmap?) {
        val drawable = BitmapDrawable(resources, bitmap)
        superHeartRepository.putDrawable(url, drawable)
    }
}
