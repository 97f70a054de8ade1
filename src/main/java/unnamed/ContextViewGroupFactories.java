/*
 * Provides two mappers under the same annotation value 11: one creates a ViewGroup from a Context,
 * the other binds a ViewGroup to an AttachmentAware through the given FragmentAttachmentBinder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ContextViewGroupFactories {

    @ProvidesViewGroup(value = 11)
    public static Mapper2<Context, ViewGroup> createViewGroupFactory() {
        return ViewGroupFactories.contextFactory();
    }

    @ProvidesViewGroupBinding(value = 11)
    public static Mapper2<ViewGroup, AttachmentAware> createViewGroupBindingFactory(FragmentAttachmentBinder fragmentAttachmentBinder) {
        return ViewGroupFactories.bindingFactory(fragmentAttachmentBinder);
    }
}
