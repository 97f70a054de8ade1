/*
 * A FrameLayout for a two-team score card that clips its own drawing and its children to a rounded
 * rectangle. Child views are looked up in onFinishInflate. The clip path is rebuilt from the view
 * size in onSizeChanged, and both draw and dispatchDraw clip with it. Each team slot shows either
 * a name or a score with an optional secondary score. The show-score and set-name methods flip
 * visibility between these, so whichever is called last decides what the slot shows.
 */
package com.twitter.explore.timeline.events

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.twitter.media.ui.fresco.FrescoMediaImageView
import unnamed.DarkModeManager
import unnamed.DimenRes
import unnamed.ColorIds2
import unnamed.ImageRequest
import unnamed.ProfileImageColor
import unnamed.TextViewUtils
import unnamed.ViewIds
import unnamed.Styleables

class EventScoreCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // Rounded outline used to clip both the view and its children
    private val clipPath = Path()
    /**
     * Assigned only in onSizeChanged, so updateClipPath must not run before the first size change
     * or this lateinit access throws.
     */
    private lateinit var rectF: RectF

    /**
     * One radius is used for both the x and y curve of every corner.
     */
    private var cornerRadius = 0f

    /**
     * These lateinit children are assigned in onFinishInflate, and any setter called before
     * inflation finishes throws.
     */
    lateinit var bottomScoreContainer: View
    lateinit var bottomTeamAvatar: FrescoMediaImageView
    lateinit var bottomTeamName: TextView
    lateinit var bottomTeamScore: TextView
    lateinit var bottomTeamSecondaryScore: TextView
    lateinit var topScoreContainer: View
    lateinit var topTeamAvatar: FrescoMediaImageView
    lateinit var topTeamName: TextView
    lateinit var topTeamScore: TextView
    lateinit var topTeamSecondaryScore: TextView

    init {
        context.obtainStyledAttributes(attrs, Styleables.EventScoreCardView).apply {
            // getFloat falls back to 20f when radiusBottom is absent, and the typed array is
            // recycled right after this read.
            cornerRadius = this.getFloat(Styleables.EventScoreCardView_radiusBottom, 20f)
        }.recycle()
    }

    /**
     * reset clears the old outline so rectangles from earlier sizes don't pile up. For example, a
     * 300 by 120 view with radius 20 gets one 300 by 120 rectangle with corners rounded by 20 px.
     */
    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        clipPath.close()
    }

    /**
     * Puts the bottom slot in score mode by hiding the name. A null secondary score hides the
     * secondary view and sizes the score with score_text_size; otherwise it uses
     * score_text_size_with_secondary.
     */
    fun showBottomScore(score: CharSequence?, secondaryScore: CharSequence?) {
        this.bottomTeamName.visibility = View.GONE
        this.bottomTeamScore.visibility = View.VISIBLE
        TextViewUtils.setTextOrHide(this.bottomTeamSecondaryScore, secondaryScore)
        this.bottomTeamScore.text = score

        if (secondaryScore == null) {
            // getDimension returns pixels, which is why the unit is COMPLEX_UNIT_PX.
            this.bottomTeamScore.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(
                    DimenRes.score_text_size
                )
            )
        } else {
            this.bottomTeamScore.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(
                    DimenRes.score_text_size_with_secondary
                )
            )
        }
    }

    /**
     * Does the same as showBottomScore, but for the top slot's views.
     */
    fun showTopScore(score: CharSequence?, secondaryScore: CharSequence?) {
        this.topTeamName.visibility = View.GONE
        this.topTeamScore.visibility = View.VISIBLE
        TextViewUtils.setTextOrHide(this.topTeamSecondaryScore, secondaryScore)
        this.topTeamScore.text = score
        if (secondaryScore == null) {
            this.topTeamScore.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(
                    DimenRes.score_text_size
                )
            )
        } else {
            this.topTeamScore.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(
                    DimenRes.score_text_size_with_secondary
                )
            )
        }
    }

    /**
     * save and restoreToCount limit the clip to this call, so it does not carry into later drawing
     * on the same canvas.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }

    /**
     * Clipping here too rounds the view's own background, not only its children.
     */
    override fun draw(canvas: Canvas) {
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(count)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        topTeamAvatar = findViewById(ViewIds.live_event_score_card_top_team_avatar)
        bottomTeamAvatar = findViewById(ViewIds.live_event_score_card_bottom_team_avatar)
        topTeamScore = findViewById(ViewIds.live_event_score_card_top_team_score)
        bottomTeamScore = findViewById(ViewIds.live_event_score_card_bottom_team_score)
        topScoreContainer = findViewById(ViewIds.top_score_container)
        bottomScoreContainer = findViewById(ViewIds.bottom_score_container)
        topTeamSecondaryScore = findViewById(ViewIds.event_score_card_top_team_secondary_score)
        bottomTeamSecondaryScore = findViewById(ViewIds.event_score_card_bottom_team_secondary_score)
        topTeamName = findViewById(ViewIds.live_event_score_card_top_team_name)
        bottomTeamName = findViewById(ViewIds.live_event_score_card_bottom_team_name)
    }

    /**
     * Every size change rebuilds the rectangle and the path, so the clip follows the current
     * bounds.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }

    fun setBottomTeamAvatar(b: ImageRequest.Builder?) {
        this.bottomTeamAvatar.setImageRequest(b)
    }

    /**
     * A null color falls back to the bottom default color resource; otherwise color.value is used
     * directly as the color int.
     */
    fun setBottomTeamBackgroundColor(color: ProfileImageColor?) {
        val bgColor = color?.value
            ?: ContextCompat.getColor(
                context,
                ColorIds2.bottom_team_default_background
            )
        this.bottomScoreContainer.setBackgroundColor(bgColor)
    }

    /**
     * Puts the bottom slot in name mode, hiding both the score and the secondary score.
     */
    fun setBottomTeamName(name: String?) {
        this.bottomTeamName.visibility = View.VISIBLE
        this.bottomTeamScore.visibility = View.GONE
        this.bottomTeamSecondaryScore.visibility = View.GONE
        this.bottomTeamName.text = name
    }

    /**
     * The primary and secondary scores always share one text color.
     */
    fun setBottomTeamScoreTextColor(color: Int) {
        this.bottomTeamScore.setTextColor(color)
        this.bottomTeamSecondaryScore.setTextColor(color)
    }

    fun setTopTeamAvatar(b: ImageRequest.Builder?) {
        this.topTeamAvatar.setImageRequest(b)
    }

    /**
     * Unlike the bottom slot, the fallback here depends on night mode and picks the dark or light
     * top background resource.
     */
    fun setTopTeamBackgroundColor(color: ProfileImageColor?) {
        val bgColor = color?.value
            ?: ContextCompat.getColor(
                context,
                if (DarkModeManager.isNightModeEnabled(context.resources)) {
                    ColorIds2.top_team_background_dark
                } else {
                    ColorIds2.top_team_background_light
                }
            )
        this.topScoreContainer.setBackgroundColor(bgColor)
    }

    /**
     * Puts the top slot in name mode, hiding both of its score views.
     */
    fun setTopTeamName(name: String?) {
        this.topTeamName.visibility = View.VISIBLE
        this.topTeamScore.visibility = View.GONE
        this.topTeamSecondaryScore.visibility = View.GONE
        this.topTeamName.text = name
    }

    fun setTopTeamScoreTextColor(color: Int) {
        this.topTeamScore.setTextColor(color)
        this.topTeamSecondaryScore.setTextColor(color)
    }
}
