package unnamed;

import com.twitter.rooms.subsystem.api.args.RoomPostSurveyArgs;

public final class RoomPostSurveyArgsProvider
        implements Provider3<RoomPostSurveyArgs> {

    public static RoomPostSurveyArgs provide(IntentArgs2 intentArgs) {
        // Arguments built from intentArgs are checked through ProvisionChecks.checkNotNull.
        return ProvisionChecks.checkNotNull(RoomPostSurveyArgsFactory.create(intentArgs));
    }
}
