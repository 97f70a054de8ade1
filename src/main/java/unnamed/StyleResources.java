package unnamed;

public final class StyleResources {
    /**
     * Resource id of a style. It is assigned once in the static initializer and never reassigned.
     */
    public static final int styleResId;

    /** The theme of the app's bottom sheet dialogs. */
    public static final int dialog_theme = R.style.BottomSheetDialogTheme;

    static {
        styleResId = 2131951935;
    }
}
