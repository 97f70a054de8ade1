package unnamed;

import android.view.ViewGroup;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewGroupProvider implements Factory<Mapper2<ViewGroup, AttachmentAware>> {

    /**
     * Passes the view-to-holder factory through Preconditions.checkNotNullFromProvides; it takes no inputs.
     */
    public static Mapper2<ViewGroup, AttachmentAware> provideViewGroupFactory() {
        return Preconditions.checkNotNullFromProvides(ViewFactories2.viewToHolderFactory1());
    }
}
