/*
 * Provides the topic selector host created for an activity; checkNotNull makes a null factory
 * result fail with an exception instead of being injected.
 */
package unnamed;

import android.app.Activity;

import com.twitter.onboarding.ocf.topicselector.TopicSelectorHost;
import dagger.internal.Preconditions;

// 兴趣选择器
public final class TopicSelectorProvider implements ProviderFactory<TopicSelectorHost> {

  public static TopicSelectorHost provideTopicSelector(Activity activity) {
    return Preconditions.checkNotNull(TopicSelectorFactory.create(activity));
  }
}
