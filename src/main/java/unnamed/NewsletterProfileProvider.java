package unnamed;

import com.twitter.newsletters.NewsletterProfileModuleViewModel;

/**
 * Binds the newsletter profile view model through a delegate registry.
 */
public final class NewsletterProfileProvider implements Provider2<ViewBinder7<?, ?>> {

  public static ViewBinder7<?, ?> provide(
      NewsletterProfileModuleViewModel newsletterProfileModuleViewModel) {
    return ProviderUtils.wrap(DelegateRegistryFactory.create(newsletterProfileModuleViewModel));
  }
}
