package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ViewHolderFactory2 implements qag<Transformer3<View, ItemViewHolder>> {
   /**
    * Both arguments are forwarded unchanged to the module. This factory stores nothing.
    */
   public static Transformer3<View, ItemViewHolder> provideViewHolderFactory(TweetInlineActionsListener tweetInlineActionsListener, MediaMapper mediaMapper) {
      return Preconditions.checkNotNullFromProvides(ViewHolderFactoryModule.provideViewHolderFactory(tweetInlineActionsListener, mediaMapper));
   }
}
