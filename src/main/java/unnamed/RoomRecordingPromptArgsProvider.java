/*
 * Builds room recording prompt arguments from intent arguments via
 * RoomRecordingPromptArgsProvider2, failing Dagger's null check if creation yields null.
 */
package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomRecordingPromptArgs;
import dagger.internal.Preconditions;

public final class RoomRecordingPromptArgsProvider implements Provider3<RoomRecordingPromptArgs> {
   public static RoomRecordingPromptArgs provideArgs(IntentArgs2 args) {
      return Preconditions.checkNotNullFromProvides(RoomRecordingPromptArgsProvider2.create(args));
   }
}
