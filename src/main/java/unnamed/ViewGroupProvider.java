package unnamed;

import android.view.ViewGroup;
import dagger.internal.Preconditions;

public final class ViewGroupProvider implements qag<Mapper2<ViewGroup, AttachmentAware>> {

    /**
     * Passes the view-to-holder factory through Preconditions.checkNotNullFromProvides; it takes no inputs.
     */
    public static Mapper2<ViewGroup, AttachmentAware> provideViewGroupFactory() {
        return Preconditions.checkNotNullFromProvides(ViewFactories2.viewToHolderFactory1());
    }
}
