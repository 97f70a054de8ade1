package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;

public class ViewFactoryRegistry implements ChromeViewFactory {

    /**
     * Both maps are keyed by the same media chrome ids.
     */
    private final Map<Integer, Mapper2<ViewGroup, AttachmentAware>> presenterFactories;
    private final Map<Integer, Mapper2<Context, ViewGroup>> viewFactories;

    public ViewFactoryRegistry(Map<Integer, Mapper2<ViewGroup, AttachmentAware>> presenterFactories, Map<Integer, Mapper2<Context, ViewGroup>> viewFactories) {
        this.presenterFactories = presenterFactories;
        this.viewFactories = viewFactories;
    }

    @Override
    public ChromeViewPresenterPair create(Context context, int mediaChromeId) {
        // Retrieve the view factory for the given mediaChromeId
        Mapper2<Context, ViewGroup> viewFactory = viewFactories.get(mediaChromeId);
        // Only the view map decides which branch runs. Every id in it needs a presenter factory
        // under the same id, because the factory returned here is applied without a check.
        if (viewFactory != null) {
            // Create the view using the factory
            ViewGroup view = viewFactory.apply(context);

            // Retrieve the presenter factory for the given mediaChromeId
            Mapper2<ViewGroup, AttachmentAware> presenterFactory = presenterFactories.get(mediaChromeId);
            // Create the presenter using the factory and the created view
            AttachmentAware presenter = presenterFactory.apply(view);

            // Return a pair of the view and its presenter
            return new ChromeViewPresenterPair(view, presenter);
        } else {
            // If no view factory is registered for the given mediaChromeId, return no view and an empty presenter
            return new ChromeViewPresenterPair(null, new EmptyAttachmentAware(Collections.emptyList()));
        }
    }
}
