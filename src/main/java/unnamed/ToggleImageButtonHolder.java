/*
 * Wraps a ToggleImageButton and lazily exposes an observable of its checked-state changes.
 */
package unnamed;

import com.twitter.ui.widget.ToggleImageButton;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleImageButtonHolder implements ViewWrapper<ToggleImageButton> {
    @NonNull
    public static final ToggleImageButtonHolder.Companion Companion = new ToggleImageButtonHolder.Companion();

    /**
     * Shared ToggleTransform built with argument 1, held at class level.
     */
    @NonNull
    public static final ToggleTransform TOGGLE_TRANSFORM = new ToggleTransform(1);

    @NonNull
    public final ToggleImageButton toggle;
    @NonNull
    public final LazyValue checkedState;

    public ToggleImageButtonHolder(@NonNull ToggleImageButton toggle) {
        Intrinsics.checkNotNullParameter(toggle, "toggle");
        this.toggle = toggle;

        // Reads the toggle through the enclosing holder, so it always uses the button this holder
        // was built with.
        final class CheckedStateProvider extends Lambda implements Function0 {
            public CheckedStateProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ToggleImageButton toggleButton = ToggleImageButtonHolder.this.toggle;
                Object checkedChanges = ToggleViewObservables.checkedChanges(toggleButton);
                return checkedChanges;
            }
        }

        // The observable is created on first access to checkedState and reused afterwards, so no
        // listener is attached until then.
        this.checkedState = LazyFactory.create(new CheckedStateProvider());
    }

    public static final class Companion {
    }
}
