/*
 * One-argument function that takes an AccessType, stores it on the view model, and then tells the
 * callback whether access was given. Granted and any Partial value both count as access given, and
 * Denied counts as refused. Any other value is stored on the view model but leaves the callback
 * alone.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccessTypeHandler extends Lambda implements Function1 {
    public final AccessTypeViewModel viewModel;
    public final Callback callback;

    public AccessTypeHandler(AccessTypeViewModel viewModel, Callback callback) {
        super(1);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        AccessType accessType = (AccessType) obj;
        Intrinsics.checkNotNullExpressionValue(accessType, "accessType");
        viewModel.accessType = accessType;
        boolean granted = Intrinsics.areEqual(accessType, AccessType.Granted.INSTANCE) || (accessType instanceof AccessType.Partial);
        Callback callback = this.callback;
        if (granted) {
            AccessTypeViewModel.applyAccess(callback, true);
        } else if (Intrinsics.areEqual(accessType, AccessType.Denied.INSTANCE)) {
            AccessTypeViewModel.applyAccess(callback, false);
        }
        return Unit.INSTANCE;
    }
}
