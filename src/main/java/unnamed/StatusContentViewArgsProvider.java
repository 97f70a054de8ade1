package unnamed;

import com.twitter.creator.impl.status.StatusContentViewArgs;

public final class StatusContentViewArgsProvider implements qag<StatusContentViewArgs> {
  public static StatusContentViewArgs provide(IntentArgs2 intentArgs) {
    // Builds status content view args from intentArgs, passed through zss.d.
    return zss.d(StatusContentArgsProvider.create(intentArgs));
  }
}
