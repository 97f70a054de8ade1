/*
 * Wires the timecode screen's object graph from four inputs set through the Builder: an
 * ImageUrlLoader, a Context, a ReplayThumbnailPlaylistLoader and a ScrollStateTracker.
 * initialize() only creates seven ScopedProviders-wrapped SwitchingProviders, each tagged with an
 * id, and nothing is built until a get() runs. For example, getTimecodeDependencies() asks id 0
 * for a ShareMenuController. That needs id 1 (ShareOptionsView, which needs id 2, the
 * NestedScrollContainer) and id 3 (ThumbnailScrubController). Id 3 in turn needs id 4
 * (PlayerController, which needs id 5, ScrubberViewImpl, which needs id 2) and id 6
 * (RangeCalculator).
 */
package tv.periscope.android.ui.broadcast.timecode.di;

import android.content.Context;

import unnamed.ImageUrlLoader;
import unnamed.NestedScrollContainer;
import unnamed.PlayerController;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.RangeCalculator;
import unnamed.ReplayThumbnailPlaylistLoader;
import unnamed.ScopedProviders;
import unnamed.ScrollStateTracker;
import unnamed.ScrubberViewImpl;
import unnamed.ShareMenuController;
import unnamed.ShareOptionsView;
import unnamed.ThumbnailScrubController;

public final class DaggerTimecodeComponent implements TimecodeComponent {
    /**
     * Holds a reference to this same instance. Every SwitchingProvider receives it so its get()
     * can call the private newX() methods.
     */
    private final DaggerTimecodeComponent component;
    private Provider<NestedScrollContainer> timecodeSheetProvider;
    private Provider<ShareOptionsView> viewModuleProvider;
    private Provider<ScrubberViewImpl> scrubbingViewModuleProvider;
    private Provider<PlayerController> thumbnailPresenterProvider;
    private Provider<RangeCalculator> playlistDelegateProvider;
    private Provider<ThumbnailScrubController> scrubbingPresenterProvider;
    private Provider<ShareMenuController> timecodePresenterProvider;
    /**
     * These four inputs come straight from the Builder, which guarantees that none is null. The
     * newX() methods read them directly instead of going through providers.
     */
    private final Context context;
    private final ScrollStateTracker scrollStateTracker;
    private final ImageUrlLoader imageUrlLoader;
    private final ReplayThumbnailPlaylistLoader playlistLoader;

    private DaggerTimecodeComponent(ImageUrlLoader imageUrlLoader, Context context, ReplayThumbnailPlaylistLoader playlistLoader, ScrollStateTracker scrollStateTracker) {
        this.component = this;
        this.context = context;
        this.scrollStateTracker = scrollStateTracker;
        this.imageUrlLoader = imageUrlLoader;
        this.playlistLoader = playlistLoader;
        // The fields must be assigned before initialize(), because the providers it creates later
        // call newX() methods that read them.
        initialize(imageUrlLoader, context, playlistLoader, scrollStateTracker);
    }

    public static TimecodeComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public ShareMenuController getTimecodeDependencies() {
        return this.timecodePresenterProvider.get();
    }

