package unnamed;

import dagger.internal.Preconditions;

public final class ControllerProvider implements qag<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provide(VibePillView.Factory vibeFactory) {
    // View binder created from vibeFactory, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ViewBinderBindings.create(vibeFactory));
  }
}
