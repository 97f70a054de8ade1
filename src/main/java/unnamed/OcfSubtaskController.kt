/*
 * Base wiring for a subtask screen: the constructor binds the held view's content and text,
 * installs back-button and back-navigation handling, then reports impressions. The back button
 * cancels the flow when it is finished, and otherwise clears the reporter and flushes the result
 * sink. The extra navigator callback is registered only while the flow is unfinished; it flushes
 * the sink and returns true.
 */
package unnamed

import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter

abstract class OcfSubtaskController protected constructor(
    activityFinisher: ResultSink,
    subtaskProperties: SerializableRecord3,
    ocfRichTextProcessorHelper: TextViewBinder,
    ocfEventReporter: OcfEventReporter,
    navigationHandler: NavigationHandler,
    navigator: BackNavigationHandler,
    subtaskViewHolder: SubtaskViewHolder,
    backButtonHandler: BackButtonController
) : ItemHost {
    private val activityFinisher: ResultSink
    private val subtaskContent: ComposeResult

    init {
        this.activityFinisher = activityFinisher
        // getBinder returns this one wrapper, built from the held view.
        this.subtaskContent = ComposeResult.create(subtaskViewHolder.heldView)

        SubtaskBinder(subtaskViewHolder, subtaskProperties, ocfRichTextProcessorHelper)

        backButtonHandler.bindButton(subtaskViewHolder.heldView, subtaskProperties.version) {
            if (navigationHandler.isFlowFinished) {
                navigationHandler.cancelFlow()
            } else {
                navigationHandler.clearReporter()
                this.activityFinisher.flush()
            }
        }
        if (!navigationHandler.isFlowFinished) {
            navigator.addCallback {
                this.activityFinisher.flush()
                true
            }
        }
        ocfEventReporter.reportImpressions()
    }

    override fun getBinder(): ComposeResult {
        return subtaskContent
    }
}
