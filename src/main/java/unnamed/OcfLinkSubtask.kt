/*
 * Makes the subtask row clickable using the navigation link's label, and sends clicks to the
 * navigation handler. For timeline subtasks it also binds the optional link-options and rich-text
 * detail managers. All of this setup runs once, at construction, and the other collaborators are
 * passed to the base controller.
 */
package unnamed

import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter

/**
 * Subtask controller whose row navigates to the subtask's link when clicked.
 */
class OcfLinkSubtask(
        urtViewHelper: ClickableRow,
        viewHolder: SubtaskViewHolder,
        detailRichTextManagerFactory: DetailRichTextManagerFactory,
        navigationLinkManagerFactory: NavigationLinkManagerFactory,
        activityFinisher: ResultSink,
        subtaskProperties: SerializableRecord3,
        ocfRichTextProcessorHelper: TextViewBinder,
        navigationHandler: NavigationHandler,
        navigator: BackNavigationHandler,
        ocfEventReporter: OcfEventReporter,
        backButtonHandler: BackButtonController)
    : OcfSubtaskController(activityFinisher, subtaskProperties, ocfRichTextProcessorHelper, ocfEventReporter, navigationHandler, navigator, viewHolder, backButtonHandler) {

    init {
        // requireNotNull throws IllegalArgumentException if the subtask has no navigation link or
        // the link has no label, so construction fails instead of showing a row with no label.
        val navigationLink = requireNotNull(subtaskProperties.navigationLink)
        val navigationLabel = requireNotNull(navigationLink.label)
        urtViewHelper.setClickListener(navigationLabel) { navigationHandler.navigateToAction(navigationLink) }

        // Only TimelineSubtask properties carry these options, and each manager is created and
        // bound only when its options are non-null.
        if (subtaskProperties is TimelineSubtask) {
            subtaskProperties.navigationLinkOptions?.let { navigationLinkOptions ->
                navigationLinkManagerFactory.create(navigationLinkOptions).bind()
            }

            subtaskProperties.ocfDetailRichTextOptions?.let { ocfDetailRichTextOptions ->
                detailRichTextManagerFactory.create(ocfDetailRichTextOptions).bind()
            }
        }
    }
}
