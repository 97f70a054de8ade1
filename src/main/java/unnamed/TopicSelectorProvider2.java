/*
 * Provider3 binding for a Mapper2 from TopicSelectorItem to TopicSelectorAdapter. The layout
 * inflater, text view binder, topic selector args and OCF event reporter it needs all come from
 * the caller, and the result is rejected if null.
 */
package unnamed;

import android.view.LayoutInflater;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.topicselector.TopicSelectorItem;
import dagger.internal.Preconditions;

public final class TopicSelectorProvider2 implements Provider3<Mapper2<TopicSelectorItem, TopicSelectorAdapter>> {

    /**
     * Arguments go by position, in declared order, to TopicSelectorModule.provideTopicSelector;
     * the result passes through Preconditions.checkNotNull.
     */
    public static Mapper2<TopicSelectorItem, TopicSelectorAdapter> provideTopicSelector(
            LayoutInflater wallInfo,
            TextViewBinder imageLoader,
            TopicSelectorArgs runnable,
            OcfEventReporter messageContainer
    ) {
        return Preconditions.checkNotNull(TopicSelectorModule.provideTopicSelector(wallInfo, imageLoader, runnable, messageContainer));
    }
}
