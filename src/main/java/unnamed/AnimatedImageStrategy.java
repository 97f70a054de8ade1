/*
 * Media strategy for type 2 content that can play inline, is always enabled and is never the
 * default. Its view factory builds an auto-playing ObservableImageView inside an
 * ImageViewController and ControllerViewBinder when the new player is enabled, and otherwise
 * defers to the base class factory. Fit or fill is chosen per item, and in-call video entities are
 * not supported.
 */
package unnamed;

import android.content.Context;

public class AnimatedImageStrategy extends VoiceConfigBase {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ContextFactory3 getViewFactory() {
        return this.createFactory(true);
    }

    public ContextFactory3 createFactory(final boolean playAutomatically) {
        // The feature check runs on each call, so the returned factory follows the flag's value at
        // that moment; the lambda captures playAutomatically for every view it later creates.
        if (!PlaybackFeatures.isNewPlayerEnabled()) {
            return super.getViewFactory();
        }
        return ctx -> createDecoder(playAutomatically, ctx);
    }

    private static ItemViewBinder createDecoder(boolean playAutomatically, Context ctx) {
        ImageViewController controller = new ImageViewController(new ObservableImageView(ctx, playAutomatically));
        return new ControllerViewBinder(controller);
    }

    @Override
    public boolean canPlayInline() {
        return true;
    }

    @Override
    public AvMediaPolicy getFitPolicy(ParcelableItem2 item) {
        return MediaItems.shouldFit(item) ? AvMediaPolicy.FIT : AvMediaPolicy.FILL;
    }

    @Override
    public boolean supports(TopicsEntity entity) {
        return !VideoPlayerHelper.isInCallVideo(entity);
    }

    @Override
    public String getName() {
        return AnimatedImageStrategy.class.getName();
    }
}
