package unnamed;

/**
 * Resource ids that its callers name, as R holds them: the full-screen image's save texts.
 */
public final class ProfileStrings {

    public static final int savingImage = R.string.image_saving;
    public static final int imageSaved = R.string.image_saved;
    public static final int imageSaveFailed = R.string.image_save_failed;
    public static final int storagePermissionRationale = R.string.image_storage_permission;
    public static final int storagePermissionRationaleOwner = R.string.image_storage_permission_owner;

    private ProfileStrings() {
    }
}
