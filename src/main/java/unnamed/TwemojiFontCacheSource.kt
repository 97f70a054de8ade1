package unnamed

import android.content.Context
import com.twitter.ui.emoji.TwemojiFontDownloadWorker
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Font cache source that initializes the [DownloadCompletedReceiver] and cleans up old cache files. If the cache is empty,
 * it will automatically request the [TwemojiFontDownloadWorker] to start downloading the font file.
 *
 *
 * Cache files are named in the following way:
 *
 * CachedTwitterColorEmojiCompat.ttf{suffix}
 *
 *
 * When the cached font file is not available, all the previously or currently downloaded
 * cache files are deleted and the result waits until the new cache file is downloaded.
 */
class TwemojiFontCacheSource private constructor(
    private val cacheFile: File,
    private val twemojiFontDownloadBroadcaster: DownloadCompletedReceiver,
    private val fontCacheCleaner: CacheFileCleaner
) : FontFileSource {

    /**
     * @param context context used to locate the cache file and to create the [DownloadCompletedReceiver].
     */
    constructor(context: Context) : this(
        getCacheFile(context),
        DownloadCompletedReceiver(context),
        CacheFileCleaner(
            getCacheFile(context).parentFile!!,
            "CachedTwitterColorEmojiCompat.ttf"
        )
    )

    /**
     * A cached file is returned at once. Otherwise the single file comes from the first
     * download-completed event, and singleOrError fails if none or several arrive.
     */
    override fun getFontFile(): Single<File> {
        // fromCallable defers cleanup and enqueueing until subscription, so calling getFontFile
        // without subscribing deletes nothing.
        return if (cacheExists()) Single.just(cacheFile) else Observable.fromCallable {
            cleanupAndGetBroadcaster()
        }
            .flatMap { broadcaster: DownloadCompletedReceiver ->
                getFontDownloadObservable(broadcaster)
            }
            .map(RxFunctions.constant(cacheFile))
            .singleOrError()
    }

    /**
     * Cleans up the old cache file, starts downloading the new cache file and returns the
     * broadcaster to be used in [getFontFile].
     */
    private fun cleanupAndGetBroadcaster(): DownloadCompletedReceiver {
        // Cleanup runs before the job is enqueued, so it cannot remove a file written by the new
        // download.
        fontCacheCleaner.removeCacheFiles()
        enqueueDownloadJob()
        return twemojiFontDownloadBroadcaster
    }

    private fun getFontDownloadObservable(broadcaster: DownloadCompletedReceiver): ObservableSource<File> {
        return broadcaster.observeDownloadCompleted()
    }

    private fun cacheExists(): Boolean {
        return cacheFile.exists()
    }

    private fun enqueueDownloadJob() {
        // With REPLACE, a repeated request replaces any pending job of this name. Retries back off
        // exponentially from 10 seconds, and the job needs an unmetered network.
        AppObjectGraph.get().getWorkManager().enqueueUniqueWork(
            "TwemojiFontDownloadJob", UniqueWorkPolicy.REPLACE, BackoffWorkRequest.Builder(
                TwemojiFontDownloadWorker::class.java
            )
                .setBackoffCriteria(InterpolationType.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build())
                .build()
        )
    }

    companion object {
        private const val CACHE_FILENAME = "CachedTwitterColorEmojiCompat.ttf"

        /**
         * The suffix from CacheFileSuffix is part of the name, so a new suffix points to a new
         * file. Older files share the base name given to the cleaner.
         */
        fun getCacheFile(context: Context): File {
            return File(
                context.cacheDir,
                CACHE_FILENAME + CacheFileSuffix.get()
            )
        }
    }
}
