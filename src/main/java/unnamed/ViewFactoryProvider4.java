package unnamed;

import android.view.ViewGroup;
import dagger.internal.Preconditions;

public final class ViewFactoryProvider4 implements BaseFlowProvider<Mapper2<ViewGroup, AttachmentAware>> {
    public static Mapper2<ViewGroup, AttachmentAware> provideViewFactory(BitmapSnapshotCache impl,
                                                                         ComposeLauncher impl2,
                                                                         EventRelay4 impl3) {
        // Forwards the three implementations, in order, to ViewFactories2.viewToHolderFactory2 and
        // passes the result through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ViewFactories2.viewToHolderFactory2(impl, impl2, impl3));
    }
}
