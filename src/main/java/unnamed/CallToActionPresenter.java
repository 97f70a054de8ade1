/*
 * Renders a call-to-action label with a tinted arrow into a TextView and turns clicks on it into
 * navigation. createClickListener builds the listener that bindView installs. On a click, if the
 * device info check passes, the presenter dispatches a click event and then either routes the
 * metadata URL to the URL interpreter activity or builds playback parameters and starts inline
 * playback. Shown and click events are skipped while eventBus is null, which holds until attach
 * runs. bindNavigator sets the navigator that openTweetComposer reads when extracting tweet data.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.twitter.deeplink.api.UrlInterpreterActivityArgs;

public class CallToActionPresenter {
    /**
     * Set by attach and null before it, so events raised earlier are dropped without error.
     */
    private FilterBuilder eventBus;
    /**
     * Set only through bindNavigator and read only by openTweetComposer, so it may still be null
     * if no navigator was bound.
     */
    private ParcelableItem3 navigator;
    private final Resources resources;
    private final ResourceProvider imageProvider;
    private final Navigator<?> router;
    /**
     * Only its kind matters here: a Behaviour.Custom spec sizes the arrow with DimenRes.f, and any
     * other spec uses DimenRes.e.
     */
    private final Behaviour ctaSpec;
    private final DeviceInfo deviceInfo;
    private final ScribeAssociation2 linkRouter;

    CallToActionPresenter(Resources resources, ResourceProvider imageProvider, Navigator<?> router, Behaviour ctaSpec, ScribeAssociation2 linkRouter) {
        this.resources = resources;
        this.imageProvider = imageProvider;
        this.router = router;
        this.ctaSpec = ctaSpec;
        this.deviceInfo = DeviceInfo.getInstance();
        this.linkRouter = linkRouter;
    }

    /**
     * Picks a string resource per CTA type: a plain string when label is empty and a formatted one
     * embedding label otherwise. For example, SHOP with "Shoes" formats CtaStrings.i with "Shoes".
     * Other types are reported as errors and yield an empty label instead of throwing.
     */
    private String buildLabel(CtaType type, String label) {
        switch (type) {
            case OPEN_URL:
                return !StringUtilsKt.isNotEmpty(label) ? resources.getString(CtaStrings.j) : resources.getString(CtaStrings.k, label);
            case SHOP:
                return !StringUtilsKt.isNotEmpty(label) ? resources.getString(CtaStrings.h) : resources.getString(CtaStrings.i, label);
            case SEE_MORE:
                return !StringUtilsKt.isNotEmpty(label) ? resources.getString(CtaStrings.f) : resources.getString(CtaStrings.g, label);
            case GO_TO:
                return !StringUtilsKt.isNotEmpty(label) ? resources.getString(CtaStrings.d) : resources.getString(CtaStrings.e, label);
            case WATCH_NOW:
                return !StringUtilsKt.isNotEmpty(label) ? resources.getString(CtaStrings.l) : resources.getString(CtaStrings.m, label);
            default:
                ErrorReporter.report(new IllegalStateException("Method should be called only for eligible CTA types"));
                return "";
        }
    }

    /**
     * Does nothing unless deviceInfo reports enabled. The click event is dispatched before
     * navigation starts. The view argument is not read.
     */
    private void onCtaClicked(ParcelableItem2 metricItem, Tweet2 tweet, TopicsEntity byUserTweetAssociation, View view) {
        if (deviceInfo.isEnabled()) {
            if (eventBus != null) {
                eventBus.dispatch(new CtaClickEvent(metricItem));
            }

            Uri uri = Uri.parse(metricItem.getMetadata().getUrl());
            // URLs the interpreter can handle open its activity. Anything else falls through to
            // inline playback built from card data.
            if (UrlInterpreter.getInstance().canHandle(uri)) {
                openUrlInterpreter(uri);
            } else {
                openTweetComposer(metricItem, tweet, byUserTweetAssociation);
            }
        }
    }

    private void setNavigator(ParcelableItem3 navigator) {
        this.navigator = navigator;
    }

    private void openTweetComposer(ParcelableItem2 metricItem, Tweet2 tweet, TopicsEntity byUserTweetAssociation) {
        // Card data combines the tweet with what TweetExtractor pulls from the bound navigator and
        // the topic association.
        CardData cardData = CardDataFactory.create(tweet, TweetExtractor.extract(navigator, byUserTweetAssociation));
        String title = TextFormatter.getInstance().format(Preconditions2.checkNotNull(metricItem.getMetadata().getUrl()), cardData);
        PlaybackParams params = new PlaybackParams.Builder()
                .setTitle(title)
                .setCardData(cardData)
                .setTopic(byUserTweetAssociation)
                .setAssociation(linkRouter)
                .setAutoPlay(true)
                .build();

        CtaUtils.startInlinePlayback(router, params, cardData, PlayerRegistry.getInstance().getDefaultPlayer(), linkRouter);
    }

    private void openUrlInterpreter(Uri uri) {
        router.navigate(new UrlInterpreterActivityArgs(uri));
    }

    public View.OnClickListener createClickListener(ParcelableItem2 metricItem, Tweet2 tweet, TopicsEntity byUserTweetAssociation) {
        // The metadata is validated once, when the listener is built, not on each click.
        Assertions.assertTrue(TweetUtils.isValid(metricItem.getMetadata()));
        return (view) -> {
            onCtaClicked(metricItem, tweet, byUserTweetAssociation, view);
        };
    }

    /**
     * Replaces any earlier bus and registers an adapter around a listener that holds a reference
     * to this presenter.
     */
    public void attach(SurfaceController controller) {
        this.eventBus = controller.getEventBus();
        this.eventBus.add(new EventAdapter(new RetryListener(this)));
    }

    /**
     * Dispatches the shown event on every call, so rebinding reports it again. Text and arrow
     * share ColorIds2.X, and the arrow is placed as the start drawable, which follows layout
     * direction.
     */
    public void bindView(TextView textView, CtaType type, String label, View.OnClickListener listener, ParcelableItem2 metricItem) {
        if (eventBus != null) {
            eventBus.dispatch(new CtaShownEvent(metricItem));
        }
        textView.setText(buildLabel(type, label));
        textView.setTextColor(resources.getColor(ColorIds2.X));

        Drawable arrowWithColorFilter = DrawableFactory.createDrawable(imageProvider.getDrawable(ActionStringIds.J1),
                ctaSpec instanceof Behaviour.Custom ? resources.getDimensionPixelSize(DimenRes.f) : resources.getDimensionPixelSize(DimenRes.e),
                resources.getColor(ColorIds2.X));

        textView.setCompoundDrawablesRelative(arrowWithColorFilter, null, null, null);
        textView.setOnClickListener(listener);
    }

    /**
     * Static entry point that sets the private navigator field from outside the class.
     */
    public static void bindNavigator(CallToActionPresenter self, ParcelableItem3 view) {
        self.setNavigator(view);
    }

    /**
     * Takes Resources from the activity. The argument order differs from the constructor's, which
     * takes router before ctaSpec.
     */
    public static CallToActionPresenter create(Activity activity, ResourceProvider imageProvider, Behaviour ctaSpec, ScribeAssociation2 linkRouter, Navigator<?> router) {
        return new CallToActionPresenter(activity.getResources(), imageProvider, router, ctaSpec, linkRouter);
    }
}
