package unnamed;

import android.view.ViewGroup;

public final class ViewGroupProvider implements qag<Mapper2<ViewGroup, AttachmentAware>> {

    /**
     * Passes the view-to-holder factory through zss.d; it takes no inputs.
     */
    public static Mapper2<ViewGroup, AttachmentAware> provideViewGroupFactory() {
        return zss.d(ViewFactories2.viewToHolderFactory1());
    }
}
