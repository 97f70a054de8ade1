/*
 * Function that copies the model's current enabled state onto the first compose item. It does this
 * only when the model has a validity checker and that checker reports valid. It always returns
 * Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeFirstItemUpdater extends Lambda implements Function1 {
    public final ComposeScreenModel presenter;

    public ComposeFirstItemUpdater(ComposeScreenModel composeScreenModel) {
        super(1);
        this.presenter = composeScreenModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isValid;
        Boolean changed = (Boolean) obj;
        ComposeScreenModel composeScreenModel = this.presenter;
        ValidityChecker validityChecker = composeScreenModel.validityChecker;
        // A missing validity checker counts as invalid, so no item is touched.
        if (validityChecker != null) {
            isValid = validityChecker.isValid();
        } else {
            isValid = false;
        }
        if (isValid) {
            ArrayList composeItems = composeScreenModel.itemManager.composeItems;
            Intrinsics.checkNotNullExpressionValue(composeItems, "itemManager.composeItems");
            ComposeItem composeItem = (ComposeItem) CollectionUtils.firstOrNull(composeItems);
            // An empty item list leaves nothing to update.
            if (composeItem != null) {
                Boolean enabled = composeScreenModel.enabledState.getValue();
                // A null enabled value is treated as false, which disables the item.
                composeItem.content.item.enabled = enabled != null ? enabled.booleanValue() : false;
            }
        }
        return Unit.INSTANCE;
    }
}
