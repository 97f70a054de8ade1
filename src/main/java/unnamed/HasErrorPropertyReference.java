package unnamed;

import com.twitter.rooms.ui.core.consumptionpreview.ConsumptionPreviewViewState;

/**
 * Property reference for ConsumptionPreviewViewState.hasError; the "Z" descriptor marks a boolean,
 * which get returns boxed.
 */
public final class HasErrorPropertyReference extends eul {
    public static final HasErrorPropertyReference INSTANCE = new HasErrorPropertyReference();

    public HasErrorPropertyReference() {
        super(0, ConsumptionPreviewViewState.class, "hasError", "getHasError()Z");
    }

    @Override
    @o4j
    public Object get(@o4j Object obj) {
        return ((ConsumptionPreviewViewState) obj).hasError;
    }
}
