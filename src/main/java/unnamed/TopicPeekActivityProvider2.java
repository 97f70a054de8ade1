package unnamed;

import android.app.Activity;

import com.twitter.aeromod.topics.peek.activity.TopicPeekActivity;

public final class TopicPeekActivityProvider2 implements Provider3<TopicPeekActivity> {
   public static TopicPeekActivity provide(Activity activity) {
      // The module's activity goes through requireNonNull before it is returned.
      return ProviderUtils3.requireNonNull(TopicPeekActivityProvider.provideActivity(activity));
   }
}
