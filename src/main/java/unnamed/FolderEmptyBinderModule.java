/*
 * Supplies two annotated binders for the folder-empty UI, each built on a new proxy of
 * FolderEmptyHost.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder;

public final class FolderEmptyBinderModule {

    /**
     * Forwards the args to the host's view delegate binding.
     */
    @BinderAnnotation(name="FolderEmpty", binder= WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> folderEmptyDelegateBinder(FolderEmptyArgs args) {
        return FolderEmptyHost.Companion.folderEmptyViewDelegateBinding(ProxyFactory.createProxy(FolderEmptyHost.class), args);
    }

    /**
     * Takes no args and uses the host's view-model binding instead.
     */
    @BinderAnnotation(name="FolderEmptyStub", binder= WeaverViewStubDelegateBinder.class)
    public static ViewBinder7<?, ?> folderEmptyStubDelegateBinder() {
        return FolderEmptyHost.Companion.folderEmptyViewModelBinding(ProxyFactory.createProxy(FolderEmptyHost.class));
    }

}
