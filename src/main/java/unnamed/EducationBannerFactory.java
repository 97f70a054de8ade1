/*
 * Static factory, keyed by its annotation to WeaverViewDelegateBinder and "EducationBanner", that
 * builds the view binder by handing a proxied ViewBindingHost, the callback and the user
 * identifier to bindPresenter.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.util.user.UserIdentifier;

public final class EducationBannerFactory {
    @ViewBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "EducationBanner")
    public static ViewBinder7<?, ?> createEducationBanner(StringListCallback stringListCallback, UserIdentifier userIdentifier) {
        return ViewBindingHost.ViewBinder.bindPresenter(ProxyFactory.createProxy(ViewBindingHost.class), stringListCallback, userIdentifier);
    }
}
