package unnamed;

import android.view.LayoutInflater;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.topicselector.TopicSelectorItem;

public final class TopicSelectorProvider2 implements Provider3<Mapper2<TopicSelectorItem, TopicSelectorAdapter>> {

    /**
     * Arguments go by position, in declared order, to TopicSelectorModule.provideTopicSelector;
     * the result passes through ProviderUtils3.requireNonNull.
     */
    public static Mapper2<TopicSelectorItem, TopicSelectorAdapter> provideTopicSelector(
            LayoutInflater wallInfo,
            TextViewBinder imageLoader,
            TopicSelectorArgs runnable,
            OcfEventReporter messageContainer
    ) {
        return ProviderUtils3.requireNonNull(TopicSelectorModule.provideTopicSelector(wallInfo, imageLoader, runnable, messageContainer));
    }
}