    /**
     * Assignment order is free because SwitchingProvider.get() reads the component's fields only
     * when it is called. All seven fields, however, must be set before any get() runs, or a newX()
     * method would find a null provider.
     */
    private void initialize(ImageUrlLoader imageUrlLoader, Context context, ReplayThumbnailPlaylistLoader playlistLoader, ScrollStateTracker scrollStateTracker) {
        this.timecodeSheetProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 2));
        this.viewModuleProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 1));
        this.scrubbingViewModuleProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 5));
        this.thumbnailPresenterProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 4));
        this.playlistDelegateProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 6));
        this.scrubbingPresenterProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 3));
        this.timecodePresenterProvider = ScopedProviders.scoped(new SwitchingProvider<>(this.component, 0));
    }

    private ThumbnailScrubController newScrubbingPresenter() {
        // The loader argument is the Builder input used as is. The other three arguments come from
        // providers 4, 5 and 6.
        return new ThumbnailScrubController(this.thumbnailPresenterProvider.get(), this.scrubbingViewModuleProvider.get(), this.playlistLoader, this.playlistDelegateProvider.get());
    }

    private ScrubberViewImpl newScrubbingViewModule() {
        return new ScrubberViewImpl(this.timecodeSheetProvider.get());
    }

    /**
     * The PlayerController comes from the module's static method instead of a constructor, and the
     * ScrubberViewImpl from provider 5 is passed in as its ScrubberView.
     */
    private PlayerController newThumbnailPresenter() {
        return TimecodeModule_Companion_ProvideThumbnailPresenterFactory.provideThumbnailPresenter(this.imageUrlLoader, this.context, this.scrubbingViewModuleProvider.get());
    }

    private ShareMenuController newTimecodePresenter() {
        // The ShareOptionsView comes from provider 1 and the ThumbnailScrubController from
        // provider 3, with the stored ScrollStateTracker passed between them.
        return new ShareMenuController(this.viewModuleProvider.get(), this.scrollStateTracker, this.scrubbingPresenterProvider.get());
    }

    private NestedScrollContainer newTimecodeSheet() {
        return new NestedScrollContainer(this.context);
    }

    private ShareOptionsView newViewModule() {
        // This calls timecodeSheetProvider.get(), as newScrubbingViewModule() also does. Whether
        // both views wrap the same container depends on what ScopedProviders.scoped returns.
        return new ShareOptionsView(this.timecodeSheetProvider.get());
    }

    /**
     * Collects the four required inputs and builds the component. Each setter returns this so
     * calls can be chained, and each rejects null at once.
     */
    private static final class Builder implements TimecodeComponent.Builder {
        private ImageUrlLoader imageUrlLoader;
        private Context context;
        private ReplayThumbnailPlaylistLoader playlistLoader;
        private ScrollStateTracker scrollStateTracker;

        @Override
        public Builder setImageUrlLoader(ImageUrlLoader imageUrlLoader) {
            // Preconditions.checkNotNull throws on null here, at set time. The build() checks then
            // only have to catch setters that were never called.
            this.imageUrlLoader = Preconditions.checkNotNull(imageUrlLoader);
            return this;
        }

        @Override
        public Builder setContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder setReplayThumbnailFetchHelper(ReplayThumbnailPlaylistLoader playlistLoader) {
            this.playlistLoader = Preconditions.checkNotNull(playlistLoader);
            return this;
        }

        @Override
        public Builder setPagedMenuPresenter(ScrollStateTracker scrollStateTracker) {
            this.scrollStateTracker = Preconditions.checkNotNull(scrollStateTracker);
            return this;
        }

        @Override
        public TimecodeComponent build() {
            // Each required input is checked in turn before construction. The first one still
            // unset makes build() fail and name its class, so no partly wired component is ever
            // created.
            Preconditions.checkBuilderRequirement(this.imageUrlLoader, ImageUrlLoader.class);
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.playlistLoader, ReplayThumbnailPlaylistLoader.class);
            Preconditions.checkBuilderRequirement(this.scrollStateTracker, ScrollStateTracker.class);
            return new DaggerTimecodeComponent(this.imageUrlLoader, this.context, this.playlistLoader, this.scrollStateTracker);
        }
    }

    /**
     * A single Provider class that serves all seven bindings. The integer id decides which of the
     * component's creation methods get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerTimecodeComponent component;
        private final int providerId;

        SwitchingProvider(DaggerTimecodeComponent component2, int id) {
            this.component = component2;
            this.providerId = id;
        }

        // Creates the binding selected by providerId.
        @Override
        public T get() {
            // The cast to T is unchecked. It holds only because initialize() pairs each id with a
            // field of the matching Provider type, for example id 2 with
            // Provider<NestedScrollContainer>. Renumbering a case without updating initialize()
            // would fail at a later use with a ClassCastException.
            switch (this.providerId) {
                case 0:
                    return (T) this.component.newTimecodePresenter();
                case 1:
                    return (T) this.component.newViewModule();
                case 2:
                    return (T) this.component.newTimecodeSheet();
                case 3:
                    return (T) this.component.newScrubbingPresenter();
                case 4:
                    return (T) this.component.newThumbnailPresenter();
                case 5:
                    return (T) this.component.newScrubbingViewModule();
                case 6:
                    // RangeCalculator has no dependencies, so it is built inline without a newX()
                    // helper.
                    return (T) new RangeCalculator();
                default:
                    // Any id outside 0 to 6 means initialize() and this switch disagree. The
                    // AssertionError carries the bad id.
                    throw new AssertionError(this.providerId);
            }
        }
    }
}
