/*
 * Binds SuperHeroOrientationViewItem entries to view holders. createViewHolder builds a
 * SuperHeroOrientationView from dependencies collected at construction and wraps it in a holder
 * along with further collaborators. bindViewHolder binds the item and registers the holder's
 * unbind to run when the given lifecycle completes. The nested Factory obtains binders through a
 * Provider and accepts only valid items that have no attachment.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import javax.inject.Provider;

public class TimelineItemBinder extends BaseItemBinder2<SuperHeroOrientationViewItem, SuperHeroOrientationViewHolder> {
    private final Activity activity;
    private final Resources resources;
    private final ImageFetcher imageFetcher;
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private final TimelineItemScribeReporter scribe;
    private final AttachDetachNotifier attachDetachNotifier;
    private final TimelineProvider timelineProvider;
    private final ClickHandler clickHandler;
    /**
     * Built once in the constructor for this activity, then shared by every view this binder
     * creates.
     */
    private final ItemDecorator.Basic decorator;
    private final MediaPipeline imagePipeline;
    private final TimelineRenderer timelineRenderer;
    /**
     * Handed to every holder at creation time. It is separate from the per-bind lifecycle that
     * bindViewHolder receives.
     */
    private final BindingLifecycle mediaPresenter;

    public TimelineItemBinder(
            Activity activity,
            Resources resources,
            ImageFetcher imageFetcher,
            androidx.fragment.app.FragmentManager fragmentManager,
            TimelineItemScribeReporter scribe,
            AttachDetachNotifier attachDetachNotifier,
            TimelineProvider timelineProvider,
            ClickHandler clickHandler,
            FrescoInitializer frescoInitializer,
            TimelineRenderer timelineRenderer,
            BindingLifecycle mediaPresenter
    ) {
        super(SuperHeroOrientationViewItem.class);
        this.activity = activity;
        this.resources = resources;
        this.imageFetcher = imageFetcher;
        this.fragmentManager = fragmentManager;
        this.scribe = scribe;
        this.attachDetachNotifier = attachDetachNotifier;
        this.timelineProvider = timelineProvider;
        this.clickHandler = clickHandler;
        this.decorator = new ItemDecorator.Basic(activity, HandleManager.MOMENTS_MODERN_GUIDE_SUPERHERO);
        // The image pipeline is fetched once here. frescoInitializer itself is not kept after
        // construction.
        this.imagePipeline = frescoInitializer.getImagePipeline2();
        this.timelineRenderer = timelineRenderer;
        this.mediaPresenter = mediaPresenter;
    }

    @Override
    public void bindViewHolder(
            SuperHeroOrientationViewHolder superHeroOrientationViewHolder,
            SuperHeroOrientationViewItem superHeroOrientationViewItem,
            BindingLifecycle lifecycle) {
        superHeroOrientationViewHolder.bind(superHeroOrientationViewItem);
        // The holder's unbind is tied to this bind's lifecycle, so each binding has a matching
        // teardown when that lifecycle completes.
        lifecycle.onCompleteRun(superHeroOrientationViewHolder::unbind);
    }

    @Override
    public SuperHeroOrientationViewHolder createViewHolder(ViewGroup viewGroup) {
        // Each call builds a new view with the current context's LayoutInflater and passes the
        // same shared decorator, fragment manager, image pipeline and renderer to every view.
        SuperHeroOrientationView superHeroOrientationView = SuperHeroOrientationView.create(
                viewGroup,
                LayoutInflater.from(viewGroup.getContext()),
                decorator,
                fragmentManager,
                activity,
                imageFetcher,
                imagePipeline,
                false,
                timelineRenderer
        );
        return SuperHeroOrientationViewHolder.create(
                resources,
                superHeroOrientationView,
                imageFetcher,
                attachDetachNotifier,
                scribe,
                timelineProvider,
                clickHandler,
                timelineRenderer,
                mediaPresenter
        );
    }

    public static class Factory extends BaseItemBinder2.BaseFactory<SuperHeroOrientationViewItem> {
        public Factory(Provider<TimelineItemBinder> objectGraphProvider) {
            super(SuperHeroOrientationViewItem.class, objectGraphProvider);
        }

        @Override
        public boolean canBind(SuperHeroOrientationViewItem item) {
            // The base check runs first, so isValid and the attachment test are reached only for
            // items the base factory already accepts. Any item with a non-null data.attachment is
            // rejected.
            return super.canBind(item) && item.isValid() && item.data.attachment == null;
        }
    }
}
