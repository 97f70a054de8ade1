/*
 * Maps an ItemCardView to its ItemCardBase host through ItemCardModule; a null result fails
 * checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewHostFactory implements Provider3<ItemCardBase<? super UnifiedCardBindData>> {
    public static ItemCardBase<? super UnifiedCardBindData> provideViewHost(ItemCardView controller) {
        return Preconditions.checkNotNull(ItemCardModule.provideViewHost(controller));
    }
}
