package com.twitter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.twitter.media.ui.image.UserImageView

import kotlin.math.max
import kotlin.math.min

import unnamed.AvatarStackBinder
import unnamed.ColorAttrs
import unnamed.ColorResolver2
import unnamed.DimenIdentifier
import unnamed.ResourceIds26
import unnamed.TwitterUser

open class FacepileView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val avatarLoader: AvatarStackBinder = AvatarStackBinder()

    private var avatarBorderColor: Int = ColorResolver2.resolveColor(context, ColorAttrs.defaultAvatarBorder)
    var avatarStrokeWidthDimenRes: Int = DimenIdentifier.defaultAvatarStrokeWidth
    /**
     * Twice the stroke width, one per side, so each image sits inside its border.
     */
    var imagePadding: Int = resources.getDimensionPixelSize(avatarStrokeWidthDimenRes) * 2
        private set
    private var avatarSize: Int = 0

    //region Customizable Properties
    /**
     * The set of urls that represent the avatars for this header.
     */
    open var avatarUrls: List<String> = listOf()
        set(value) {
            // Equal lists are ignored so the avatars are not recounted or rebound.
            if (field != value) {
                field = value
                updateMaxRenderableAvatars()
            }
        }

    /**
     * Sets the maximum number of avatars that can be displayed in the header. Defaults to -1,
     * which shows whatever fits in the view. Set to 1 to show a non-overlapping header image.
     */
    var maxAvatars: Int = -1
        set(value) {
            if (field != value) {
                // Any value below -1 is clamped to -1, which means as many as fit the width.
                field = max(value, -1)
                updateMaxRenderableAvatars()
            }
        }

    /**
     * Controls the amount that avatars can be overlapped. Must be less than 1.0. Set to 0 to avoid
     * overlapping avatars completely.
     *
     * Defaults to 0.25
     */
    var overlapPercent: Float = 0.25f
        set(value) {
            if (field != value) {
                // At 1.0 every avatar would start at the same margin, and avatarPadding would
                // become 0.
                if (value >= 1f) {
                    throw IllegalArgumentException("overlapPercent must be less than 1.00")
                }
                field = value

                updateAvatarPadding()
            }
        }

    private var maxRenderableAvatars = 0
        set(value) {
            if (field != value) {
                field = value
                updateHeaderAvatars()
            } else {
                // An unchanged count still reloads images, so new URLs with the same count are
                // rebound.
                loadAvatars()
            }
        }

    private var avatarPadding = 0
        set(value) {
            if (field != value) {
                field = value

                updateMaxRenderableAvatars()
            }
        }

    /**
     * measuredWidth is 0 at construction. The real width is set in onMeasure.
     */
    private var maxWidth: Int = measuredWidth
        set(value) {
            if (field != value) {
                field = value

                updateMaxRenderableAvatars()
            }
        }

    init {
        readAttributes(attrs)
    }

    fun setUsersExcludingId(users: List<TwitterUser>, currentId: Long) {
        // Removes the current user and keeps the order of the rest.
        avatarUrls = users
            .filter { it.userId != currentId }
            .asSequence().map { it.profileImageUrl }.toList()
    }

    /**
     * Sets the size, border color, and border width for the customizable aspects of the
     * facepile's avatars, then rebuilds the avatars.
     *
     * @param widthHeightInPixels The width and height of the avatar to display in the view.
     * @param borderColor         The color of the border to display around the avatar.
     * @param borderWidthRes      The width of the border. Usually from a dimensions resource file.
     */
    fun setAvatarDimensions(
        widthHeightInPixels: Int,
        borderColor: Int,
        borderWidthRes: Int
    ) {
        imagePadding = resources.getDimensionPixelOffset(borderWidthRes) * 2
        avatarStrokeWidthDimenRes = borderWidthRes
        avatarSize = widthHeightInPixels
        avatarBorderColor = borderColor

        updateAvatarPadding()
        // True forces a rebuild, because existing children carry the old size and border.
        updateHeaderAvatars(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Vertical padding is taken off the height to get the avatar size. Horizontal padding is
        // taken off the width.
        val paddingInWidth = paddingTop + paddingBottom
        val paddingInHeight = paddingStart + paddingEnd
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> avatarSize = heightSize - paddingInWidth
            // Under AT_MOST the height is used only when no avatar size is set yet.
            MeasureSpec.AT_MOST -> if (avatarSize <= 0) {
                avatarSize = heightSize - paddingInWidth
            }
            MeasureSpec.UNSPECIFIED -> if (avatarSize <= 0) {
                throw IllegalArgumentException(
                    "Must set an explicit height for FacepileView " +
                            "or declare avatarSize attribute in xml"
                )
            }
        }
        when (widthMode) {
            MeasureSpec.UNSPECIFIED -> maxWidth = measuredWidth
            // Assigning maxWidth can rebuild the children from inside onMeasure.
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> maxWidth = widthSize - paddingInHeight
        }
    }
    //endregion
    /**
     * Create and attach an ImageView within the bounds of the FacepileView, at the specified
     * x-offset.
     *
     * @param leftMarginPixels The margin, in pixels, to left of the created ImageView.
     * @return The instance of the created view.
     */
    private fun createAvatarView(leftMarginPixels: Int): View {
        val avatar = UserImageView(context)
        avatar.setSize(avatarSize)
        avatar.setBorder(avatarBorderColor, avatarStrokeWidthDimenRes)
        // Example: avatarSize 48 and a 2px stroke give imagePadding 4, so a 44x44 child.
        val layoutParams = LayoutParams(
            avatarSize - imagePadding,
            avatarSize - imagePadding,
            Gravity.START
        )
        layoutParams.marginStart = leftMarginPixels
        avatar.layoutParams = layoutParams
        // With no outline provider the avatar has no outline, so it casts no elevation shadow.
        avatar.outlineProvider = null
        return avatar
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, ResourceIds26.FacepileView)
        maxAvatars = attributes.getInt(ResourceIds26.FacepileView_maxAvatars, -1)
        overlapPercent = attributes.getFloat(ResourceIds26.FacepileView_overlapPercent, 0.25f)
        avatarSize = attributes.getDimensionPixelSize(ResourceIds26.FacepileView_avatarSize, 0)
        attributes.recycle()
        // The overlapPercent setter above ran while avatarSize was still unset, so the padding is
        // recomputed here.
        updateAvatarPadding()
    }

    private fun loadAvatars() {
        avatarLoader.bindAvatars(this, avatarUrls)
    }

    private fun updateAvatarPadding() {
        // Distance between avatar starts. Example: size 40 at 0.25 overlap gives 40 - 10 = 30.
        avatarPadding = avatarSize - (avatarSize * overlapPercent).toInt()
    }

    private fun updateMaxRenderableAvatars() {
        // Zero padding means the size is unknown or the overlap is 1. Returning here also avoids
        // dividing by zero below.
        if (avatarPadding == 0) {
            return
        }
        val visibleAvatars = avatarUrls.size

        // If maxAvatars has not been set, show as many as can be contained in the view.
        // Note: The avatars are the same size as the view. As such, padding * n = width, where n
        // is the number of avatars that can be stacked (using padding to determine the appearance of
        // overlapping). Avatar size can thus be subtracted from the view width to remove the visual
        // space taken up by the first avatar, which cannot overlap.
        val numAllowed = if (maxAvatars == -1) {
            if (maxWidth < avatarSize) 0 else (maxWidth - avatarSize) / avatarPadding + 1
        } else maxAvatars
        // Capped by the number of URLs. A maxAvatars of 0 shows none.
        maxRenderableAvatars = min(visibleAvatars, numAllowed)
    }

    /**
     * Update the displayed avatars in the header. If maxRenderableAvatars matches the current
     * number of avatar views, simply re-load the existing avatars. Otherwise, recreate the
     * avatar views.
     *
     * @param invalidate Always create a new set of avatars.
     */
    private fun updateHeaderAvatars(invalidate: Boolean = false) {
        // The views are rebuilt only when the count changes or a rebuild is forced.
        if (maxRenderableAvatars != childCount || invalidate) {
            removeAllViews()

            (0 until maxRenderableAvatars).forEach { index ->
                val leftMargin = index * avatarPadding // Compute the start margin value for this avatar.
                // Margins 0, 30, 60 and so on. FrameLayout draws later children on top, so each
                // avatar overlaps the previous one.
                addView(createAvatarView(leftMargin))
            }

            invalidate()
        }
        // Images are always rebound, even when no views were rebuilt.
        loadAvatars()
    }

    companion object

}
