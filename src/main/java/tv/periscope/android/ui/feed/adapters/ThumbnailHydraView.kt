/*
 * Feed thumbnail for a broadcast with an optional row of guest avatars. bind records the guests
 * and thumbnail URL, then loads the main image through ImageUrlLoader. It shows and fills the
 * guest row only for recorded broadcasts that have guests, dims everything for broadcasts that are
 * neither running nor pinned, and sets whether deletion is enabled. reset puts placeholders in the
 * main image and in two guest slots. thumbnailUrl is shared by bind and loadThumbnail, and it
 * decides whether a new load is skipped.
 */
package tv.periscope.android.ui.feed.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tv.periscope.android.ui.feed.views.MediumThumbnailGuestView
import tv.periscope.android.ui.feed.views.MediumThumbnailView
import unnamed.Broadcast
import unnamed.Drawables
import unnamed.HydraGuest
import unnamed.HydraIds
import unnamed.ImageUrlLoader
import unnamed.Layouts
import unnamed.StringChecks
import unnamed.ViewIds

class ThumbnailHydraView : FrameLayout {

    private val guestView: MediumThumbnailGuestView
    private val thumbContainer: View
    private val thumbnailView: MediumThumbnailView
    /**
     * Replaced on each bind, and empty whenever the guest row is hidden.
     */
    private var hydraGuests: List<HydraGuest>? = null

    private var thumbnailUrl: String? = null

    var thumbnailEnabled: Boolean = false
    /**
     * The setter pushes the flag straight to the thumbnail view, but bind sets that view directly
     * without updating this field.
     */
    var deleteEnabled: Boolean = false
        set(deleteEnabled) {
            field = deleteEnabled
            thumbnailView.setDeleteEnabled(deleteEnabled)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Views are looked up after inflating into this layout, so the IDs must exist in
     * thumbnail_hydra_view.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        hydraGuests = emptyList()

        LayoutInflater.from(context).inflate(Layouts.thumbnail_hydra_view, this)

        guestView = findViewById<MediumThumbnailGuestView>(HydraIds.guest_view)
        thumbContainer = findViewById(HydraIds.thumb_container)
        thumbnailView = findViewById<MediumThumbnailView>(ViewIds.thumb)
    }

    private fun loadThumbnail(context: Context, thumbnailUrl: String?, retainExistingImage: Boolean, imageUrlLoader: ImageUrlLoader) {
        // bind sets this field from its thumbnailUrl just before calling here with imageUrl, so
        // when the two are equal nothing loads and the current image stays.
        if (this.thumbnailUrl == thumbnailUrl) {
            return
        }

        // When retaining, the old image stays visible while the new one loads, unless the new URL
        // is empty. Otherwise the image is cleared first.
        if (!retainExistingImage || StringChecks.isEmpty(thumbnailUrl)) {
            thumbnailView.thumbnail.setImageDrawable(null)
        }

        // A null or empty URL starts no load and leaves thumbnailUrl unchanged.
        if (thumbnailUrl != null && StringChecks.isNotEmpty(thumbnailUrl)) {
            val oldUrl = if (retainExistingImage) this.thumbnailUrl else null
            imageUrlLoader.loadWithPrevious(context, oldUrl, thumbnailUrl, thumbnailView.thumbnail)
            this.thumbnailUrl = thumbnailUrl
        }

    }

    private fun loadGuestThumbnails(context: Context, hydraGuests: List<HydraGuest>, imageUrlLoader: ImageUrlLoader) {
        val guestCount = hydraGuests.size

        // No guests hides the row. Three guests size it to three slots and load each avatar that
        // has both a URL and a view.
        if (guestCount < 1) {
            guestView.visibility = View.GONE
            return
        }
        guestView.setNumberOfGuestThumbnails(guestCount)

        for (i in 0 until guestCount) {
            val hydraGuest = hydraGuests[i]
            val guestUrl = hydraGuest.avatarUrl
            val thumbView = guestView.getGuestThumbnailView(i)
            // A guest without an avatar URL leaves its slot showing whatever image it already had.
            if (thumbView != null && guestUrl != null) {
                imageUrlLoader.load(context, guestUrl, thumbView)
            }
        }
    }

    private fun setHydraGuests(hydraGuests: List<HydraGuest>) {
        this.hydraGuests = hydraGuests
        thumbnailView.setNumOfHydraGuests(hydraGuests.size)
    }

    private fun setThumbnailUrl(thumbnailUrl: String?) {
        this.thumbnailUrl = thumbnailUrl
    }

    private fun setThumbnailsAlpha(broadcast: Broadcast) {
        // Running or pinned broadcasts draw at full opacity. Others use 0.2 on the view and 51 of
        // 255 on each child background, which is the same 20 percent.
        if (broadcast.isRunning || broadcast.isPinned) {
            thumbnailView.setAlpha(1f)
            val numOfLayers = thumbnailView.childCount
            var currentLayer = 0
            while (currentLayer < numOfLayers) {
                thumbnailView.getChildAt(currentLayer).background.setAlpha(255)
                currentLayer++
            }
        } else {
            thumbnailView.setAlpha(0.2f)
            val numOfLayers2 = thumbnailView.childCount
            var currentLayer2 = 0
            while (currentLayer2 < numOfLayers2) {
                thumbnailView.getChildAt(currentLayer2).background.setAlpha(51)
                currentLayer2++
            }
        }

    }

    fun reset() {
        thumbnailView.thumbnail.setImageDrawable(null)
        thumbnailView.thumbnail.setImageResource(Drawables.thumbnail_placeholder)
        // Two is the placeholder guest count, used for both the thumbnail view and the guest row.
        thumbnailView.setNumOfHydraGuests(2)

        guestView.visibility = View.VISIBLE
        val numOfHydraGuests = 2
        guestView.setNumberOfGuestThumbnails(numOfHydraGuests)

        val iterator = (0 until numOfHydraGuests).iterator()
        while (iterator.hasNext()) {
            val i = iterator.nextInt()
            val img = guestView.getGuestThumbnailView(i)
            if (img != null) {
                img.setImageResource(Drawables.thumbnail_placeholder)
            }
        }
    }

    fun bind(broadcast: Broadcast, thumbnailUrl: String?, imageUrl: String, imageUrlLoader: ImageUrlLoader, retainExistingImage: Boolean, enableDeletion: Boolean) {
        setHydraGuests(broadcast.hydraGuests)
        // thumbnailUrl only feeds the skip check in loadThumbnail, and the image actually loaded
        // is imageUrl.
        setThumbnailUrl(thumbnailUrl)
        // Both branches load the main image and set alpha and deletion. Only the guest row and
        // hydraGuests differ.
        if (broadcast.isRecorded && broadcast.hydraGuests.isNotEmpty()) {
            guestView.visibility = View.VISIBLE
            hydraGuests = broadcast.hydraGuests
            loadThumbnail(context, imageUrl, retainExistingImage, imageUrlLoader)
            loadGuestThumbnails(context, broadcast.hydraGuests, imageUrlLoader)
            setThumbnailsAlpha(broadcast)
            thumbnailView.setDeleteEnabled(enableDeletion)
        } else {
            guestView.visibility = View.GONE
            hydraGuests = emptyList()
            loadThumbnail(context, imageUrl, retainExistingImage, imageUrlLoader)
            setThumbnailsAlpha(broadcast)
            thumbnailView.setDeleteEnabled(enableDeletion)
        }
    }


    companion object
}
