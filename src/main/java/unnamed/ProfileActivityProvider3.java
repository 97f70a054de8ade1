package unnamed;

import com.twitter.app.profiles.ProfileGraph;

public final class ProfileActivityProvider3 implements Provider3<ProfileGraph> {
    public static ProfileGraph provide(IntentArgs2 intentArgs){
        // Looks up the graph from the intent arguments and returns it through checkProvided.
        return ProviderUtils3.checkProvided(ProfileGraphProvider.getProfileGraph(intentArgs));
    }
}
