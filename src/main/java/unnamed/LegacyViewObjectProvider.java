/*
 * Binds LegacyViewObject items with a render mapper from a parent view group to a view; the nested
 * factory obtains binders through an injected provider.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import javax.inject.Provider;

@Deprecated
public class LegacyViewObjectProvider extends ViewObjectBinder<LegacyViewObject> {

    public LegacyViewObjectProvider(Mapper2<ViewGroup, View> render) {
        super(LegacyViewObject.class, render);
    }

    public static class LegacyViewObjectProviderFactory extends BaseItemBinder2.BaseFactory<LegacyViewObject> {

        public LegacyViewObjectProviderFactory(Provider<LegacyViewObjectProvider> viewObjectProviderProvider) {
            super(LegacyViewObject.class, viewObjectProviderProvider);
        }
    }
}
