package unnamed;

public final class MediaPreviewProvider implements Provider3<MediaPreview> {
	public MediaPreviewProvider() {
	}

	/**
	 * Forwards all four arguments unchanged to ViewFinders.createPreview, then through
	 * ProviderUtils3.nonNull.
	 */
	public static MediaPreview provide(androidx.fragment.app.FragmentActivity host, PermissionUtil permissionUtil, String s, Integer i) {
		return (MediaPreview)ProviderUtils3.nonNull(ViewFinders.createPreview(host, permissionUtil, s, i));
	}
}
