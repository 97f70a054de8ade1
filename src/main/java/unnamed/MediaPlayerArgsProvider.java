package unnamed;

import com.twitter.aeromod.av.video.TwitterMediaPlayerArgs;

public final class MediaPlayerArgsProvider implements Provider3<TwitterMediaPlayerArgs> {
    public static TwitterMediaPlayerArgs provideMediaPlayerArgs(IntentArgs2 intentArgs) {
        // Reads the media player args from the intent args and checks them before returning.
        return ProviderUtils3.checkProvided(MediaPlayerArgsModule.fromIntentArgs(intentArgs));
    }
}
