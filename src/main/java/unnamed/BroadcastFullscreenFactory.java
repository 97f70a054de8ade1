/*
 * Builds the broadcast content view from its fullscreen arguments and scribe association through
 * BroadcastProviders, and throws if the provider returns null.
 */
package unnamed;

import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs;
import dagger.internal.Preconditions;

public final class BroadcastFullscreenFactory implements Provider3<BroadcastContentView> {
	public static BroadcastContentView create(BroadcastFullscreenContentViewArgs contentViewArgs, ScribeAssociation2 scribeAssociation) {
		return Preconditions.checkNotNull(BroadcastProviders.provideContentView(contentViewArgs, scribeAssociation));

	}
}
