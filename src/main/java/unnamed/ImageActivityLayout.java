package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ImageActivityLayout {

    public static final int content = R.layout.image_activity_content;

    private ImageActivityLayout() {
    }
}
