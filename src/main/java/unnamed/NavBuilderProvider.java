/*
 * Supplies the factory returned by TweetViewBindings.createTweetAccessibilityBinder, rejecting
 * null through Dagger's Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavBuilderProvider implements Provider3<TweetViewLayoutController.TweetViewControllerFactory> {
  public static TweetViewLayoutController.TweetViewControllerFactory provide() {
    return Preconditions.checkNotNull(TweetViewBindings.createTweetAccessibilityBinder());
  }
}
