/*
 * Static factories that delegate OCF choice wiring to OcfChoiceModule. One returns a choice
 * listener. The other builds a DmSearchAdapterSpec for ChoiceItem from four binder providers, a
 * record, a user selection presenter and an event reporter, passing every argument through in the
 * same order.
 */
package unnamed;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;

public final class OcfProviders {

    public static ChoiceListener<ChoiceItem> provideBaseOcf() {
        return OcfChoiceModule.createChoiceListener();
    }

    public static DmSearchAdapterSpec<ChoiceItem> provideOcf(Provider4<UserRowBinder> appVersionUtils, Provider4<ToggleItemViewBinder> appConfig, Provider4<ChoiceItemViewBinder> trustyContextProvider, Provider4<ChoiceItemDependency> dmConversationComponentProvider, SerializableRecord3 cardRepositoryArg2, UserSelectionPresenter twitterPNTransformer,
            OcfEventReporter buildTypeHelper) {
        return OcfChoiceModule.createChoiceSelection(appVersionUtils, appConfig, trustyContextProvider, dmConversationComponentProvider, cardRepositoryArg2, twitterPNTransformer, buildTypeHelper);
    }
}
