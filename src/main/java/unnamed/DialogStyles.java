package unnamed;

/**
 * The dialog themes that dialog fragments are given.
 */
public final class DialogStyles {
    public static final int bottomSheet = R.style.BottomSheetDialogTheme;

    private DialogStyles() {
    }
}
