package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomPostSurveyArgs;
import dagger.internal.Preconditions;

public final class RoomPostSurveyArgsProvider
        implements Provider3<RoomPostSurveyArgs> {

    public static RoomPostSurveyArgs provide(IntentArgs2 intentArgs) {
        // Arguments built from intentArgs are checked through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(RoomPostSurveyArgsFactory.create(intentArgs));
    }
}
