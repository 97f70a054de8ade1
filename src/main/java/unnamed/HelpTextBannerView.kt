/*
 * Controls a banner with an icon and body text, switching it among three looks. The plain look has
 * no background. The highlighted look restores the original background. The help look's text
 * carries a link. Each look sets the same things in the same order: background and padding, then
 * text, size, color and margin, then icon size and padding, all from resources. Taps anywhere on
 * the banner arrive on clicks. Taps on the help link go through clickSubject and arrive on
 * clickRelay. Instances come from FACTORY.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class HelpTextBannerView private constructor(private val root: ViewGroup) :
    ViewHost2<ViewGroup> {
    /**
     * Captured at construction so the highlighted and help looks can put it back after the plain
     * look has set the background to null.
     */
    private val originalBackground: Drawable?
    private val icon: ImageView
    private val body: TypefacesTextView
    private val resources: Resources

    /**
     * A PublishSubject delivers only link taps that happen after a subscriber attaches.
     */
    private val clickSubject: Subject<ConstantFunction> =
        PublishSubject.create()
    val clicks: io.reactivex.Observable<ConstantFunction>
    val clickRelay: io.reactivex.Observable<ConstantFunction>
        get() = clickSubject

    init {
        this.originalBackground = root.getBackground()
        this.icon = root.findViewById(ViewIds.bannerIcon)
        this.body = root.findViewById(ViewIds.bannerBody)
        this.resources = root.getResources()
        // Each tap on the root is mapped to a value-less ConstantFunction signal.
        this.clicks = root.clicks().map(ConstantFunction.toNoValue())
    }

    fun mayBeShown(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
        root.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun mayBeNormal(username: String) {
        applyBackground(false, BannerDimens.paddingPlain)
        // Only the plain look passes a text color; the other looks fall back to
        // ColorRes.textColorDefault.
        applyText(
            ActionLabelsD.bannerTextPlain,
            username,
            DimenRes.textSizePlain,
            SpacingDimens.spacingPlain,
            null,
            ColorRes.textColorPlain
        )
        applyIconSize(BannerDimens.iconSize, BannerDimens.iconPadding)
    }

    fun mayBeHighlighted(username: String) {
        applyBackground(true, SpacingDimens.spacingDefault)
        applyText(
            ActionLabelsD.bannerTextHighlighted,
            username,
            DimenRes.textSizeHighlighted,
            SpacingDimens.spacingDefault
        )
        applyIconSize(BannerDimens.iconSize, BannerDimens.iconPadding)
    }

    fun catch(username: String) {
        applyBackground(true, SpacingDimens.spacingWithHelp)
        applyText(
            ActionLabelsD.bannerTextWithHelp,
            username,
            DimenRes.textSizeWithHelp,
            SpacingDimens.spacingDefault,
            ActionLabelsD.bannerHelpUrl
        )
        applyIconSize(BannerDimens.iconSizeWithHelp, BannerDimens.iconPaddingWithHelp)
    }

    private fun applyBackground(withBackground: Boolean, paddingRes: Int) {
        if (withBackground) {
            root.setBackground(this.originalBackground)
        } else {
            root.setBackground(null)
        }
        // The same dimension is used on all four sides.
        root.setPadding(
            this.resources.getDimensionPixelSize(paddingRes),
            this.resources.getDimensionPixelSize(paddingRes),
            this.resources.getDimensionPixelSize(
                paddingRes
            ),
            this.resources.getDimensionPixelSize(paddingRes)
        )
    }

    // A non-null help link turns the body into a clickable span that emits on clickRelay.
    private fun applyText(
        textRes: Int,
        username: String,
        textSize: Int,
        marginStart: Int,
        helpUrlRes: Int? = null,
        colorRes: Int = ColorRes.textColorDefault
    ) {
        // The string is parsed as HTML with a click callback that calls emitClick.
        // LinkMovementMethod is what lets the TextView dispatch taps to those link spans.
        if (helpUrlRes != null) {
            body.text =
                HtmlSpans.fromHtml(
                    body.getContext(),
                    this.resources.getString(textRes, username)
                ) { view ->
                    emitClick(this, view)
                }
            body.setMovementMethod(LinkMovementMethod.getInstance())
        } else {
            body.text = this.resources.getString(textRes, username)
        }
        body.setTextColor(
            resolveColor(body.getContext(), colorRes)
        )
        // getDimension already returns pixels, so the unit is set to PX to keep Android from
        // scaling the size again.
        body.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.resources.getDimension(textSize)
        )
        (body.getLayoutParams() as ConstraintLayout.LayoutParams)
            .setMarginStart(this.resources.getDimensionPixelSize(marginStart))
    }

    private fun applyIconSize(iconSize: Int, iconPadding: Int) {
        // Width and height both come from iconSize, so the icon stays square. The existing layout
        // params are changed in place.
        icon.layoutParams.height = this.resources.getDimensionPixelSize(iconSize)
        icon.layoutParams.width = this.resources.getDimensionPixelSize(iconSize)
        icon.setPadding(
            this.resources.getDimensionPixelSize(iconPadding),
            this.resources.getDimensionPixelSize(
                iconPadding
            ),
            this.resources.getDimensionPixelSize(iconPadding),
            this.resources.getDimensionPixelSize(
                iconPadding
            )
        )
    }

    companion object {
        @JvmField
        val FACTORY: Mapper2<ViewGroup, HelpTextBannerView> =
            Mapper2<ViewGroup, HelpTextBannerView> { container: ViewGroup ->
                create(
                    container
                )
            }

        private fun create(container: ViewGroup): HelpTextBannerView {
            return HelpTextBannerView(container)
        }

        /**
         * Every link tap emits the same ConstantFunction value, whichever link or view was tapped.
         */
        private fun emitClick(self: HelpTextBannerView, view: View) {
            self.clickSubject.onNext(ConstantFunction)
        }
    }
}
