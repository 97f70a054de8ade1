/*
 * Fades in a vertical popup of setting rows and reports which SettingsType a user clicks or
 * long-clicks. Subclasses supply the rows: show() calls prepareItems, then bindItems, then fades
 * the view in. Rows are normally built through addTypeRow, which forwards row events as
 * SettingsType values on the typeClicks and typeLongClicks streams. The row subscriptions pile up
 * in one container until animateOut finishes. At that point the rows are removed and the view is
 * hidden, so a later show() rebuilds everything from scratch.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

abstract class PopupView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds every row subscription made by addTypeRow; it is cleared only in animateOut's end
     * action.
     */
    private val disposables = CompositeDisposable()
    /**
     * Used in full as padding on icon-only rows, and halved by applyMargins for raised-hand rows.
     */
    private val iconPadding = context.resources.getDimensionPixelSize(ButtonResources.iconPadding)

    abstract fun prepareItems()
    abstract fun bindItems()

    private val typeClickSubject = PublishSubject.create<SettingsType>()
    /**
     * Read-only view of the subject, so outside callers can observe row clicks but cannot emit
     * them.
     */
    val typeClicks: io.reactivex.Observable<SettingsType>
        get() = typeClickSubject

    private val typeLongClickSubject = PublishSubject.create<SettingsType>()
    val typeLongClicks: io.reactivex.Observable<SettingsType>
        get() = typeLongClickSubject

    /**
     * Items are prepared and bound before the fade starts, so the popup appears with its rows
     * already in place.
     */
    fun show() {
        prepareItems()
        bindItems()
        animateIn()
    }

    fun addTypeRow(
        text: String? = "",
        icon: Drawable? = null,
        textColor: Int? = null,
        checkBoxKey: String? = null,
        typeItem: SettingsType,
        isHandRaised: Boolean = false
    ): SettingRowView {
        val rowView = SettingRowView(context, attrs)

        // Null or empty text gives an icon-only row: the label and divider are hidden and the icon
        // gets padding on all four sides.
        if (text.isNullOrEmpty()) {
            rowView.divider.visibility = View.GONE
            rowView.label.visibility = View.GONE
            rowView.icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        } else {
            // textColor is a color resource id resolved through ContextCompat; when it is null,
            // the default text color is resolved from the context, and the same color tints the
            // icon.
            val fetchedTextColor =
                textColor?.let { ContextCompat.getColor(context, textColor) }
                    ?: context.resolveColor(ColorRes.defaultTextColor)

            rowView.label.text = text
            rowView.label.setTextColor(fetchedTextColor)
            rowView.icon.setColorFilter(fetchedTextColor)
        }

        rowView.icon.setImageDrawable(icon)

        // A non-empty checkBoxKey hides the icon and shows a checkbox preset from the current
        // user's stored boolean, with false as the fallback. Otherwise the checkbox is INVISIBLE,
        // so it still takes up layout space.
        val isCheckBoxMode = !checkBoxKey.isNullOrEmpty()

        rowView.icon.visibility = if (isCheckBoxMode) View.GONE else View.VISIBLE
        rowView.checkbox.visibility = if (isCheckBoxMode) View.VISIBLE else View.INVISIBLE
        if (isCheckBoxMode) {
            rowView.checkbox.isChecked =
                Preferences.forUser(UserIdentifier.getCurrent()).getBoolean(checkBoxKey, false)
        }
        // Set in both modes, so clicking the checkbox directly also emits typeItem.
        rowView.checkbox.setOnClickListener {
            typeClickSubject.onNext(typeItem)
        }

        // Only when the feature flag is on and the item is the persistent raised hand; the
        // highlight background is added only while the hand is raised.
        if (isPersistentRaisedHand(typeItem)) {
            applyMargins(rowView, iconPadding)
            if (isHandRaised) {
                rowView.icon.setBackgroundResource(DrawableRes.handRaisedBackground)
            }
        }

        rowView.isClickable = true
        // Keeps the checkbox from being reported as clickable to accessibility services.
        ViewCompat.setAccessibilityDelegate(
            rowView.checkbox,
            NonClickableAccessibilityDelegate()
        )

        addView(rowView)

        // Both handlers flip the checkbox before emitting typeItem.
        disposables.addAll(
            rowView.clicks()
                .subscribe {
                    rowView.checkbox.toggle()
                    typeClickSubject.onNext(typeItem)
                },
            rowView.taps()
                .subscribe {
                    rowView.checkbox.toggle()
                    typeClickSubject.onNext(typeItem)
                }
        )

        // Long clicks are subscribed only for items that declare hasLongPress; other rows emit
        // nothing on typeLongClicks.
        if (typeItem.hasLongPress) {
            disposables.add(rowView.longClicks().subscribe {
                typeLongClickSubject.onNext(typeItem)
            })
        }

        return rowView
    }

    private fun animateIn() {
        // The start action resets alpha to 0 and makes the view visible, then it fades to 1 over
        // 200 ms.
        animate().withStartAction {
            alpha = 0f
            visibility = View.VISIBLE
        }.alpha(1f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .start()
    }

    fun animateOut() {
        // Cleanup waits for the 200 ms fade to finish, then drops the rows, hides the view and
        // disposes their subscriptions.
        animate().withEndAction {
            removeAllViews()
            visibility = View.GONE
            disposables.clear()
        }.alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .start()
    }

    fun isPersistentRaisedHand(typeItem: SettingsType) =
        FeatureFlags.isPersistentRaisedHandEnabled() && typeItem is SettingsType.Reaction && typeItem.emojiType == EmojiType.PersistentRaisedHand

    class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Super fills the node info first; a null host is skipped.
            host?.isClickable = false
        }
    }

    companion object {
        /**
         * Uses half of [iconMargin] as padding and margins of the icon and
         * shows the vertical divider next to it.
         */
        fun applyMargins(view: SettingRowView, iconMargin: Int) {
            // Integer halving: an iconMargin of 24 gives the icon 12 px padding and margins, and
            // the divider 12 px sides with 24 px top and bottom; 25 also halves to 12.
            val margin = iconMargin / 2
            view.icon.setPadding(margin, margin, margin, margin)
            (view.icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(margin, margin, margin, margin)
                view.icon.layoutParams = this
            }

            view.verticalDivider.visibility = View.VISIBLE
            (view.verticalDivider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(margin, iconMargin, margin, iconMargin)
                view.verticalDivider.layoutParams = this
            }
        }
    }
}
