/*
 * Shows a total reaction count plus one count view for each reaction type with a positive count,
 * sorted by count inside a horizontal strip, and hides the whole root when the total is zero. One
 * TextView per ReactionType is built at construction and reused on every bind, detached and
 * re-added in sorted order. Clicks on a count view emit that type on reactionStateSubject, and a
 * click on the total emits ReactionType.Unknown. A single tap on the scroll view instead calls
 * reactionListener with Unknown. Instances come from viewCreator because the constructor is
 * private.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.twitter.ui.tweet.TweetStatView
import io.reactivex.Observable
import unnamed.PublishSubject

class ReactionStatsViewHolder private constructor(private val root: View) : ViewHost2<View> {

    private val totalCountView: TweetStatView = root.findViewById(ReactionIds.total_reactions_count)
    private val reactionsContainer: LinearLayout = root.findViewById(ReactionIds.reactions_stats_container)
    /**
     * Built eagerly for every ReactionType value, so each type has exactly one view, and its click
     * subscription is made once here rather than on each bind.
     */
    private val countViews: Map<ReactionType, TextView> = ReactionType.values()
        .associateWith { reaction ->
            createCountView(reaction).apply {
                clicks().subscribe { emitReaction(reaction) }
            }
        }

    /**
     * Starts as a no-op; only the scroll view's single-tap gesture calls it, always with
     * ReactionType.Unknown.
     */
    var reactionListener: (ReactionType) -> Unit = { }

    private val reactionStateSubject = PublishSubject.create<ReactionType>()

    /**
     * The identity map hides the subject behind a plain Observable, so subscribers cannot push
     * values into it.
     */
    val reactionStateObservable: Observable<ReactionType>
        get() = reactionStateSubject.map { it }

    init {
        val gestureDetector = GestureDetector(
            root.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    reactionListener.invoke(ReactionType.Unknown)
                    // Returning false lets the touch listener below report the event as unhandled,
                    // so the scroll view still processes it.
                    return false
                }
            }
        )
        val scroll: HorizontalScrollView = root.findViewById(ReactionIds.reactions_stats_scroll_view)
        // The listener returns the detector's result; while that is false, HorizontalScrollView's
        // own touch handling still runs and scrolling keeps working.
        scroll.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event) // Detect the tap gesture on top of scrolling
        }

        totalCountView.clicks().subscribe { onTotalCountClick() }
    }

    private fun onTotalCountClick() {
        reactionStateSubject.onNext(ReactionType.Unknown)
    }

    private fun emitReaction(reactionType: ReactionType) {
        reactionStateSubject.onNext(reactionType)
    }

    fun bind(counts: Map<ReactionType, Int>?) {
        // A null map or one with no entries gives 0 and hides the view; for example {A=2, B=0}
        // sums to 2, so the view is shown.
        val totalReactions = counts?.values?.sum() ?: 0

        if (totalReactions > 0) {
            setVisible(true)
            updateTotalCount(totalReactions)
            // counts is non-null whenever the total is positive; the let only unwraps it.
            counts?.let { updateCounts(it) }
        } else {
            setVisible(isVisible = false)
        }
    }

    private fun updateCounts(counts: Map<ReactionType, Int>) {
        // bind is the only caller and has already checked that this sum is positive, so this
        // return is a second guard.
        if (counts.values.sum() <= 0) {
            return
        }
        val reactionPriorities = ReactionType.displayOrder()
        // Sort in descending order of count, ties follow the reaction order
        val sorter = compareByDescending<Pair<ReactionType, Int>> { it.second }
            .thenBy { reactionPriorities.indexOf(it.first) }
        // Example: with counts {A=1, B=3, C=3, D=0} and display order C, B, A, D, the result is
        // C=3, B=3, A=1; the tie follows display order and D is dropped by the filter. A type
        // missing from displayOrder gets index -1 and sorts first among ties.
        val reactions = counts.toList()
            .sortedWith(sorter)
            .filter { it.second > 0 }

        val countViews = reactions.map { updateCountView(it.first, it.second) }
        // Keep the first child and replace the remaining count views
        val existingViews = reactionsContainer.children.toList()
        // Child 0 is never removed, so the count views always follow it. The later children must
        // be removed before re-adding because the same TextView instances are reused, and a
        // ViewGroup rejects a child that still has a parent.
        if (existingViews.size > 1) {
            existingViews.subList(1, existingViews.size).forEach { reactionsContainer.removeView(it) }
        }
        countViews.forEach { reactionsContainer.addView(it) }
    }

    private fun updateCountView(reaction: ReactionType, count: Int): TextView? {
        // Returns null only when the type has no entry, but countViews holds every ReactionType
        // value.
        val v = countViews[reaction] ?: return null
        val countString = count.formatCount()
        // The content description combines the formatted count with the enum constant's name.
        v.contentDescription = v.resources.getString(ReactionStrings.reaction_count_content_description, countString, reaction.name)
        TextUtils2.setAccessibilityActionLabel(v, root.resources.getString(ReactionStrings.reaction_action_label))
        v.text = countString
        return v
    }

    private fun createCountView(reaction: ReactionType): TextView {
        val tv = TextView(root.context)
        // The size is applied in raw pixels, so FontSizes.getStatTextSize() must already be a
        // pixel value.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizes.getStatTextSize())
        tv.typeface = Typeface.DEFAULT_BOLD
        // setCompoundDrawables keeps the drawable's existing bounds, which getReactionIcon sets to
        // a square; with no bounds the icon would not show.
        tv.setCompoundDrawables(reaction.getReactionIcon(tv.context), null, null, null)
        tv.compoundDrawablePadding =
            tv.resources.getDimensionPixelSize(ReactionDimens.reaction_icon_padding)
        tv.gravity = Gravity.CENTER_VERTICAL

        tv.layoutParams = LinearLayout
            .LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            .apply {
                // The theme attribute is used when present, with the default dimension as
                // fallback; toInt drops any fraction of a pixel.
                marginEnd = ThemeUtils.resolveDimension(tv.context, ThemeAttrs.stat_spacing, ThemeDimens.default_stat_spacing).toInt()

                gravity = Gravity.CENTER_VERTICAL
            }

        return tv
    }

    private fun ReactionType.getReactionIcon(context: Context): Drawable? {
        val iconId = ReactionIcons.getIconRes(this)

        val drawable = DrawableProvider.from(context)
            .getDrawable(iconId)
        // A missing drawable leaves the count view without an icon instead of failing.
        if (drawable == null) {
            return null
        }

        val size = context.resources.getDimensionPixelSize(ReactionDimens.reaction_icon_size)
        drawable.setBounds(0, 0, size, size)
        return drawable
    }

    private fun Int.formatCount(): String {
        return TextFormatter3.tweetNumberFormat(root.resources, this.toLong())
    }

    private fun updateTotalCount(count: Int) {
        val total = count.formatCount()
        // The plural form is chosen from the raw count, while the shown value uses the formatted
        // string.
        totalCountView.setName(root.resources.getQuantityString(ReactionPlurals.reactions, count))
        totalCountView.setValue(total, false)
        totalCountView.contentDescription = root.resources.getString(ReactionStrings.total_reactions_content_description, total)
        TextUtils2.setAccessibilityActionLabel(totalCountView, root.resources.getString(ReactionStrings.reaction_action_label))
    }

    /**
     * Returns its argument so a caller can use the new visibility inline.
     */
    fun setVisible(isVisible: Boolean): Boolean {
        root.isVisible = isVisible
        return isVisible
    }

    companion object {
        /**
         * The root must contain views with every ReactionIds id used by the fields and init, since
         * they are assigned to non-null types during construction.
         */
        val viewCreator: ViewFactory<View, ReactionStatsViewHolder> = ViewFactory { root ->
            ReactionStatsViewHolder(
                root
            )
        }
    }
}
