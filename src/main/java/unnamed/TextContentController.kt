/*
 * Wraps a TextContentView and exposes its expand and collapse state and its clicks as Rx streams.
 * On creation, the view is labelled "text_content" with the impression emitter. attachListener
 * routes show and hide callbacks into a PublishSubject as true and false, and detachListener and
 * unbind remove that listener. Because the subject keeps no last value, observeExpanded
 * subscribers see only changes made after they subscribe while the listener is attached.
 */
package unnamed

import com.twitter.ui.widget.TextContentView
import io.reactivex.subjects.PublishSubject

class TextContentController(
    textContentView: TextContentView,
    private val behavioralEventHelper: ImpressionEmitter
) : ContentController(textContentView) {
    private val subject = PublishSubject.create<Boolean>()

    init {
        behavioralEventHelper.bindLabel(mTextContentView, "text_content")
    }

    private val expandCollapseListener: VisibilityCallbacks = object : VisibilityCallbacks {
        override fun onShow() {
            subject.onNext(true)
        }

        override fun onHide() {
            subject.onNext(false)
        }
    }

    fun attachListener() {
        mTextContentView.setExpandCollapseClickListener(expandCollapseListener)
    }

    fun observeClicks(): io.reactivex.Observable<NoValue> {
        // Each click becomes a NoValue, so subscribers learn only that a click happened.
        return behavioralEventHelper.observeViewClicks(mTextContentView).map(NoValue.toNoValue())
    }

    fun observeExpanded(): io.reactivex.Observable<Boolean> {
        return subject
    }

    fun detachListener() {
        mTextContentView.setExpandCollapseClickListener(null)
    }

    fun hasCollapsedText(): Boolean {
        val readmore: String = mTextContentView.context.resources.getString(TextContentStrings.readMore)
        // Checks whether the text, followed by a space and the read-more label, fits within the
        // view.
        return TextFitUtils.fitsWithinView(mTextContentView, "$text $readmore")
    }

    fun unbind() {
        detachListener()
    }
}
