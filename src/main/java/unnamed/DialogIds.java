package unnamed;

/** The views of a confirm dialog (BaseConfirmDialogFragment): its content container, buttons, icon and texts. */
public final class DialogIds {
    public static final int container = R.id.container;
    public static final int positiveButton = R.id.positive_button;
    public static final int negativeButton = R.id.negative_button;
    public static final int closeButton = R.id.close_button;
    public static final int icon = R.id.icon;
    public static final int title = R.id.title;
    public static final int message = R.id.message;

    private DialogIds() {
    }
}
