package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProvider6 implements Provider3<TransitionAnimations>  {
   public static TransitionAnimations provide() {
      // Each call asks the module again; this class caches nothing.
      return Preconditions.checkNotNull(TransitionAnimationsModule.provideTransitionAnimations());
   }
}
