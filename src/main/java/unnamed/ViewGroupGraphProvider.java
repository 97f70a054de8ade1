package unnamed;

import android.view.ViewGroup;

public final class ViewGroupGraphProvider implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
    public static Mapper2<ViewGroup, AttachmentAware> provide() {
        // The static provide() needs no instance; the factory result passes through checkNotNull
        // before it is returned.
        return ProviderUtils3.checkNotNull(ViewFactories2.viewToHolderFactory3());
    }
}
