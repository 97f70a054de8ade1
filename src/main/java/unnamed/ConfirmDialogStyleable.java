package unnamed;

/** The theme attributes that a confirm dialog reads (R.styleable.ConfirmDialog): a tap outside dismisses it, its enter animation. */
public final class ConfirmDialogStyleable {
    public static final int[] attrs = R.styleable.ConfirmDialog;
    public static final int dismissOnOutsideTap = R.styleable.ConfirmDialog_dismissOnOutsideTap;
    public static final int enterAnimation = R.styleable.ConfirmDialog_enterAnimation;

    private ConfirmDialogStyleable() {
    }
}
