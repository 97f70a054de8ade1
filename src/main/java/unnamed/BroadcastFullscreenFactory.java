package unnamed;

import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs;

public final class BroadcastFullscreenFactory implements Provider3<BroadcastContentView> {
	public static BroadcastContentView create(BroadcastFullscreenContentViewArgs contentViewArgs, ScribeAssociation2 scribeAssociation) {
		// Stateless static entry point that wraps the provider call and adds nothing.
		return ProviderUtils3.checkNotNull(BroadcastProviders.provideContentView(contentViewArgs, scribeAssociation));

	}
}
