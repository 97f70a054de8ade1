/*
 * Drives a screen where the user labels media with sensitive content categories, in a state,
 * intent and effect loop. The constructor styles the toolbar and system bars and binds the media
 * once; intents turns clicks and back presses into CategoryEvent values; render shows either the
 * media or a blurred interstitial from SensitiveMediaState; handleEffect logs analytics or closes
 * the activity with a result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.twitter.app.sensitivemedia.ui.SensitiveMediaCategoryItem
import com.twitter.media.ui.image.TweetMediaView
import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewArgs
import com.twitter.sensitivemedia.ui.widget.SensitiveMediaBlurPreviewInterstitialView
import io.reactivex.Observable

class SensitiveMediaViewDelegate(
    rootView: View,
    private val activity: Activity,
    systemBarViewDelegate: SystemBarsController,
    args: SensitiveMediaActivityContentViewArgs,
    private val backPressedObservable: EventSource<BackPressEvent>
) : ViewDelegate<SensitiveMediaState, CategoryEvent, MediaAction2> {

    /**
     * All views are looked up from rootView at construction, so the layout must contain each id.
     */
    private val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    private val mediaView: TweetMediaView = rootView.findViewById(R.id.sensitive_media_photo)
    private val interstitialView: SensitiveMediaBlurPreviewInterstitialView =
        rootView.findViewById(R.id.sensitive_media_interstitial)
    private val adultContentItem: SensitiveMediaCategoryItem =
        rootView.findViewById(R.id.sensitive_media_category_adult_content)
    private val graphicViolenceItem: SensitiveMediaCategoryItem =
        rootView.findViewById(R.id.sensitive_media_category_graphic_violence)
    private val otherItem: SensitiveMediaCategoryItem = rootView.findViewById(R.id.sensitive_media_category_other)

    init {
        val backgroundColor = activity.getResources().getColor(ColorIds2.background)
        val checkIconColor = activity.getResources().getColor(ColorIds2.icon)
        // Null when the drawable is missing, leaving the toolbar without a navigation icon;
        // otherwise the icon is tinted with the icon colour.
        val safetyInfoToolbarIcon = ResourceProvider.from(activity)
            .getDrawable(ActionStringIds.navigationIcon)
            ?.let { DrawableHelper.wrap(it) }
            ?.also { DrawableHelper.setTint(it, checkIconColor) }

        val editableMedia = args.editableMedia

        rootView.setBackgroundColor(backgroundColor)
        toolbar.setNavigationIcon(safetyInfoToolbarIcon)
        toolbar.setNavigationContentDescription(SensitiveMediaStrings.navigationDescription)
        toolbar.setTitle(SensitiveMediaStrings.title)
        toolbar.inflateMenu(ResourceIds39.styleResId)

        // Status and navigation bars take the same background as the root view.
        systemBarViewDelegate.setStatusBarColor(backgroundColor)
        systemBarViewDelegate.setNavigationBarColor(backgroundColor)
        systemBarViewDelegate.clearLightStatusBar(true)
        systemBarViewDelegate.clearLowProfile(true)

        mediaView.setMediaMode(1)
        // A null editableMedia gives the media view an empty list, while the interstitial is bound
        // with the value as is.
        mediaView.setEditableMedia(listOfNotNull(editableMedia))
        interstitialView.bindMedia(editableMedia)
    }

    override fun intents(): Observable<CategoryEvent> {
        // Back presses and the toolbar navigation button both yield Reset, so they behave the
        // same.
        return Observable.mergeArray(
            backPressedObservable
                .observe()
                .map { CategoryEvent.Reset },
            ToolbarEvents.navigationClicks(toolbar).map { CategoryEvent.Reset },
            ToolbarEvents.menuItemClicks(toolbar).map { CategoryEvent.Confirm },
            adultContentItem.clicks().map { CategoryEvent.CategoryPressed(SensitiveMediaCategory.ADULT_CONTENT) },
            graphicViolenceItem.clicks().map { CategoryEvent.CategoryPressed(SensitiveMediaCategory.GRAPHIC_VIOLENCE) },
            otherItem.clicks().map { CategoryEvent.CategoryPressed(SensitiveMediaCategory.OTHER) },
            interstitialView.showMediaView.clicks().map { CategoryEvent.Cancel },
            mediaView.buttonClicks().map { CategoryEvent.HideMediaPressed }
        )
    }

    override fun render(state: SensitiveMediaState) {
        // The interstitial replaces the media only when media is hidden and at least one category
        // is set; hidden with no categories still shows the media.
        val displayInterstitial = state.isMediaHidden && !state.categories.isEmpty()

        // INVISIBLE rather than GONE keeps both views' space in the layout.
        mediaView.setVisibility(if (displayInterstitial) View.INVISIBLE else View.VISIBLE)
        interstitialView.setVisibility(if (displayInterstitial) View.VISIBLE else View.INVISIBLE)

        interstitialView.setSensitiveCategories(state.categories)

        // The hide button shows only while media is visible and at least one category is chosen.
        if (state.isMediaHidden || state.categories.isEmpty()) {
            mediaView.setButtonText(null)
        } else {
            mediaView.setButtonText(MediaStrings.hideMediaButton)
        }

        // Each item's description is active exactly when its category is in the state.
        adultContentItem.setDescriptionActive(state.categories.contains(SensitiveMediaCategory.ADULT_CONTENT))
        graphicViolenceItem.setDescriptionActive(state.categories.contains(SensitiveMediaCategory.GRAPHIC_VIOLENCE))
        otherItem.setDescriptionActive(state.categories.contains(SensitiveMediaCategory.OTHER))
    }

    override fun handleEffect(effect: MediaAction2) {
        when (effect) {
            is MediaAction2.ScribeAction -> Analytics.log(effect.event)
            is MediaAction2.NavigateWithResultAction -> {
                // A result that converts to a bundle closes with RESULT_OK and those extras;
                // otherwise the activity closes as cancelled.
                val resultExtras = ArgsDecoder.toBundle(effect.result)
                if (resultExtras != null) {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtras(resultExtras))
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                activity.finish()
            }
            is MediaAction2.DismissAction -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }.exhaustive()
    }

    /**
     * Builds the delegate for a root view, with the other arguments supplied by the
     * implementation.
     */
    interface Factory {
        fun create(rootView: View): SensitiveMediaViewDelegate
    }
}
