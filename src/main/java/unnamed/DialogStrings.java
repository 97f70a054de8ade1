/*
 * Gathers nine string resource ids: a confirm, message and title id for each of the error, info
 * and retry dialogs.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class DialogStrings {

    /**
     * Each field copies the R.string id named with a dialog_ prefix; it is an id to resolve, not
     * the text.
     */
    public static final int error_confirm = R.string.dialog_error_confirm;
    public static final int error_message = R.string.dialog_error_message;
    public static final int error_title = R.string.dialog_error_title;
    public static final int info_confirm = R.string.dialog_info_confirm;
    public static final int info_message = R.string.dialog_info_message;
    public static final int info_title = R.string.dialog_info_title;
    public static final int retry_confirm = R.string.dialog_retry_confirm;
    public static final int retry_message = R.string.dialog_retry_message;
    public static final int retry_title = R.string.dialog_retry_title;

    private DialogStrings() {
    }
}
