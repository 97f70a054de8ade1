package unnamed;

import dagger.internal.Preconditions;

/**
 * A provider of {@link MapsResult} objects.
 */
public final class MapsProvider implements Provider3<MapsResult> {

  /**
   * Provide the {@link MapsResult}.
   */
  public static MapsResult provide(MapsSettings maps) {
    // Nothing is cached, so each call creates and checks a new instance.
    MapsResult instance = Preconditions.checkNotNullFromProvides(maps);
    return Preconditions.checkNotNull(instance);
  }
}
