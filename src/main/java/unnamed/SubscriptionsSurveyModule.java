/*
 * Static factory that passes a BindingDeclarations proxy from ProxyFactory and the intent
 * arguments to the defaults' provideSurveyViewModel and returns its SurveyFragment unchanged.
 */
package unnamed;

import com.twitter.feature.subscriptions.ui.bottomsheet.survey.di.SubscriptionsSurveyRetainedObjectGraph;

public final class SubscriptionsSurveyModule {

    public static SurveyFragment createSurveyViewModel(IntentArgs2 args2) {
        return SubscriptionsSurveyRetainedObjectGraph.BindingDeclarations.defaults.provideSurveyViewModel(ProxyFactory.createProxy(SubscriptionsSurveyRetainedObjectGraph.BindingDeclarations.class), args2);
    }
}
