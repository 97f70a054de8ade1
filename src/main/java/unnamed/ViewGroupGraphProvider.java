/*
 * Supplies the view-to-holder mapper from ViewFactories2, and Dagger's checkNotNull throws if that
 * factory returns null.
 */
package unnamed;

import android.view.ViewGroup;
import dagger.internal.Preconditions;

public final class ViewGroupGraphProvider implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
    public static Mapper2<ViewGroup, AttachmentAware> provide() {
        return Preconditions.checkNotNull(ViewFactories2.viewToHolderFactory3());
    }
}
