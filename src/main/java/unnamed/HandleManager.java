/*
 * Creates and tracks controller delegates for topics entities. create builds each delegate through
 * the factory from the application context, the scribe association, the surface manager the
 * provider returns at that moment and the service handle, then records it as active. detach pauses
 * the delegate, detaches its surface controller and drops it from the tracking sets. release is
 * detach for the primary case.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import javax.inject.Provider;

public class HandleManager {
    /**
     * Preset scribe associations built by chaining page, section and component.
     */
    public static final ScribeAssociation2 MOMENTS_CAPSULE = new ScribeAssociation2().page("moments").section("capsule");
    public static final ScribeAssociation2 MOMENTS_MODERN_GUIDE_SUPERHERO = new ScribeAssociation2().page("moments").section("modern_guide").component("superhero");
    public static final ScribeAssociation2 MOMENTS_MODERN_GUIDE_HERO = new ScribeAssociation2().page("moments").section("modern_guide").component("hero");
    private final ControllerDelegateFactory factory;
    private final Set<ControllerDelegate> active;
    private final Set<ControllerDelegate> cancelled;
    private final Set<ControllerDelegate> created;
    private final ScribeAssociation2 options;
    private final ServiceHandle strategy;
    private final Context appContext;
    private Provider<SurfaceManager> accountProvider;

    public HandleManager(Context context, Provider<SurfaceManager> provider2, ScribeAssociation2 scribeAssociation2) {
        // Falls back to a new ControllerDelegateFactory and ServiceHandles.DEFAULT.
        this(context, provider2, scribeAssociation2, new ControllerDelegateFactory(), ServiceHandles.DEFAULT);
    }

    public HandleManager(Context context, Provider<SurfaceManager> provider2, ScribeAssociation2 scribeAssociation2, ControllerDelegateFactory controllerDelegateFactory, ServiceHandle serviceHandle) {
        factory = controllerDelegateFactory;
        options = scribeAssociation2;
        strategy = serviceHandle;
        active = CollectionFactory.emptySet();
        cancelled = CollectionFactory.emptySet();
        created = CollectionFactory.emptySet();
        // Keeps the application context rather than the passed context, and every delegate
        // receives it.
        appContext = context.getApplicationContext();
        accountProvider = provider2;
    }

    public ControllerDelegate create(TopicsEntity topicsEntity, boolean isSystem) {
        ControllerDelegate controllerDelegate;
        if (!isSystem) {
            // The provider is read on each call, so each delegate gets the current surface
            // manager. isSystem selects createAlternate instead of create.
            controllerDelegate = factory.create(appContext, topicsEntity, options, accountProvider.get(), strategy);
        } else {
            controllerDelegate = factory.createAlternate(appContext, topicsEntity, options, accountProvider.get(), strategy);
        }
        active.add(controllerDelegate);
        return controllerDelegate;
    }

    public void release(ControllerDelegate controllerDelegate) {
        detach(controllerDelegate, true);
    }

    public void detach(ControllerDelegate controllerDelegate, boolean primary) {
        // Pauses before detaching the surface, and passes the inverse of primary, so release sends
        // false.
        controllerDelegate.pause();
        SurfaceController controller = controllerDelegate.getController();
        accountProvider.get().detachSurface(controller, !primary);
        active.remove(controllerDelegate);
        cancelled.remove(controllerDelegate);
    }
}
