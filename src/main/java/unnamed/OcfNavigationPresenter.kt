/*
 * Subtask controller that shows the content carried by navigation intents. It binds the retained
 * intent once at construction and then binds again on every new intent the activity receives, so
 * the view holder shows the latest intent. The remaining collaborators are passed unchanged to
 * OcfSubtaskController.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter

class OcfNavigationPresenter(
    retainedArgs: RetainedArgs,
    activityFinisher: ResultSink,
    lifecycleAwareActivity: LifecycleAwareActivity,
    properties: SubtaskProperties,
    ocfRichTextProcessorHelper: TextViewBinder,
    ocfEventReporter: OcfEventReporter,
    navigationHandler: NavigationHandler,
    navigator: BackNavigationHandler,
    private val viewHolder: OcfNavigationViewHolder,
    backButtonHandler: BackButtonController
) :
    OcfSubtaskController(
        activityFinisher,
        properties,
        ocfRichTextProcessorHelper,
        ocfEventReporter,
        navigationHandler,
        navigator,
        viewHolder,
        backButtonHandler
    ) {

    init {
        with(retainedArgs) {
            handleIntent(intent)
        }

        // The observer is registered in init, so intents that arrive after construction also
        // update the view. Calling super keeps the base observer's behaviour before the rebind.
        lifecycleAwareActivity.addOnNewIntentObserver(object : OnNewIntentObserver() {
            override fun onNewIntent(activity: Activity, newIntent: Intent) {
                super.onNewIntent(activity, newIntent)
                handleIntent(newIntent)
            }
        })
    }

    /**
     * Each call replaces whatever content is already bound, with no comparison against the
     * previous intent.
     */
    fun handleIntent(intent: Intent) {
        viewHolder.bindContent(NavigationIntentArgs.fromIntent(intent).content())
    }
}
