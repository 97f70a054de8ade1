package unnamed;

import com.twitter.newsletters.NewsletterProfileModuleViewModel;
import dagger.internal.Preconditions;

/**
 * Binds the newsletter profile view model through a delegate registry.
 */
public final class NewsletterProfileProvider implements Provider2<ViewBinder7<?, ?>> {

  public static ViewBinder7<?, ?> provide(
      NewsletterProfileModuleViewModel newsletterProfileModuleViewModel) {
    return Preconditions.checkNotNullFromProvides(DelegateRegistryFactory.create(newsletterProfileModuleViewModel));
  }
}
