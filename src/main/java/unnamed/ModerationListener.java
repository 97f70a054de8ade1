/*
 * Declares dismiss, confirm and error callbacks, plus a four-value AutoDeleteMode enum.
 */
package unnamed;

public interface ModerationListener {
    enum AutoDeleteMode {
        None,
        AutoDelete,
        ViewerModeration,
        BroadcasterSurvey
    }

    void onDismiss();

    void onConfirm();

    void onError(String errorMessage);
}
