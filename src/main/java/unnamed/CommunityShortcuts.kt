/*
 * Creates and refreshes launcher shortcuts for a community. addShortcut and updateShortcuts both
 * load a round 400x400 bitmap of the community image through mediaManager, then build a shortcut
 * with buildShortcut. addShortcut asks ShortcutHelper to pin it, and on failure or an empty result
 * it logs the error and shows a short in-app message. updateShortcuts rebuilds only the shortcuts
 * whose stored data has gone stale. Every subscription lives in one CompositeDisposable that is
 * disposed when releaseCompletable completes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import android.os.PersistableBundle

import androidx.core.graphics.drawable.IconCompat
import io.reactivex.Maybe

import io.reactivex.disposables.CompositeDisposable
import java.util.NoSuchElementException

public class CommunityShortcuts(private val context: Context, private val mediaManager: MediaManager, private val imageVariantProviders: ImageVariantProviders, private val inAppMessageManager: DataViewFactory, private val shortcutHelper: ShortcutHelper, private val errorReporter: ErrorReporter, private val releaseCompletable: CompletableAction) {
    /**
     * Collects the subscriptions from addShortcut and updateShortcuts so they can be cancelled
     * together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Disposing on release stops fetches that are still pending from pinning or updating
        // shortcuts afterwards.
        releaseCompletable.onCompleteRun(disposables::dispose)
    }

    fun addShortcut(community: Community2) {
        // An empty Maybe, meaning no bitmap, is turned into a NoSuchElementException so the user
        // still sees the error message.
        disposables.add(
            fetchBitmap(community).subscribeWithComplete({ bitmap -> shortcutHelper.requestPin(context, buildShortcut(community, bitmap), null) }, { error -> reportError(error) }) { reportError(NoSuchElementException("Creating Community shortcut")) }
        )
    }

    fun updateShortcuts(community: Community2) {
        // Pinned shortcuts (match flags 4) of this community whose label or image no longer match
        val shortcutsToUpgrade = shortcutHelper.getShortcuts2(context, 4).filter { it.i() == community.id() && (it.p() != community.name() || it.g()?.getString("extra_image_address") != community.image()?.url())
        }
        if (shortcutsToUpgrade.isEmpty()) {
            return
        }
        // Requires community.image() to be non-null, because the !! in fetchBitmap throws before
        // anything is subscribed.
        val bitmapObservable = fetchBitmap(community)
        // Only success and error are handled here, so an empty result completes silently and
        // leaves the shortcuts unchanged.
        disposables.add(bitmapObservable.subscribe({ bitmap ->
            val upgradedShortcuts = shortcutsToUpgrade.map { buildShortcut(community, bitmap) }
            if (upgradedShortcuts.isNotEmpty()) {
                shortcutHelper.updateAll(context, upgradedShortcuts)
            }
        }, { error -> errorReporter.report(error) }))
    }

    private fun buildShortcut(community: Community2, bitmap: Bitmap): ltz {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://communities/${community.id()}"))

        // The image URL is stored under extra_image_address so that updateShortcuts can later
        // compare it with the community's current image.
        val extras = PersistableBundle(1)
        extras.putString("extra_image_address", community.image()?.url())
        return ltz.a(context, community.id())
            .h(intent)
            .f(extras)
            .o(community.name())
            .g(IconCompat.createWithBitmap(bitmap))
            .c()
            .a()
    }

    private fun fetchBitmap(community: Community2): Maybe<Bitmap> {
        val shortcutImage = community.image()!!.url()
        // A 400x400 fill-crop followed by a circle crop gives a round icon.
        val imageRequest = ImageRequest.Builder(shortcutImage).setTargetSize(Size3.of(400, 400)).setScaleType(ImageScaling.ScaleType.FILL_CROP).setProcessor(CircleCropProcessor()).setVariantProvider(imageVariantProviders.variantProvider()).build()
        return mediaManager.peekOrFetch(imageRequest)
    }

    private fun reportError(error: Throwable) {
        errorReporter.report(error)
        // The text comes from one fixed resource, so every failure shows the same message.
        val msg = SystemInAppMessageData.Builder().setTextRes(AppStrings.shortcutErrorText).setDuration(MessagePresenter.Timeout.Short).setScribeElement("").build()
        inAppMessageManager.createRenderer(msg)
    }

    /**
     * Passes each call unchanged to otz and returns its result.
     */
    class ShortcutHelper {
        fun requestPin(context: Context, shortcut: ltz, callback: IntentSender?): Boolean {
            return otz.n(context, shortcut, callback)
        }

        fun getShortcuts2(context: Context, matchFlags: Int): List<ltz> {
            return otz.i(context, matchFlags)
        }

        fun updateAll(context: Context, shortcutInfoList: List<ltz>): Boolean {
            return otz.o(context, shortcutInfoList)
        }
    }

    public companion object
}
