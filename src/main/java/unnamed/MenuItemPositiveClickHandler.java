/*
 * Dialog click handler that answers a click by dispatching a Positive result carrying the user of
 * the bound profile menu item.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MenuItemPositiveClickHandler extends Lambda implements Function1 {
    public final DialogResultDispatcher sink;
    public final ProfileMenuItem menuItemHolder;

    public MenuItemPositiveClickHandler(DialogResultDispatcher dispatcher, ProfileMenuItem menuItem) {
        super(1);
        this.sink = dispatcher;
        this.menuItemHolder = menuItem;
    }

    @Override
    public Object invoke(Object it) {
        DialogClickEvent clickEvent = (DialogClickEvent) it;
        Intrinsics.checkNotNullParameter(clickEvent, "it");
        DialogResult result = DialogResult.Positive;
        // The stored menu item is cast to ProfileMenuItem.UserEntry, so binding any other kind of
        // menu item fails with ClassCastException on click; the click event itself is only
        // null-checked.
        UserModel user = ((ProfileMenuItem.UserEntry) this.menuItemHolder).user.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "menuItem.user.user");
        MenuResultAction.UserSelected intentAction = new MenuResultAction.UserSelected(user);
        sink.dispatch(result, intentAction);
        return Unit.INSTANCE;
    }
}
