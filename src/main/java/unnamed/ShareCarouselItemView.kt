/*
 * Carousel cell that inflates its item layout, pads itself and takes a borderless selectable
 * background from the theme. It then shows one of two ExternalAppItems kinds. bindViewData fills
 * the icon and title for each kind and installs a click listener that reports the item and its
 * index to the given ItemSelectionDelegate. The icon and title views are looked up lazily from the
 * inflated layout, so binding must come after construction.
 */
package unnamed

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View for a single share item inside the share carousel.
 */
class ShareCarouselItemView(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr
) {

  private var viewData: ExternalAppItems? = null

  /**
   * Looked up on first use, which inside init happens only after inflate, so the ids already exist
   * by then.
   */
  private val iconImageView: ImageView by lazy { findViewById(CarouselViewIds.iconImage) }
  private val titleTextView: TextView by lazy { findViewById(CarouselViewIds.titleText) }

  private val outlineProvider = SafeOutlineProvider()

  init {
    inflate(context, CarouselLayouts.itemLayout, this)

    val paddingTop = resources.getDimensionPixelSize(CarouselDimens.share_carousel_item_padding_top)
    val paddingBottom = resources.getDimensionPixelSize(CarouselDimens.share_carousel_item_padding_bottom)
    // Each side gets half of the dimension: for example, 16px becomes 8px on the left and 8px on
    // the right.
    val paddingHorizontal = resources.getDimensionPixelSize(CarouselDimens.share_carousel_item_padding_horizontal) / 2
    setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)

    val typedValue = TypedValue()
    // With resolveRefs set to true, resourceId points at the final drawable rather than at an
    // attribute reference.
    context.theme.resolveAttribute(
      android.R.attr.selectableItemBackgroundBorderless,
      typedValue,
      true
    )
    setBackgroundResource(typedValue.resourceId)

    // Below API 29 the icon's outline comes from SafeOutlineProvider instead of its default
    // provider.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      iconImageView.outlineProvider = outlineProvider
    }
  }

  fun bindViewData(
    viewData: ExternalAppItems,
    itemSelectionDelegate: ItemSelectionDelegate,
    index: Int
  ) {
    this.viewData = viewData

    when (viewData) {
      is ExternalAppItems.ActionItemViewData -> {
        iconImageView.apply {
          setImageResource(viewData.iconRes)
          setBackgroundResource(ShareSheetDrawable.itemBackground)
          setColorFilter(ResourceProvider.forView(this).getColor(ShareSheetColor.iconTint))
          scaleType = ImageView.ScaleType.CENTER_INSIDE
          importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        titleTextView.text = viewData.title
      }
      is ExternalAppItems.ExternalAppViewData -> {
        iconImageView.apply {
          setImageDrawable(null)
          background = viewData.icon
          clearColorFilter()
          scaleType = ImageView.ScaleType.CENTER_CROP

          // When the title already ends with the app name, the icon is hidden from accessibility;
          // otherwise it is announced as the app name.
          if (StringUtils.endsWith(viewData.title, viewData.appName)) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
          } else {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = viewData.appName
          }
        }

        titleTextView.text = viewData.title
      }
      else -> {
        // Any other ExternalAppItems subtype fails here with the offending value in the message.
        throw IllegalArgumentException("Type not supported in share carousel: $viewData")
      }
    }

    // The listener is replaced on every bind, so a click always reports the most recently bound
    // item and index.
    setOnClickListener { notifySelection(itemSelectionDelegate, viewData, index, it) }
  }

  private fun notifySelection(
    itemSelectionDelegate: ItemSelectionDelegate,
    item: ExternalAppItems,
    index: Int,
    view: View
  ) {
    itemSelectionDelegate.select(SelectedShareSheetViewData(item, ShareSheetSelectionData(index)))
  }

  private class SafeOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      // The background may fail to provide an outline; the exception is ignored.
      try {
        // Delegates to the standard outline that is derived from the view's background.
        BACKGROUND.getOutline(view, outline)
      } catch (e: IllegalArgumentException) {
        // Nothing to do here.
      }
    }
  }
}
