package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomRecordingPromptArgs;

public final class RoomRecordingPromptArgsProvider implements Provider3<RoomRecordingPromptArgs> {
   public static RoomRecordingPromptArgs provideArgs(IntentArgs2 args) {
      return ProviderUtils3.requireProvided(RoomRecordingPromptArgsProvider2.create(args));
   }
}
