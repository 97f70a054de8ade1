/*
 * Interface for the component that holds focus. It takes, clears and moves focus, sends key events
 * both before and after input-method handling, and reports the focused rectangle when there is
 * one. Callbacks, a search handler and a root listener are installed through setters.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusOwnerImpl$modifier$1;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface FocusOwner extends FocusController {
    void clearFocus();

    boolean dispatchKeyEvent(@NonNull KeyEvent keyEvent);

    boolean dispatchPreImeKeyEvent(@NonNull KeyEvent keyEvent);

    @NonNull
    FocusOwnerImpl$modifier$1 getFocusModifier();

    /**
     * May return null, so callers must handle having no focused rectangle.
     */
    @Nullable
    FocusRect getFocusedRect();

    boolean moveFocus(@NonNull FocusMoveEvent focusMoveEvent);

    void requestFocus(@NonNull FocusTargetNode focusTargetNode);

    void setFocusCallback(@NonNull FocusCallback focusCallback);

    void setFocusSearchHandler(@NonNull FocusSearchHandler focusSearchHandler);

    void setFocusState(boolean z, boolean z2);

    void setRootListener(@NonNull RootListener rootListener);

    void takeFocus();
}
