package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class SensitiveMediaStrings {

    public static final int sensitive_media_label = R.string.sensitive_media_label;

    private SensitiveMediaStrings() {
    }
}
