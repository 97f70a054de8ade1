/*
 * Builds the composer's drawer from three fragment panels (gallery, typeahead and geotag), each
 * wrapped in its own controller and registered with the DrawerController base under a string key.
 * The constructor attaches or reuses the fragments, and those key strings are what hasGeotag,
 * hasTypeahead and the show methods pass back to the base class. bindDraft and updateSession push
 * a draft's media and settings and the session's user identifier into the controllers, while one
 * ComposerDrawerCallbacks object serves as the listener for all of them.
 */
package unnamed;

import com.twitter.ui.view.DraggableDrawerLayout;

public class ComposerDrawerController extends DrawerController implements TypeaheadFragment.Listener {
    private final GalleryController galleryController;
    private final GeotagController geotagController;
    private final DraggableMemberPresenter typeaheadController;

    public ComposerDrawerController(androidx.fragment.app.FragmentActivity activity, Session session,
                                    TimelineItemHandler tls, DraggableDrawerLayout layout, int frameId,
                                    ComposerDrawerCallbacks callbacks, boolean cameraAvailable, ModelType modelType) {
        super(activity, layout, callbacks);

        final androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // The fragment is looked up by tag first, so one the fragment manager already holds, such
        // as one restored with the activity, is reused instead of a second copy being added to
        // frameId.
        GalleryFragment galleryFragment = (GalleryFragment)fragmentManager.findFragmentByTag("gallery");
        if (galleryFragment == null) {
            galleryFragment = GalleryFragment.newInstance(cameraAvailable);
            fragmentManager.beginTransaction().add(frameId, galleryFragment, "gallery").commit();
        }
        this.galleryController = new GalleryController(galleryFragment, callbacks);
        registerPanel("gallery", galleryController);

        TypeaheadFragment typeaheadFragment = (TypeaheadFragment)fragmentManager.findFragmentByTag("typeahead");
        if (typeaheadFragment == null) {
            typeaheadFragment = new TypeaheadFragment();
            fragmentManager.beginTransaction().add(frameId, typeaheadFragment, "typeahead").commit();
        }
        // Passes this drawer as the listener, so typeahead dismissal reaches onTypeaheadDismissed.
        this.typeaheadController = new DraggableMemberPresenter(modelType, typeaheadFragment, session.getUserIdentifier(), tls, callbacks, this);
        registerPanel("typeahead", typeaheadController);

        GeotagFragment geotagFragment = (GeotagFragment) fragmentManager.findFragmentByTag("geotag");
        if (geotagFragment == null) {
            geotagFragment = GeotagFragment.newInstance(session.getUserIdentifier());
            fragmentManager.beginTransaction().add(frameId, geotagFragment, "geotag").commit();
        }

        this.geotagController = new GeotagController(geotagFragment, callbacks);
        registerPanel("geotag", geotagController);

        // commit only schedules the three add transactions; running them here means the fragments
        // are attached before the constructor returns.
        fragmentManager.executePendingTransactions();
    }



    public boolean hasGeotag() {
        return isPanelShown("geotag");
    }

    public boolean hasTypeahead() {
        return isPanelShown("typeahead");
    }

    public void bindDraft(DraftComposition draftComposition) {
        final ItemCollection media = draftComposition.getMedia();
        final ComposerSettings settings = draftComposition.getSettings();
        galleryController.bind(media);
        // The typeahead controller gets the same media collection as the gallery, plus the
        // typeahead config from the draft's settings.
        typeaheadController.bind(media, settings.getTypeaheadConfig(), null);
        geotagController.bind(draftComposition);
    }

    public void applyGeotag(DockItem dockItem) {
        geotagController.applyDockItem(dockItem);
    }

    /**
     * Only the typeahead and geotag controllers take a user identifier, first set at construction
     * from the old session; the gallery controller has none to update.
     */
    public void updateSession(Session session) {
        typeaheadController.setUserIdentifier(session.getUserIdentifier());
        geotagController.setUserIdentifier(session.getUserIdentifier());
    }

    public void showGallery() {
        showPanel("gallery", true, true);
    }

    public void showGeotag() {
        showPanel("geotag", true, true);
    }

    public void showTypeahead() {
        showPanel("typeahead", true, false);
    }

    @Override
    public void onTypeaheadDismissed() {
        hidePanels(true, true);
    }

    public interface ComposerDrawerCallbacks extends DrawerController.Callbacks, GalleryController.Listener,
            DraggableMemberPresenter.Listener, GeotagController.Listener {}
}
