/*
 * Fetches the font from a configured URL into a fixed cache file through a caching downloader,
 * then broadcasts that the download finished. The secondary constructor builds the real
 * collaborators from a Context, while the primary one takes them directly. downloadFont returns a
 * Single that the worker uses to build its result.
 */
package com.twitter.ui.emoji

import android.content.Context
import io.reactivex.Single
import java.io.File
import unnamed.CachingFileDownloader
import unnamed.DownloadCompletedReceiver
import unnamed.TwemojiFontCacheSource
import unnamed.TwemojiFontConfig

/**
 * Downloads the Twemoji font file into the cache file.
 */
internal class TwemojiFontDownloader(
    private val cachingFileDownloader: CachingFileDownloader,
    private val cacheFile: File,
    private val twemojiBroadcaster: DownloadCompletedReceiver,
    private val fontFileUrl: String
) {

    constructor(context: Context) : this(
        CachingFileDownloader(),
        TwemojiFontCacheSource.getFontFile(context),
        DownloadCompletedReceiver(context),
        TwemojiFontConfig.getTwemojiFontUrl()
    )

    fun downloadFont(): Single<File> {
        // An empty URL fails at once with an error Single, so no download is started and the
        // caller only sees the error.
        return if (fontFileUrl.isNotEmpty()) {
            cachingFileDownloader.download(fontFileUrl, cacheFile)
                // Once downloaded, broadcast that we're done.
                .w { downloadedFile -> onDownloaded(downloadedFile) }
        } else {
            Single.error(IllegalStateException("File url is null"))
        }
    }

    /**
     * The file argument is not used; reaching this method only sends the completion broadcast.
     */
    private fun onDownloaded(file: File) {
        twemojiBroadcaster.broadcastAction()
    }
}
