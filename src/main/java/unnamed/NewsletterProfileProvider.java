/*
 * Builds a view binder for the newsletter profile module by passing its view model to
 * DelegateRegistryFactory. A null result is rejected, as a provides method requires.
 */
package unnamed;

import com.twitter.newsletters.NewsletterProfileModuleViewModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsletterProfileProvider implements Provider<ViewBinder7<?, ?>> {

  public static ViewBinder7<?, ?> provide(
      NewsletterProfileModuleViewModel newsletterProfileModuleViewModel) {
    return Preconditions.checkNotNullFromProvides(DelegateRegistryFactory.create(newsletterProfileModuleViewModel));
  }
}
