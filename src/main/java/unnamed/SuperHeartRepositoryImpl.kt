/*
 * Serves super-heart styles and their sprite bitmaps by combining a local image store, a remote
 * style service and a map of in-flight downloads. Style lookups check a per-name cache, then a
 * whole-response cache valid for 15 minutes, and only then call the remote service on the worker
 * scheduler. Sprite loads pick a density-specific URL per sprite type, then use a stored image,
 * join a running download or start a new one. Each downloaded sprite is saved locally while the
 * store is enabled. The download map and the style cache are guarded by one shared monitor.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import io.reactivex.ObservableSource
import java.net.URL
import java.util.concurrent.TimeUnit
import tv.periscope.android.api.exceptions.ApiFailedException
import tv.periscope.android.api.service.payman.PaymanService
import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle
import tv.periscope.android.api.service.payman.response.GetSuperHeartStylesResponse
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl

internal class SuperHeartRepositoryImpl constructor(
    context: Context,
    private val imageLoader: ImageLoader,
    private val localRepository: SuperHeartLocalRepository,
    private val remoteRepository: SuperHeartRemoteRepository,
    private val downloadAssetMap: MutableMap<String, io.reactivex.Observable<Bitmap>>,
    schedulerConfiguration: SchedulerConfiguration
) : SuperHeartAssetStore {

    private val tag = "SuperHeartRepositoryImpl"
    // both locks share one monitor
    private val cacheLock = Unit
    private val styleLock = cacheLock
    private val workerScheduler: Scheduler
    private val responseScheduler: Scheduler
    /**
     * Gates every local write (sprites, drawables, downloaded images); reads from the local
     * repository ignore it.
     */
    private var enabled = true
    /**
     * Nothing here removes entries, so a hit bypasses the 15-minute age check used for whole
     * responses.
     */
    private val styleCache = HashMap<String, SuperHeartStyle>()  //keyed by style name
    private val density: DensityUtils.Density

    /**
     * Volatile because cacheStylesResponse writes these on the worker scheduler while
     * fetchSuperHeartStyles reads them on the caller's thread.
     */
    @Volatile private var cachedResponse: GetSuperHeartStylesResponse? = null
    @Volatile private var cacheTimestamp = 0L
    /**
     * 15 minutes is 900000 ms.
     */
    private val cacheDurationMs = TimeUnit.MINUTES.toMillis(15)

    init {
        workerScheduler = schedulerConfiguration.workerScheduler
        responseScheduler = schedulerConfiguration.responseScheduler
        localRepository.initialize()
        // Density decides which variant URL getUrl returns for each sprite set.
        density = DensityUtils.getDensity(context)
    }

    /**
     * A fresh HashMap per instance means in-flight downloads are shared only within this
     * repository.
     */
    constructor(
        context: Context,
        imageLoader: ImageLoader,
        paymanService: PaymanService
    ) : this(
        context,
        imageLoader,
        SuperHeartLocalRepository(context),
        SuperHeartRemoteRepository(paymanService),
        HashMap(),
        SchedulerConfiguration.DEFAULT
    )

    /**
     * Once the shared download completes or errors, the map entry is removed, so a later request
     * for the same URL starts a new load.
     */
    private fun downloadImage(url: String): io.reactivex.Observable<Bitmap> {
        return io.reactivex.Observable.just(url)
            .subscribeOn(responseScheduler)
            .flatMap { getOrCreateDownload(it) }
            .doOnTerminate { removeDownload(url) }
    }

    private fun getOrCreateDownload(url: String): io.reactivex.Observable<Bitmap> {
        return if (localRepository.hasImage(url)) {
            localRepository.loadImage(url)
        } else {
            synchronized(cacheLock) {
                // getOrPut under the lock gives concurrent callers the same share()d observable,
                // so one loader subscription serves them all.
                downloadAssetMap.getOrPut(url) {
                    imageLoader.load(url).share()
                }
            }
        }
    }

    private fun removeDownload(url: String) {
        synchronized(cacheLock) {
            downloadAssetMap.remove(url)
        }
    }

    /**
     * Retries follow RetryHandler; errors are logged but still reach the subscriber.
     */
    private fun downloadSprite(style: SuperHeartStyle, spriteType: SpriteType, imageUrl: String) =
        fetchSpriteBitmap(imageUrl)
            .retryWhen(RetryHandler())
            .doOnNext { bitmap ->
                saveSpriteToLocal(imageUrl, style, spriteType, bitmap)
            }
            .doOnError(this::logDownloadError)

    private fun saveSpriteToLocal(
        imageUrl: String,
        style: SuperHeartStyle,
        spriteType: SpriteType,
        it: Bitmap
    ) {
        if (isEnabled()) {
            // URL.path drops any query, so a path "/img/sprites/fill.png" gives the file name
            // "fill.png"; a malformed URL throws inside doOnNext and becomes a stream error.
            URL(imageUrl).path.substringAfterLast("/").also { fileName ->
                localRepository.saveImage(style.style, spriteType, fileName, it)
            }
        }
    }

    private fun logDownloadError(it: Throwable) {
        AppLogger.logError(tag, it.message)
    }

    /**
     * Called with the same object as style and it; URLs come from it, the save uses style.style.
     */
    private fun getSpriteDownload(
        spriteType: SpriteType,
        style: SuperHeartStyle,
        it: SuperHeartStyle
    ): io.reactivex.Observable<Bitmap> {
        val imageUrl = when (spriteType) {
            SpriteType.FILL -> it.images.fillSprites?.getUrl(density)
            SpriteType.SHORTCUT -> it.images.shortcutSprites?.getUrl(density)
            SpriteType.MASK -> it.images.maskSprites?.getUrl(density)
            SpriteType.BORDER -> it.images.borderSprites?.getUrl(density)
        }
        // A missing or blank URL completes with no bitmap instead of failing.
        return if (imageUrl.isNullOrBlank()) {
            io.reactivex.Observable.empty()
        } else {
            downloadSprite(style, spriteType, imageUrl)
        }
    }

    private fun findStyleInResponse(
        style: String,
        it: GetSuperHeartStylesResponse
    ): ObservableSource<SuperHeartStyle> {
        var matchingStyle: io.reactivex.Observable<SuperHeartStyle>? = null
        synchronized(styleLock) {
            // Every style in the response is cached, not just the requested one; with duplicate
            // names the last entry wins.
            it.superHeartStyles.forEach { styleInResponse ->
                styleCache[styleInResponse.style] = styleInResponse
                if (style == styleInResponse.style) {
                    matchingStyle = io.reactivex.Observable.just(styleInResponse)
                }
            }
        }
        // No matching name in the response surfaces as ApiFailedException.
        return matchingStyle ?: io.reactivex.Observable.error<SuperHeartStyle>(ApiFailedException())
    }

    private fun cacheStylesResponse(m: GetSuperHeartStylesResponse) {
        cachedResponse = m
        synchronized(styleLock) {
            m.superHeartStyles.forEach { s -> styleCache[s.style] = s }
        }
        // The timestamp is set after the styles are cached, at the moment the response arrives.
        cacheTimestamp = System.currentTimeMillis()
    }

    override fun fetchSuperHeartStyle(style: String): io.reactivex.Observable<SuperHeartStyle> {
        val cached = synchronized(styleLock) { styleCache[style] }
        if (cached != null) {
            // A hit emits synchronously, without switching to either scheduler.
            return io.reactivex.Observable.just(cached)
        }
        val styles = mutableListOf<String>().apply { add(style) }
        return fetchSuperHeartStyles(styles).flatMap { findStyleInResponse(style, it) }
    }

    override fun fetchSuperHeartStyles(styles: List<String>): io.reactivex.Observable<GetSuperHeartStylesResponse> {
        val cached = cachedResponse
        // The time starts at 0, so the first call always fetches. After that, any response younger
        // than 15 minutes that holds every requested style is returned.
        if (cached != null && System.currentTimeMillis() - cacheTimestamp <= cacheDurationMs &&
            cached.superHeartStyles.map { it.style }.containsAll(styles)) {
            return io.reactivex.Observable.just(cached)
        }
        return remoteRepository.getSuperHeartStyles(styles, IdempotenceHeaderMapImpl.create())
            .subscribeOn(workerScheduler)
            .doOnNext(this::cacheStylesResponse)
            .observeOn(responseScheduler)
    }

    override fun putSprite(style: String, type: SpriteType, drawable: Drawable) {
        if (isEnabled()) {
            localRepository.saveSpriteDrawable(style, type, drawable)
        }
    }

    override fun fetchSpriteBitmap(imageUrl: String): io.reactivex.Observable<Bitmap> {
        // Local images are looked up by last path segment, but in-flight downloads are keyed by
        // the full URL.
        val imageName = imageUrl.substringAfterLast("/")
        return when {
            localRepository.hasImage(imageName) -> localRepository.loadImage(imageName)
            synchronized(cacheLock) { downloadAssetMap.containsKey(imageUrl) } -> synchronized(cacheLock) {
                // The key may vanish between the two locked steps if the download finishes; the
                // fallback then starts a new download.
                downloadAssetMap[imageUrl] ?: downloadImage(imageUrl)
            }
            else -> downloadImage(imageUrl)
        }
    }

    override fun putDrawable(key: String, drawable: Drawable) {
        if (isEnabled()) {
            localRepository.saveDrawable(key, drawable)
        }
    }

    override fun getDrawable(style: SuperHeartStyle, type: SpriteType) =
        localRepository.getSpriteDrawable(style, type)

    override fun loadSpriteBitmap(style: SuperHeartStyle, spriteType: SpriteType) =
        io.reactivex.Observable.just(style)
            .flatMap { getSpriteDownload(spriteType, style, it) }

    override fun getCachedDrawable(key: String): Drawable? = localRepository.getDrawable(key)

    fun isEnabled() = enabled
}
