/*
 * Binds tile timeline items to the tile_item layout. A click on the whole view or on the tile's
 * button launches a URL, together with a scribe item built by the logger. The image keeps its
 * aspect ratio, and the text uses rich text, or the title when there is no media. bindView casts
 * the item, so only items accepted by isTileItem may reach it. Impressions and visibility are
 * passed on to the logger unchanged.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.ui.components.button.legacy.TwitterButton
import javax.inject.Provider

/**
 * A [ItemViewHandler] for "tile" content.
 */
class TileViewHandler(
    private val timelineUrlLauncher: TimelineUrlLauncher,
    private val richTextProcessor: ImplicitTopicPromptData,
    private val impressionHelper: PromptScribeLogger
) : ItemViewHandler {
    override fun getViewType() = R.layout.tile_item

    override fun isEnabled() = true

    /**
     * Shows one of the two buttons, chosen by the button kind, hides the other, and wires the
     * shown one to launch the button's URL. When userInfo is null, neither view is changed.
     */
    private fun bindButtons(view: View, gd: ShareableItem2, zo: TimelineItem5) {
        val buttonText = view.findViewById<TwitterButton>(R.id.text_button)
        val buttonIcon = view.findViewById<TwitterButton>(R.id.icon_button)
        val data = gd.userInfo

        if (data != null) {
            val (enabled, hidden) = when (data) {
                is TimelineButton.TextButton -> {
                    buttonText.text = data.getButtonText()
                    buttonText to buttonIcon
                }
                is TimelineButton.IconButton -> {
                    buttonIcon.setIcon(data.getIcon().getButtonIcon().getDrawableRes())
                    buttonIcon.contentDescription = data.getAccessibilityLabel()
                    buttonIcon to buttonText
                }
            }
            enabled.run {
                visibility = View.VISIBLE
                setOnClickListener { onButtonClicked(zo, data, it) }
            }
            hidden.run {
                visibility = View.GONE
            }
        }
    }

    private fun onButtonClicked(zo: TimelineItem5, button: TimelineButton, view: View) =
        launchUrl(zo, button.getUrl())

    /**
     * Only tiles that have a header get a click listener on the whole view, and that listener
     * launches the header URL.
     */
    private fun bindUrlClick(view: View, bd: Tile, zo: TimelineItem5) {
        bd.header?.let { data ->
            view.setOnClickListener { onTimelineUrlClicked(zo, data, it) }
        }
    }

    private fun onTimelineUrlClicked(zo: TimelineItem5, timelineUrl: MediaEvent, view: View) =
        launchUrl(zo, timelineUrl)

    private fun bindMedia(view: View, bd: Tile) {
        val image = view.findViewById<FrescoMediaImageView>(R.id.tile_image)
        bd.image?.let { data ->
            image.visibility = View.VISIBLE
            image.setImageRequest(
                ImageRequests.create(data.key, ImageSizes.DEFAULT)
            )
            // A 600x300 image gives a ratio of 2.0. A zero or negative dimension falls back to a
            // square ratio of 1.0.
            image.setAspectRatio(
                if (data.width > 0 && data.height > 0) {
                    data.width.toFloat() / data.height
                } else {
                    1.0f
                }
            )
        }
    }

    private fun bindText(view: View, gd: ShareableItem2) {
        val textView = view.findViewById<TextView>(R.id.tile_text)
        // stripped is Unit when media exists and null otherwise, so the title fallback runs only
        // when there is no media. An alignment of 1 centres the text.
        val stripped = gd.media?.let { data ->
            richTextProcessor.applyRichText(textView, data)
            if (data.alignment == 1) {
                textView.gravity = Gravity.CENTER
            }
        }

        if (stripped == null) {
            setFallbackText(textView, gd)
        }
    }

    private fun setFallbackText(view: TextView, gd: ShareableItem2) {
        view.text = gd.title
    }

    private fun launchUrl(zo: TimelineItem5, z: MediaEvent) {
        timelineUrlLauncher.launch(
            z,
            impressionHelper.getScribeItem(zo)
        )
    }

    override fun bindView(view: View, item: TimelineItem5, i: Int) {
        // Throws ClassCastException unless the item is a TileTimelineItem with ShareableItem2
        // content. The bindings run in order: click, image, text, then buttons.
        val data = (item as TileTimelineItem).tile.content as ShareableItem2

        bindUrlClick(view, item.tile, item)
        bindMedia(view, item.tile)
        bindText(view, data)
        bindButtons(view, data, item)
    }

    override fun onItemImpression(item: TimelineItem5, i: Int) {
        impressionHelper.logImpression(item, i)
    }

    override fun onItemVisibility(item: TimelineItem5, z: Boolean) {
        impressionHelper.logVisibility(item, z)
    }

    override fun isTileItem(item: TimelineItem5) =
        item is TileTimelineItem && item.tile.content is ShareableItem2

    /**
     * The handler is obtained from the provider only when getHandler is called. canHandle applies
     * the same test as isTileItem.
     */
    class LazyHandlerFactory(private val lazyViewHandler: Provider<TileViewHandler>) :
        ItemViewHandler.HandlerFactory {
        override fun getHandler() = lazyViewHandler.get()

        override fun canHandle(item: TimelineItem5) =
            item is TileTimelineItem && item.tile.content is ShareableItem2
    }
}
