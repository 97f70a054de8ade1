/*
 * Holds a confirm dialog's content as nine values set once by the constructor and never changed.
 * Title, message and both button labels each come as a text and a resource id. The has methods
 * tell a caller which is set, by null for text and 0 for a resource, and the get methods return
 * the value as stored.
 */
package unnamed;

/**
 * What a confirm dialog (BaseConfirmDialogFragment) shows: its title, message and two buttons' texts, each as
 * literal text (null: none) or a string resource (0: none), and its icon (0: none).
 */
public final class ConfirmDialogContent {
    private final CharSequence title;
    private final int titleRes;
    private final CharSequence message;
    private final int messageRes;
    private final CharSequence positiveText;
    private final int positiveTextRes;
    private final CharSequence negativeText;
    private final int negativeTextRes;
    private final int iconRes;

    /**
     * Nothing is checked here: a caller may set both the text and the resource of one part, or
     * neither, and each has method then answers independently, leaving the reader to decide which
     * wins.
     */
    public ConfirmDialogContent(CharSequence title, int titleRes, CharSequence message, int messageRes,
            CharSequence positiveText, int positiveTextRes, CharSequence negativeText, int negativeTextRes, int iconRes) {
        this.title = title;
        this.titleRes = titleRes;
        this.message = message;
        this.messageRes = messageRes;
        this.positiveText = positiveText;
        this.positiveTextRes = positiveTextRes;
        this.negativeText = negativeText;
        this.negativeTextRes = negativeTextRes;
        this.iconRes = iconRes;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * A value of 0 counts as no resource, since Android never assigns 0 as a valid resource id.
     */
    public boolean hasTitleRes() {
        return titleRes != 0;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public CharSequence getMessage() {
        return message;
    }

    public boolean hasMessageRes() {
        return messageRes != 0;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public boolean hasPositiveText() {
        return positiveText != null;
    }

    public CharSequence getPositiveText() {
        return positiveText;
    }

    public boolean hasPositiveTextRes() {
        return positiveTextRes != 0;
    }

    public int getPositiveTextRes() {
        return positiveTextRes;
    }

    public boolean hasNegativeText() {
        return negativeText != null;
    }

    public CharSequence getNegativeText() {
        return negativeText;
    }

    public boolean hasNegativeTextRes() {
        return negativeTextRes != 0;
    }

    public int getNegativeTextRes() {
        return negativeTextRes;
    }

    /**
     * The icon has no text form, only a resource id, so hasIcon reads iconRes alone.
     */
    public boolean hasIcon() {
        return iconRes != 0;
    }

    public int getIconRes() {
        return iconRes;
    }
}
