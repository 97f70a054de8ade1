package unnamed;

/**
 * Style resources that screens set on their dialogs.
 */
public final class ThemeStyles {

    public static final int dialogTheme = R.style.DialogTheme;

    private ThemeStyles() {
    }
}
