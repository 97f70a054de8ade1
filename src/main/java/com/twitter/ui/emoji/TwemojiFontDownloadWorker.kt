/*
 * Runs the Twemoji font download as a WorkManager RxWorker by building a Single from the
 * downloader in createWork. successResult turns a downloaded file into a success result, and
 * logErrorAndRetry turns a failure into a logged retry result so WorkManager can schedule another
 * attempt.
 */
package com.twitter.ui.emoji

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import java.io.File
import unnamed.ErrorLogger
import io.reactivex.SingleSource

/**
 * Background worker used to download the Twemoji font and save it to cache.
 */
class TwemojiFontDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    private val downloader = TwemojiFontDownloader(appContext)

    companion object {
        private const val TAG = "TwemojiFontDownloadJob"
    }

    override fun createWork(): Single<ListenableWorker.Result> =
        downloader.downloadFont()
            .K { file -> successResult(file) }
            .P { throwable -> logErrorAndRetry(throwable) }

    /**
     * The file is ignored, so every completed download gives the same success result.
     */
    private fun successResult(file: File) = Result.success()

    /**
     * Each failed attempt is logged under TAG before the retry result is returned.
     */
    private fun logErrorAndRetry(throwable: Throwable): SingleSource<out Result> {
        ErrorLogger.error(TAG, "Error while downloading Twemoji font", throwable)
        return Single.just(Result.retry())
    }
}
