/*
 * Composer listener that adds callbacks for a finished result and for cancellation.
 */
package unnamed;

public interface ComposerListener extends ComposerController.Listener {
    void onResult(ComposerResult result);

    void onCancel();
}
