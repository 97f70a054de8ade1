package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ControllerProvider implements Factory<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provide(VibePillView.Factory vibeFactory) {
    // View binder created from vibeFactory, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ViewBinderBindings.create(vibeFactory));
  }
}
