/*
 * Property reference to ConsumptionPreviewViewState.hasError, shared as the single INSTANCE; get
 * casts its argument and returns the boolean field boxed.
 */
package unnamed;

import com.twitter.rooms.ui.core.consumptionpreview.ConsumptionPreviewViewState;
import androidx.annotation.Nullable;

public final class HasErrorPropertyReference extends eul {
    public static final HasErrorPropertyReference INSTANCE = new HasErrorPropertyReference();

    public HasErrorPropertyReference() {
        super(0, ConsumptionPreviewViewState.class, "hasError", "getHasError()Z");
    }

    @Override
    @Nullable
    public Object get(@Nullable Object obj) {
        return ((ConsumptionPreviewViewState) obj).hasError;
    }
}
