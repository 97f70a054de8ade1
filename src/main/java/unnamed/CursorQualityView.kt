/*
 * Shows one of two prompt sections, low-quality or abusive, chosen at each render from the current
 * value of a shared BehaviorSubject. Each section is switched between a progress bar and its
 * content. Clicks on the top-level view become Show intents on a PublishSubject, which is exposed
 * through intents().
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * When lowQualityCursorSeenSubject.value returns true, the low-quality section is used. False or
 * null selects the abusive section.
 */
open class CursorQualityView(topLevelView: View, private val lowQualityCursorSeenSubject: BehaviorSubject<Boolean>) : ViewDelegate {
    private val cursorClickedPublishSubject: PublishSubject<ShowMoreCursorPromptIntent> = PublishSubject.create()
    private val lowQualitySectionView: ViewGroup = topLevelView.findViewById(R.id.low_quality_section)
    private val lowQualityContentView: TextView = lowQualitySectionView.findViewById(R.id.content)
    private val lowQualityProgressView: ProgressBar = lowQualitySectionView.findViewById(R.id.progress)
    private val abusiveQualitySectionView: ViewGroup = topLevelView.findViewById(R.id.abusive_section)
    private val abusiveContentView: TextView = abusiveQualitySectionView.findViewById(R.id.content_abusive)
    private val abusiveProgressView: ProgressBar = abusiveQualitySectionView.findViewById(R.id.progress_abusive)
    private val abusiveTitleView: TextView = abusiveQualitySectionView.findViewById(R.id.title_abusive)
    private val abusiveSubtitleView: TextView = abusiveQualitySectionView.findViewById(R.id.subtitle_abusive)

    override fun renderState(vi: ViewState2) {
       // Any ViewState2 that is not a NudgeDisplayState throws ClassCastException here.
       render(vi as NudgeDisplayState)
    }

    init {
        // Each click on the top-level view emits ShowMoreCursorPromptIntent.Show. A PublishSubject
        // delivers it only to subscribers present at click time.
        ViewClicks.clicks(topLevelView)
            .subscribe {
                cursorClickedPublishSubject.onNext(ShowMoreCursorPromptIntent.Show)
            }
    }

    fun render(state: NudgeDisplayState) {
        when(state) {
            is NudgeDisplayState.Hidden -> {
                // Hidden only swaps content for the progress bar inside the chosen section. It
                // leaves both sections' own visibility untouched, so a section shown earlier stays
                // shown.
                if (lowQualityCursorSeenSubject.value == true) {
                    lowQualityContentView.visibility = View.INVISIBLE
                    lowQualityProgressView.visibility = View.VISIBLE
                } else {
                    // The abusive texts are set to GONE and collapse their space, unlike the
                    // low-quality content above, which uses INVISIBLE and keeps its layout size.
                    abusiveProgressView.visibility = View.VISIBLE
                    abusiveContentView.visibility = View.GONE
                    abusiveTitleView.visibility = View.GONE
                    abusiveSubtitleView.visibility = View.GONE
                }
            }
            is NudgeDisplayState.Show -> {
                // Show makes the chosen section visible and the other GONE, so only one section is
                // displayed, with its content in place of the progress bar.
                if (lowQualityCursorSeenSubject.value == true) {
                    lowQualityContentView.visibility = View.VISIBLE
                    lowQualityProgressView.visibility = View.GONE
                    lowQualitySectionView.visibility = View.VISIBLE
                    abusiveQualitySectionView.visibility = View.GONE
                } else {
                    abusiveQualitySectionView.visibility = View.VISIBLE
                    lowQualitySectionView.visibility = View.GONE
                    abusiveProgressView.visibility = View.GONE
                    abusiveContentView.visibility = View.VISIBLE
                    abusiveTitleView.visibility = View.VISIBLE
                    abusiveSubtitleView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun intents(): Observable<ShowMoreCursorPromptIntent> {
        // The identity map hands out a plain Observable instead of the subject, so callers cannot
        // push intents into it.
        return cursorClickedPublishSubject
            .map { it }
    }
}
