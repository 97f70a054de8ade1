/*
 * One-argument function that pushes the Apple app icon and app name from a MobileAppViewState into
 * the delegate's apple icon container, tagged with the APPLE platform type, and then returns Unit.
 * It keeps the delegate it was built with and reads the state afresh on each call.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.mobileappmodule.MobileAppModuleViewDelegate;
import com.twitter.business.moduleconfiguration.mobileappmodule.util.inputtext.MobileAppPlatformType;
import com.twitter.media.ui.fresco.FrescoMediaImageView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AppleIconBinder
extends Lambda
implements Function1 {
    public final MobileAppModuleViewDelegate host;

    public AppleIconBinder(MobileAppModuleViewDelegate delegate) {
        super(1);
        this.host = delegate;
    }

    @Override
    public final Object invoke(Object o) {
        MobileAppViewState state = (MobileAppViewState) o;
        Intrinsics.checkNotNullParameter(state, "$this$distinct");
        MobileAppModuleViewDelegate delegate = this.host;
        FrescoMediaImageView frescoMediaImageView = delegate.appleAppIconContainer;
        // A null container fails here with a Kotlin null-check exception, before any binding
        // happens.
        Intrinsics.checkNotNullExpressionValue(frescoMediaImageView, "appleAppIconContainer");
        MobileAppPlatformType mobileAppPlatformType = MobileAppPlatformType.APPLE;
        MobileAppModuleViewDelegate.bindAppIcon(delegate, frescoMediaImageView, state.appleAppIcon, state.appleAppName, mobileAppPlatformType);
        return Unit.INSTANCE;
    }
}
