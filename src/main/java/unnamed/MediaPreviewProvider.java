package unnamed;

import dagger.internal.Preconditions;

public final class MediaPreviewProvider implements Provider3<MediaPreview> {
	public MediaPreviewProvider() {
	}

	/**
	 * Forwards all four arguments unchanged to ViewFinders.createPreview, then through
	 * Preconditions.checkNotNull.
	 */
	public static MediaPreview provide(androidx.fragment.app.FragmentActivity host, PermissionUtil permissionUtil, String s, Integer i) {
		return (MediaPreview)Preconditions.checkNotNull(ViewFinders.createPreview(host, permissionUtil, s, i));
	}
}
