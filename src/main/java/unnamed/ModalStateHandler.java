/*
 * Function that forwards sheet events to the presenter. An expanded event calls onExpanded(false,
 * true) and a collapsed event calls onCollapsed(false, true). An event equal to neither singleton
 * is ignored, and the function always returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModalStateHandler extends Lambda implements Function1 {
    public final SheetPresenter presenter;

    public ModalStateHandler(SheetPresenter sheetPresenter) {
        super(1);
        this.presenter = sheetPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        SheetEvent sheetEvent = (SheetEvent) obj;
        boolean expanded = Intrinsics.areEqual(sheetEvent, SheetExpandedEvent.INSTANCE);
        SheetPresenter sheetPresenter = this.presenter;
        if (expanded) {
            sheetPresenter.onExpanded(false, true);
        } else if (Intrinsics.areEqual(sheetEvent, SheetCollapsedEvent.INSTANCE)) {
            sheetPresenter.onCollapsed(false, true);
        }
        return Unit.INSTANCE;
    }
}
