/*
 * Declares no members of its own; it only joins five interfaces, among them the subscriptions
 * survey retained object graph, into one type.
 */
package unnamed;

import com.twitter.feature.subscriptions.ui.bottomsheet.survey.di.SubscriptionsSurveyRetainedObjectGraph;

public interface SubscriptionsSurveyGraph extends
        StateProvider6,
        GraphModule2,
        GraphScope,
        SurveyGraphComponent,
        SubscriptionsSurveyRetainedObjectGraph {

}
