package unnamed;

import com.twitter.newsletters.NewsletterProfileModuleViewModel;

/**
 * Binds the newsletter profile view model through a delegate registry.
 */
public final class NewsletterProfileProvider implements Provider2<ComponentBinding<?, ?>> {

  public static ComponentBinding<?, ?> provide(
      NewsletterProfileModuleViewModel newsletterProfileModuleViewModel) {
    return ProviderUtils.wrap(DelegateRegistryFactory.create(newsletterProfileModuleViewModel));
  }
}
