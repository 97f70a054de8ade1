/*
 * Sets up a business text-input content view and passes its result back. The launcher is
 * registered with the navigator once, in the constructor. Each launch builds the view arguments
 * from the input type, using BusinessInputTextLabels for the texts and InputTextMaxLengthResolver
 * for the length cap. Results are read through observeResult from that same launcher.
 */
package unnamed

import com.twitter.business.api.BusinessInputTextContentViewArgs
import com.twitter.business.api.BusinessInputTextContentViewResult
import com.twitter.business.api.BusinessInputTextType
import io.reactivex.Observable

class InputTextRouter(
    navigator: ResultNavigator<*>,
    private val valueSelector: BusinessInputTextLabels,
    private val characterLimiter: InputTextMaxLengthResolver
) {
    /**
     * This is registered once for each router, so observeResult and every launch share one
     * launcher.
     */
    private val resultLauncher = navigator
        .registerForResult(BusinessInputTextContentViewResult::class.java)

    fun observeResult(): Observable<BusinessInputTextContentViewResult> {
        return resultLauncher.observeResult()
    }

    fun launchContentView(type: BusinessInputTextType, startText: String?) {
        // Apart from the start text, every argument comes from the type alone, so two launches of
        // the same type differ only in their start text.
        resultLauncher.cancel(
            BusinessInputTextContentViewArgs(
                type,
                startText ?: "",
                valueSelector.getAccessibilityLabel(type),
                valueSelector.getHint(type),
                valueSelector.getTitle(type),
                characterLimiter.getMaxLength(type),
                valueSelector.getInputType(type),
                valueSelector.getDescription(type),
                valueSelector.getEmailErrorText(type)
            )
        )
    }
}
