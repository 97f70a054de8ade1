/*
 * Provides a SurveyFragment from SubscriptionsSurveyModule.createSurveyViewModel and passes it
 * through Dagger's checkNotNullFromProvides, which rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ContentProviderFactory implements InstanceFactory<SurveyFragment> {
    public static SurveyFragment create(SurveyArgs args) {
        SurveyFragment surveyFragmentCreateSurveyViewModel = SubscriptionsSurveyModule.createSurveyViewModel(args);
        return Preconditions.checkNotNullFromProvides(surveyFragmentCreateSurveyViewModel);
    }
}
