package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusOwnerImpl$modifier$1;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.annotation.Nullable;

/**
 * The focus interface extends FocusController with key dispatch, focus movement, focus requests,
 * and the callbacks and handlers the focus system reports to.
 */
public interface FocusOwner extends FocusController {
    void clearFocus();

    boolean dispatchKeyEvent(@nsi KeyEvent keyEvent);

    boolean dispatchPreImeKeyEvent(@nsi KeyEvent keyEvent);

    @nsi
    FocusOwnerImpl$modifier$1 getFocusModifier();

    @Nullable
    FocusRect getFocusedRect();

    boolean moveFocus(@nsi FocusMoveEvent focusMoveEvent);

    void requestFocus(@nsi FocusTargetNode focusTargetNode);

    void setFocusCallback(@nsi FocusCallback focusCallback);

    void setFocusSearchHandler(@nsi FocusSearchHandler focusSearchHandler);

    void setFocusState(boolean z, boolean z2);

    void setRootListener(@nsi RootListener rootListener);

    void takeFocus();
}
