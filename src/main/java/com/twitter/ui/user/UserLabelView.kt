/*
 * Shows a label's text in a TextView next to an optional square badge image, and can add an icon
 * either inline in the text or as a compound drawable. applyUserLabel picks the drawable path from
 * the label type, builds the text (optionally from processed rich text) and requests layout.
 * onMeasure and onLayout then place the image and vertically center it against the label's first
 * text line. Styled attributes read once in init fix badge size, icon padding, wrapping and tint;
 * only imageSpacing can change later. lineBounds is a scratch Rect shared by measuring and layout,
 * holding the first line's bounds.
 */
package com.twitter.ui.user

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.twitter.media.ui.fresco.FrescoMediaImageView

import unnamed.AttrIds
import unnamed.BadgeLabel
import unnamed.BitmapSize
import unnamed.DimenIds
import unnamed.DrawableHelper
import unnamed.IconResourceIds
import unnamed.IconSpan
import unnamed.IconType
import unnamed.Icons
import unnamed.ImageMapper
import unnamed.ImplicitTopicPromptData
import unnamed.LabelType
import unnamed.OriginalMediaInfo
import unnamed.ProfileLayoutIds
import unnamed.ProfileViewIds
import unnamed.StyleableIds
import unnamed.TextViewUtils2
import unnamed.UserLabelIcon

/**
 * A view that displays a user label, with an optional badge image or icon next to its text.
 */
class UserLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.userLabelStyle
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Returns the currently set user label.
     */
    var userLabel: BadgeLabel? = null
        /**
         * Only applyUserLabel assigns this, and it also serves as the equality check that lets a
         * repeated bind skip all rebinding.
         */
        private set
    val badgeImageView: FrescoMediaImageView
    val labelView: TextView
    /**
     * One pixel size for the image view's width and height, the bitmap request, and every icon
     * drawable's bounds.
     */
    private val badgeSize: Int
    /**
     * Mutable so setImageSpacing can change it; measuring and layout count it only while the badge
     * image is visible.
     */
    private var imageSpacing: Int
    /**
     * Gap between text and icon, used both as the inset inside inline icon spans and as the
     * compound drawable padding.
     */
    private val textPadding: Int
    /**
     * False forces one line and puts an image icon at the end as a compound drawable; true makes
     * it an inline span so it flows with wrapped text.
     */
    val wrapText: Boolean
    private val labelColor: Int
    /**
     * Reused on every measure and layout pass instead of allocating a new Rect each time.
     */
    private val lineBounds = Rect()
    /**
     * When null, rich text is ignored and the plain description is shown.
     */
    var richTextProcessor: ImplicitTopicPromptData? = null

    init {
        // Must run before the findViewById calls below, because both children come from this
        // inflated layout.
        inflate(context, ProfileLayoutIds.user_label_view, this)
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableIds.UserLabelView, defStyleAttr, 0
        )

        badgeImageView = findViewById(ProfileViewIds.user_label_image)
        // Shown in the image view until a requested badge image loads.
        badgeImageView.setDefaultDrawable(ContextCompat.getDrawable(context, IconResourceIds.badge_placeholder))

        labelView = findViewById(ProfileViewIds.user_label_text)
        badgeSize = typedArray.getDimensionPixelSize(
            StyleableIds.UserLabelView_iconSize,
            context.getResources().getDimensionPixelSize(DimenIds.user_label_icon_size)
        )
        imageSpacing = typedArray.getDimensionPixelSize(
            StyleableIds.UserLabelView_imageSpacing,
            context.getResources().getDimensionPixelSize(DimenIds.user_label_image_spacing)
        )

        val labelStyle = typedArray.getResourceId(StyleableIds.UserLabelView_labelTextAppearance, 0)
        textPadding = typedArray.getDimensionPixelSize(StyleableIds.UserLabelView_iconPadding, 0)
        wrapText = typedArray.getBoolean(StyleableIds.UserLabelView_wrapText, false)
        labelColor = typedArray.getColor(StyleableIds.UserLabelView_iconTint, Color.BLACK)

        // Fixes the image view to a badgeSize square, so measureChild in onMeasure normally
        // measures it at that size.
        badgeImageView.layoutParams.apply {
            width = badgeSize
            height = badgeSize
        }

        // A resource id of 0 means the attribute was not set, so the TextView keeps its own
        // appearance.
        if (labelStyle != 0) {
            labelView.setTextAppearance(context, labelStyle)
        }
        if (!wrapText) {
            labelView.setLines(1)
        }

        // The styled attributes are read only during construction, so the array is released here.
        typedArray.recycle()
    }

    /**
     * Appends one space carrying an IconSpan to the caller's builder in place. The inset puts
     * textPadding on the side facing the text: left in LTR, right in RTL. The bounds include that
     * padding, so a badge of 16 with padding 4 gives a 20x16 drawable.
     */
    private fun appendIconSpan(spannable: SpannableStringBuilder, drawable: Drawable) {
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val padded = InsetDrawable(
            drawable,
            if (isRtl) 0 else textPadding, 0, if (isRtl) textPadding else 0, 0
        ).apply {
            setBounds(0, 0, badgeSize + textPadding, badgeSize)
        }
        val span = SpannableString(" ")
        span.setSpan(
            IconSpan(padded, 2),
            0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(span)
    }

    /**
     * Builds the same trailing icon span as appendIconSpan, but on a new builder copied from
     * string, which it returns.
     */
    private fun createIconText(string: String, icon: Drawable): Spannable {
        val isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL
        val padded = InsetDrawable(icon, if (isRtl) 0 else textPadding, 0, if (isRtl) textPadding else 0, 0).apply {
            setBounds(0, 0, badgeSize + textPadding, badgeSize)
        }
        val spannable = SpannableStringBuilder(string)

        val span = SpannableString(" ") // add space for icon
        span.setSpan(
            IconSpan(padded, 2),
            0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(span)

        return spannable
    }

    /**
     * Clears the background only for an automated label without an icon; in every other case the
     * background is left as it is.
     */
    private fun updateBackground() = userLabel?.let {
        if (it.isAutomated() && !it.hasIcon()) {
            background = null
        }
    }

    /**
     * GONE when there is no URL, which makes onMeasure and onLayout drop the image width and
     * spacing. When there is one, the bitmap is requested at badgeSize square.
     */
    private fun bindBadgeImage(badgeInfo: OriginalMediaInfo?): FrescoMediaImageView {
        val imageUrl = badgeInfo?.url
        badgeImageView.visibility = if (imageUrl != null) View.VISIBLE else View.GONE
        imageUrl?.let {
            val requestSize = BitmapSize.of(badgeSize, badgeSize)
            badgeImageView.setImageRequest(ImageMapper.createRequest(imageUrl, requestSize, null))
        }
        return badgeImageView
    }

    /**
     * Only AUTOMATED_LABEL maps to a resource; other types yield null. Bounds are set because
     * setCompoundDrawablesRelative draws with the drawable's existing bounds.
     */
    private fun loadUserLabelDrawable(userLabelType: LabelType): Drawable? {
        return when (userLabelType) {
            LabelType.AUTOMATED_LABEL -> Icons.AUTOMATED.drawableRes
            else -> null
        }?.let { icon ->
            ContextCompat.getDrawable(context, icon)?.apply {
                DrawableHelper.wrap(this).setTint(labelColor)
                setBounds(0, 0, badgeSize, badgeSize)
            }
        }
    }

    /**
     * Any non-null icon resolves to the information drawable whatever its type, and a null icon
     * gives null. Tint and bounds are applied later by applyUserLabel.
     */
    private fun loadIconDrawable(icon: UserLabelIcon?): Drawable? {
        val drawable = icon?.let {
            val icons = when (it.type) {
                IconType.INFORMATION_ICON -> Icons.INFORMATION.drawableRes
                else -> Icons.INFORMATION.drawableRes
            }
            ContextCompat.getDrawable(context, icons)
        }
        return drawable?.let { DrawableHelper.wrap(it) }
    }

    /**
     * An equal label returns early, reinstalling only the accessibility delegate. Otherwise:
     * automated labels get a start compound icon, badge labels load the image view, and info or
     * elections labels get an icon at the end of the text; other types get no drawable.
     */
    fun applyUserLabel(userLabel: BadgeLabel, translutable: Boolean) {
        if (userLabel == this.userLabel) {
            installAccessibilityDelegate()
            return
        }
        this.userLabel = userLabel
        // Hidden first so that a previous badge does not persist; only the GENERIC_BADGE_LABEL
        // branch can show it again.
        badgeImageView.visibility = View.GONE
        val iconDrawable: Drawable?
        val imageDrawable: Drawable?
        when (userLabel.userLabelType) {
            LabelType.AUTOMATED_LABEL -> {
                iconDrawable = loadUserLabelDrawable(userLabel.userLabelType)
                imageDrawable = null
            }
            LabelType.GENERIC_BADGE_LABEL -> {
                bindBadgeImage(userLabel.badge)
                imageDrawable = null
                iconDrawable = null
            }
            LabelType.GENERIC_INFO_LABEL, LabelType.ELECTIONS_LABEL -> {
                imageDrawable = loadIconDrawable(userLabel.icon)
                iconDrawable = null
            }
            else -> {
                imageDrawable = null; iconDrawable = null
            }
        }
        updateBackground()
        val linksText = userLabel.richText
        // Rich text replaces the description only when translutable is true, richText is present
        // and a processor is set. Otherwise this is null and the description is used.
        val navigableString = if (translutable && linksText != null) richTextProcessor?.process(linksText) else null
        val string = navigableString ?: userLabel.description
        val spannable = if (imageDrawable != null) {
            DrawableHelper.setTint(imageDrawable, labelColor)
            // Needed before the drawable goes into either a span or a compound slot, both of which
            // draw with the preset bounds.
            imageDrawable.setBounds(0, 0, badgeSize, badgeSize)
            if (wrapText) {
                val text = if (navigableString != null) {
                    // Mutates the processed builder in place, adding the icon after the rich text.
                    appendIconSpan(navigableString, imageDrawable)
                    navigableString
                } else {
                    createIconText(userLabel.description, imageDrawable)
                }
                // Clears any compound drawable left by an earlier bind, so it does not appear next
                // to the inline icon.
                labelView.setCompoundDrawablesRelative(null, null, null, null)
                text
            } else {
                labelView.compoundDrawablePadding = textPadding
                labelView.setCompoundDrawablesRelative(null, null, imageDrawable, null)
                string
            }
        } else if (iconDrawable != null) {
            labelView.compoundDrawablePadding = textPadding
            labelView.setCompoundDrawablesRelative(iconDrawable, null, null, null)
            string
        } else {
            labelView.setCompoundDrawablesRelative(null, null, null, null)
            string
        }
        labelView.text = spannable
        TextViewUtils2.configure(labelView)
        // Text, drawables and image visibility may all have changed size, so measuring must rerun.
        requestLayout()
        installAccessibilityDelegate()
    }

    /**
     * A new delegate is set on each call. It reads userLabel when the node is queried, so the view
     * is announced as clickable only when the label has an icon, and the click action is removed
     * otherwise.
     */
    private fun installAccessibilityDelegate() = ViewCompat.setAccessibilityDelegate(
        this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                userLabel?.let { userLabel ->
                    if (!userLabel.hasIcon()) {
                        info.removeAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
                        )
                    }
                    info.setClickable(userLabel.hasIcon())
                }
            }
        }
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val hasImage = badgeImageView.visibility != View.GONE

        val imageSpacing = if (hasImage) this.imageSpacing else 0
        val imageSize = if (hasImage) badgeImageView.measuredWidth else 0

        val labelTop: Int
        val imageTop: Int

        when {
            !hasImage -> {
                // If we don't have an image, position the label at the top
                imageTop = 0
                labelTop = paddingTop
            }
            // Also reached before the TextView has built its text layout, so both children are
            // centered on each other's measured heights.
            labelView.lineCount == 0 -> {
                // If we don't have any text, position the image such that we center it within the label's bounds
                imageTop = paddingTop + Math.max(
                    (labelView.measuredHeight - badgeImageView.measuredHeight) / 2, 0
                )
                labelTop = paddingTop + Math.max(
                    (badgeImageView.measuredHeight - labelView.measuredHeight) / 2, 0
                )
            }
            else -> {
                // Worked case: line top 2, line height 20, image 16. 22 > 16, so imageTop =
                // paddingTop + 2 + (20 - 16) / 2 = paddingTop + 4.
                labelView.getLineBounds(0, lineBounds)

                if (lineBounds.height() + lineBounds.top > badgeImageView.measuredHeight) {
                    // If our first line reaches below the image, align the image with that line
                    // instead of the whole label

                    labelTop = paddingTop
                    imageTop = paddingTop +
                        lineBounds.top +
                        // Center the image within the first line
                        (lineBounds.height() - badgeImageView.measuredHeight) / 2
                } else {
                    // In this case the label is moved down instead. For example, with an image of
                    // 32, a line top of 2 and a line height of 20, labelTop = paddingTop + (32
                    // - 20) / 2 - 2 = paddingTop + 4.
                    imageTop = paddingTop
                    // The image is larger or equal in height, so center the first line on the image
                    labelTop =
                        paddingTop - lineBounds.top +
                            // Calculate top padding since the line is smaller than the image
                            (badgeImageView.measuredHeight - lineBounds.height()) / 2
                }
            }
        }

        val imageLeft: Int
        val labelLeft: Int

        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            // Mirrors the row from the right edge: width 200, paddingRight 8, image 16 gives
            // imageLeft 176; with spacing 6 and label width 100, labelLeft is 70.
            imageLeft = measuredWidth - paddingRight - imageSize
            labelLeft = imageLeft - imageSpacing - labelView.measuredWidth
        } else {
            imageLeft = paddingLeft
            labelLeft = paddingLeft + imageSize + imageSpacing
        }

        // The label is always laid out; the image only while visible, since a GONE view keeps
        // stale measurements.
        if (hasImage) {
            badgeImageView.layout(
                imageLeft, imageTop, imageLeft + badgeImageView.measuredWidth,
                imageTop + badgeImageView.measuredHeight
            )
        }

        labelView.layout(
            labelLeft, labelTop, labelLeft + labelView.measuredWidth,
            labelTop + labelView.measuredHeight
        )
    }

    /**
     * The label is offered the width left after padding, image and spacing. If it is taller than
     * the image, its first line may center the image higher than the label's top. In that case the
     * gap above is added, matching labelTop in onLayout. Example: image 32, line top 2, line
     * height 20, label 40 gives max(0, (32 - 20) / 2 - 2) = 4, so the height is 44.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hasImage = badgeImageView.visibility != View.GONE

        if (hasImage) {
            measureChild(badgeImageView, widthMeasureSpec, heightMeasureSpec)
        }

        var imageWidth = if (hasImage) badgeImageView.measuredWidth else 0
        var imageHeight = if (hasImage) badgeImageView.measuredHeight else 0
        val imageSpacing = if (hasImage) this.imageSpacing else 0

        val layoutParams = labelView.layoutParams
        val labelWidthSpec = getChildMeasureSpec(
            widthMeasureSpec,
            paddingLeft + paddingRight + imageWidth + imageSpacing,
            layoutParams.width
        )
        val labelHeightSpec = getChildMeasureSpec(
            heightMeasureSpec, paddingTop + paddingBottom, layoutParams.height
        )
        labelView.measure(labelWidthSpec, labelHeightSpec)

        if (labelView.lineCount != 0 && hasImage) {
            labelView.getLineBounds(0, lineBounds)

            if (labelView.measuredHeight > imageHeight) {
                // The image is centered on the label's first line, so it may need space above
                // the label's top
                val emptySpace = Math.max(0, (imageHeight - lineBounds.height()) / 2 - lineBounds.top)
                // The height is now our label's measured height + any space we added to
                // center our image
                imageHeight = labelView.measuredHeight + emptySpace
            }
        } else {
            // With no image, imageHeight is 0 here, so the content height is just the label's
            // measured height.
            imageHeight = Math.max(labelView.measuredHeight, imageHeight)
        }

        // resolveSize keeps the wanted size within the parent's spec, clamping it under AT_MOST
        // and replacing it under EXACTLY.
        setMeasuredDimension(
            resolveSize(
                imageWidth + labelView.measuredWidth + paddingLeft + paddingRight + imageSpacing,
                widthMeasureSpec
            ),
            resolveSize(imageHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }
    /**
     * Overrides the default spacing between this view's image and text.
     *
     * @param spacing space in pixels between image and text
     */
    fun setImageSpacing(spacing: Int) {
        imageSpacing = spacing
        // Spacing changes the measured width and the label's position, so a full layout pass is
        // needed.
        requestLayout()
    }

    /**
     * Always passes false, so rich text is never processed through this entry point.
     */
    fun setUserLabel(userLabel: BadgeLabel) = applyUserLabel(userLabel, false)
}
