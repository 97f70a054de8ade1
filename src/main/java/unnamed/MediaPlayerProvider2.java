/*
 * Supplies the ScribeAssociation2 that MediaPlayerGraphModule derives from media player arguments.
 * A null result from the module raises an exception instead of being returned.
 */
package unnamed;

import com.twitter.aeromod.av.video.TwitterMediaPlayerArgs;
import dagger.internal.Preconditions;

public final class MediaPlayerProvider2 implements Provider3<ScribeAssociation2> {
	public static ScribeAssociation2 provide(TwitterMediaPlayerArgs twitterMediaPlayerArgs) {
		return Preconditions.<ScribeAssociation2>checkNotNull(MediaPlayerGraphModule.provide(twitterMediaPlayerArgs));
	}
}
