/*
 * Gets a View-to-ItemViewHolder transformer from ViewHolderFactoryModule, built from the inline
 * actions listener and media mapper, and returns it through
 * Preconditions.checkNotNullFromProvides, which throws on null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewHolderFactory2 implements Factory<Transformer3<View, ItemViewHolder>> {
   public static Transformer3<View, ItemViewHolder> provideViewHolderFactory(TweetInlineActionsListener tweetInlineActionsListener, MediaMapper mediaMapper) {
      return Preconditions.checkNotNullFromProvides(ViewHolderFactoryModule.provideViewHolderFactory(tweetInlineActionsListener, mediaMapper));
   }
}
