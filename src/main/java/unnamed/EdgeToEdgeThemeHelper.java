package unnamed;

import android.content.res.Resources;

public class EdgeToEdgeThemeHelper {

    /**
     * Applies the base style to the given theme, and the increased list margin overlay when it is
     * enabled.
     *
     * @param theme the theme to apply the styles to.
     */
    public static void applyTheme(Resources.Theme theme) {
        theme.applyStyle(getThemeResId(), true);

        // Increased list margin is only applied when media edge to edge is enabled.
        if (MediaCropConfig.isEdgeToEdgeEnabled()
                && FeatureSwitches.getInstance().isEnabled("media_edge_to_edge_android_increased_list_margin", false)) {
            theme.applyStyle(StyleIds.b, true);
        }
    }

    private static int getThemeResId() {
        return MediaCropConfig.isEdgeToEdgeEnabled()
                ? StyleIds.g
                : StyleIds.f;
    }
}
