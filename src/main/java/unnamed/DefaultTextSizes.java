package unnamed;

import com.twitter.app.TwitterApplication;

/**
 * The text size that content is shown at by default, in pixels.
 */
public final class DefaultTextSizes {
    private DefaultTextSizes() {
    }

    public static float defaultSize() {
        return TwitterApplication.getAppContext().getResources().getDimension(DimenRes.default_text_size);
    }
}
