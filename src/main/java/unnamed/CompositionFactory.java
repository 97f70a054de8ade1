/*
 * Static factory that builds a CompositionController from its five dependencies, passing them to
 * the constructor in the order received and adding no checks of its own.
 */
package unnamed;

import android.content.Context;

public final class CompositionFactory implements Provider3<CompositionController> {
  public static CompositionController newInstance(
      Context context,
      RequestDispatcher requestDispatcher,
      UserManager userManager,
      UserScopedLookup<ScopedViewModel> userScopedViewModelLookup,
      NotificationSettingsLoader notificationSettingsLoader) {
    return new CompositionController(
        context,
        requestDispatcher,
        userManager,
        userScopedViewModelLookup,
        notificationSettingsLoader);
  }
}
