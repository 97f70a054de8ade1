package unnamed;

public final class ControllerProvider implements qag<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provide(VibePillView.Factory vibeFactory) {
    // View binder created from vibeFactory, passed through zss.d.
    return zss.d(ViewBinderBindings.create(vibeFactory));
  }
}
