package unnamed;

import com.twitter.app.profiles.ProfileGraph;
import dagger.internal.Preconditions;

public final class ProfileActivityProvider3 implements Provider3<ProfileGraph> {
    public static ProfileGraph provide(IntentArgs2 intentArgs){
        // Looks up the graph from the intent arguments and returns it through checkProvided.
        return Preconditions.checkNotNullFromProvides(ProfileGraphProvider.getProfileGraph(intentArgs));
    }
}
