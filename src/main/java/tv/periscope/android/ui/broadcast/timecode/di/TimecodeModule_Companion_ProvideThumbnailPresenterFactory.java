/*
 * Produces the PlayerController through the module's companion instead of a constructor, taking an
 * ImageUrlLoader, a Context and a ScrubberView. get() resolves the three providers and forwards
 * them to the static provideThumbnailPresenter(), which refuses a null result from the module
 * method.
 */
package tv.periscope.android.ui.broadcast.timecode.di;

import android.content.Context;

import unnamed.ImageUrlLoader;
import unnamed.PlayerController;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ScrubberView;

public final class TimecodeModule_Companion_ProvideThumbnailPresenterFactory implements Provider3<PlayerController> {
    private Provider<ImageUrlLoader> imageUrlLoaderProvider;
    private Provider<Context> contextProvider;
    private Provider<ScrubberView> scrubberViewProvider;

    /**
     * Delegates to TimecodeModule.Companion and passes the result through
     * Preconditions.checkNotNullFromProvides. DaggerTimecodeComponent calls this static method directly,
     * not get().
     */
    public static PlayerController provideThumbnailPresenter(ImageUrlLoader imageUrlLoader, Context context, ScrubberView scrubberView) {
        // checkNotNullFromProvides turns a null returned by the module method into an immediate
        // failure. A null therefore never reaches the controllers that depend on this presenter.
        return Preconditions.checkNotNullFromProvides(TimecodeModule.Companion.provideThumbnailPresenter(imageUrlLoader, context, scrubberView));
    }

    @Override
    public PlayerController get() {
        // The three providers are queried once each, in parameter order, before delegating to the
        // same static path the component uses.
        return provideThumbnailPresenter(this.imageUrlLoaderProvider.get(), this.contextProvider.get(), this.scrubberViewProvider.get());
    }
}
