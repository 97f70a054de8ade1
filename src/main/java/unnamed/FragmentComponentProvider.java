/*
 * Gets a dialog creator from PopupViewModuleProvider's default createPopupViewFactory. A newly
 * created proxy of that interface serves as the receiver, and the completable is passed through.
 */
package unnamed;

import android.content.Context;

public final class FragmentComponentProvider {

    public static DialogCreator<Context, ActionableItem, ViewProvider7> provideRetainedDelegate(CompletableAction completable) {
        PopupViewModuleProvider delegateProxyFactory = ProxyFactory.createProxy(PopupViewModuleProvider.class);
        DialogCreator<Context, ActionableItem, ViewProvider7> retainedDelegate = PopupViewModuleProvider.DefaultImpls.createPopupViewFactory(delegateProxyFactory, completable);
        return retainedDelegate;
    }
}
