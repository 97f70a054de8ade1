package unnamed;

import com.twitter.creator.impl.status.StatusContentViewArgs;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StatusContentViewArgsProvider implements Factory<StatusContentViewArgs> {
  public static StatusContentViewArgs provide(IntentArgs2 intentArgs) {
    // Builds status content view args from intentArgs, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(StatusContentArgsProvider.create(intentArgs));
  }
}
