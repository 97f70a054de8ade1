/*
 * Dagger provider that obtains the topic peek activity from a plain activity through its module,
 * and throws if the module returns null.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.topics.peek.activity.TopicPeekActivity;
import dagger.internal.Preconditions;

public final class TopicPeekActivityProvider2 implements Provider3<TopicPeekActivity> {
   public static TopicPeekActivity provide(Activity activity) {
      return Preconditions.checkNotNull(TopicPeekActivityProvider.provideActivity(activity));
   }
}
