package unnamed;

import dagger.internal.Preconditions;

public final class ProfileMapperProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Returns the view delegate built from the given factory, passed through
   * Preconditions.checkNotNull.
   */
  public static ViewBinder7<?, ?> provideMapper(final FragmentHost.FragmentHostFactory dms) {
    return Preconditions.checkNotNull(UndoTweetSettingsModule.createViewDelegate(dms));
  }
}
