/*
 * Drives an empty or error state panel inside a host view: the constructor inflates the panel from
 * a stub if needed, finds its call-to-action container and picks an overlay or inline state view,
 * which later calls show, reset or hide. EmptyStateOptions supplies a primary and a secondary
 * EmptyStateItem, and the usePrimary flag chooses which one setVisible renders and which one a CTA
 * click acts on. showLoading clears that flag, so a later setVisible(true) shows the secondary
 * item unless enablePrimary runs first. Link clicks and callback-less CTA clicks reach the
 * TweetDetailSource as URLs, and onValue shifts the CTA vertically.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

public class EmptyStateViewHelper implements IntListener {
    private final View rootView;
    private final View ctaView;
    private final EmptyStateOptions config;
    private final Context context;
    /**
     * Null exactly when the panel root was not found, together with ctaView; each later use checks
     * it first.
     */
    private final ActionSheet2 stateView;
    /**
     * Starts true; showLoading and disablePrimary clear it, and only enablePrimary sets it again.
     */
    private boolean usePrimary = true;
    private final TweetDetailSource eventSink;

    public EmptyStateViewHelper(Context context, TweetDetailSource eventSink, EmptyStateOptions options, View view) {
        this.context = context;
        this.config = options;
        ImplicitTopicPromptData binders = new ImplicitTopicPromptData();
        // Two link handlers are added to the text binder, one for LinkTarget entities and one for
        // LinkSpan entities, and both open the URL through the event sink.
        WeakContextBinder.ItemClickListener targetListener = new WeakContextBinder.ItemClickListener<LinkTarget>() {
            @Override
            public void onItemClick(LinkTarget entity) {
                eventSinkOf(EmptyStateViewHelper.this).openUrl(entity.url);
            }
        };
        WeakContextBinder.ItemClickListener spanListener = new WeakContextBinder.ItemClickListener<LinkSpan>() {
            @Override
            public void onItemClick(LinkSpan entity) {
                eventSinkOf(EmptyStateViewHelper.this).openUrl(entity.url.getValue());
            }
        };
        binders.add(WeakContextBinder.createForTarget(context, targetListener));
        binders.add(WeakContextBinder.create(context, spanListener));
        TextBinder textBinder = new TextBinder(binders);
        this.eventSink = eventSink;
        // A stub still in the view is inflated with the layout from getImageRes and given the
        // panel id; if it was already inflated, the lookup below finds the panel by that id
        // directly.
        ViewStub stub = (ViewStub)view.findViewById(ProgressResIds.emptyStateStub);
        if (stub != null) {
            stub.setLayoutResource(options.getImageRes());
            stub.setInflatedId(ProgressResIds.emptyStateView);
            stub.inflate();
        }

        this.rootView = view.findViewById(ProgressResIds.emptyStateView);
        if (this.rootView != null) {
            View container = this.rootView.findViewById(ProgressResIds.ctaContainer);
            this.ctaView = container;
            int marginRes = options.getMarginBottom();
            // A zero resource id keeps the layout's own margin; any other value is read as a
            // dimension resource and set in pixels as the CTA container's bottom margin.
            if (marginRes != 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
                layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(marginRes);
                container.setLayoutParams(layoutParams);
            }

            int overlayId = ProgressResIds.overlayContainer;
            // The inflated layout decides the state view: an overlay container gives a
            // CheckableOverlayView, otherwise the message container is wrapped in an
            // InlineStateView.
            if (this.rootView.findViewById(overlayId) != null) {
                this.stateView = new CheckableOverlayView(this.rootView, overlayId, ProgressResIds.messageContainer, textBinder);
            } else {
                View messageView;
                if (this.rootView != null) {
                    messageView = this.rootView.findViewById(ProgressResIds.messageContainer);
                } else {
                    messageView = null;
                }

                this.stateView = new InlineStateView(messageView, textBinder);
            }

            // The state view's cancel callback serves as the CTA trigger, acting on whichever item
            // is active at click time.
            this.stateView.setOnCancelListener((clickedView) -> {
                this.onCtaClicked(clickedView);
            });
            // The state view starts from its reset state; item content is bound only later, in
            // setVisible.
            this.stateView.reset();
        } else {
            this.stateView = null;
            this.ctaView = null;
        }

    }

    /**
     * Static accessor through which the anonymous link listeners reach the event sink.
     */
    static TweetDetailSource eventSinkOf(EmptyStateViewHelper helper) {
        return helper.eventSink;
    }

    private void onCtaClicked(View view) {
        this.handleCtaClick();
    }

    /**
     * With no active item nothing happens. Otherwise an empty/cta/click event is logged when the
     * item has a scribe association, then the item's callback runs if set; only without a callback
     * is a non-empty label opened as a URL.
     */
    private void handleCtaClick() {
        EmptyStateItem item = this.getActiveItem();
        if (item != null) {
            Callback2 callback = EmptyStateItem.getCallback(item);
            if (item.getAction() != null) {
                Analytics.log((new ClientEventLog()).withNamespace(item.getAction().getPage(), item.getAction().getSection(), "empty", "cta", "click"));
            }

            if (callback != null) {
                callback.a();
            } else if (StringUtilsKt.isNotEmpty(item.getLabel())) {
                this.eventSink.openUrl(item.getLabel());
            }
        }

    }

    public void disablePrimary() {
        this.usePrimary = false;
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Reads the configured items directly and ignores usePrimary: a primary's padding wins
     * whenever a primary exists, the secondary's is used otherwise, and -1 means neither is
     * configured.
     */
    public int getCtaBottomMargin() {
        EmptyStateItem primary = this.config.getPrimaryItem();
        EmptyStateItem secondary = this.config.getSecondaryItem();
        if (primary != null) {
            return primary.getPadding();
        } else {
            return secondary != null ? secondary.getPadding() : -1;
        }
    }

    public EmptyStateOptions getConfig() {
        return this.config;
    }

    /**
     * The primary is returned only when usePrimary is set and a primary exists; otherwise the
     * secondary, which may be null. For example, after showLoading with both items configured this
     * yields the secondary.
     */
    public EmptyStateItem getActiveItem() {
        EmptyStateItem primary = this.config.getPrimaryItem();
        EmptyStateItem secondary = this.config.getSecondaryItem();
        return !this.usePrimary || primary == null ? secondary : primary;
    }

    /**
     * Does nothing without a root. Hiding sets the root to GONE (8) and leaves the state view
     * untouched; showing with no active item resets the state view instead of binding content.
     */
    public void setVisible(boolean visible) {
        View root = this.rootView;
        if (root != null) {
            if (visible) {
                root.setVisibility(0);
                if (this.stateView != null) {
                    EmptyStateItem item = this.getActiveItem();
                    if (item != null) {
                        AppState.AppStateEvent event;
                        // The logged event follows the flag, not the item: usePrimary gives
                        // showError and otherwise showEmpty, and the title falls back to this
                        // class's simple name.
                        if (this.usePrimary) {
                            event = AppState.AppStateEvent.showError;
                        } else {
                            event = AppState.AppStateEvent.showEmpty;
                        }

                        AppStateLogger.log(event, AppState.AppStateType.active, this.config.getTitle() != null ? this.config.getTitle() : this.getClass().getSimpleName());
                        this.stateView.show();
                        FrescoMediaImageView imageView = (FrescoMediaImageView)this.rootView.findViewById(ProgressResIds.illustrationImage);
                        if (imageView != null) {
                            // The illustration is shown only when the item has one and the
                            // illustrations feature is on; otherwise the image view is set GONE,
                            // so an earlier illustration is not left visible.
                            if (item.getIllustration() != EmptyStateImage.None && IllustrationsFeature.isEnabled()) {
                                imageView.setDefaultDrawable(ResourceProvider.forView(imageView).getDrawable(item.getIllustration().getDrawableRes()));
                                imageView.setDefaultDrawableScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                imageView.setVisibility(0);
                            } else {
                                imageView.setVisibility(8);
                            }
                        }

                        if (item.getAction() != null) {
                            Analytics.log((new ClientEventLog()).withNamespace(item.getAction().getPage(), item.getAction().getSection(), "empty", "view", "impression"));
                        }

                        // Secondary and body text are bound only when at least one of the two is
                        // non-empty.
                        if (item.hasContent()) {
                            this.stateView.setSecondaryText(item.getSecondaryText());
                            this.stateView.setBodyText(item.getBodyText());
                        }

                        // A zero margin resource selects the plain title binding, and any non-zero
                        // value selects the styled one.
                        if (item.getMarginRes() == 0) {
                            this.stateView.bindTitle(item.getTitleText());
                        } else {
                            this.stateView.bindStyledTitle(item.getTitleText());
                        }
                    } else {
                        this.stateView.reset();
                    }
                }
            } else {
                root.setVisibility(8);
            }
        }

    }

    /**
     * Logs showLoading, switches later calls to the secondary item, makes the root VISIBLE (0) and
     * resets the state view; no item content is bound here.
     */
    public void showLoading() {
        AppStateLogger.log(AppState.AppStateEvent.showLoading, AppState.AppStateType.active, this.config.getTitle() != null ? this.config.getTitle() : this.getClass().getSimpleName());
        this.disablePrimary();
        if (this.rootView != null) {
            this.rootView.setVisibility(0);
            if (this.stateView != null) {
                this.stateView.reset();
            }
        }

    }

    public void enablePrimary() {
        this.usePrimary = true;
    }

    /**
     * Each value becomes the CTA container's Y translation in pixels; before the panel exists the
     * value is ignored.
     */
    @Override
    public void onValue(int value) {
        if (this.ctaView != null) {
            this.ctaView.setTranslationY(value);
        }

    }

    /**
     * Read-only view over an ArgumentResult plus an optional click callback, which is the only
     * field that can change after construction.
     */
    public static class EmptyStateItem {
        private final ArgumentResult model;
        private Callback2 callback;

        public EmptyStateItem(ArgumentResult model) {
            this.model = Preconditions2.defaultIfNull(model, (ArgumentResult) new ArgumentResult.ViewConfigurationBuilder().build());
        }

        static Callback2 getCallback(EmptyStateItem item) {
            return item.callback;
        }

        String getLabel() {
            return this.model.label;
        }

        public StringResolver getTitleText() {
            return this.model.titleText;
        }

        public int getMarginRes() {
            return this.model.marginRes;
        }

        public StringResolver getBodyText() {
            return this.model.bodyText;
        }

        public int getPadding() {
            return this.model.padding;
        }

        public EmptyStateImage getIllustration() {
            return this.model.illustration;
        }

        public ScribeAssociation2 getAction() {
            return this.model.association;
        }

        public StringResolver getSecondaryText() {
            return this.model.secondaryText;
        }

        /**
         * True when either the secondary or the body text is non-empty; both resolvers must be
         * non-null, since isEmpty is called on each. getImageRes also depends on this.
         */
        public boolean hasContent() {
            return !this.model.secondaryText.isEmpty() || !this.model.bodyText.isEmpty();
        }

        /**
         * Returns this for chaining; handleCtaClick prefers this callback over opening the label
         * as a URL.
         */
        public EmptyStateItem setCallback(Callback2 callback) {
            this.callback = callback;
            return this;
        }
    }

    /**
     * Fluent configuration read by the helper's constructor and getters; each setter returns this.
     */
    public static class EmptyStateOptions {
        private int imageResId;
        private int imageResIdLight;
        private EmptyStateItem primaryItem;
        private EmptyStateItem secondaryItem;
        private int marginBottom;
        private String title;

        public String getTitle() {
            return this.title;
        }

        public int getImageRes() {
            // The light layout is chosen only when a primary item with content exists and a
            // non-zero light id is set; after setImageRes(id) the light id is 0, so id is
            // returned.
            return this.primaryItem != null && this.primaryItem.hasContent() && this.imageResIdLight != 0 ? this.imageResIdLight : this.imageResId;
        }

        public EmptyStateItem getPrimaryItem() {
            return this.primaryItem;
        }

        public EmptyStateItem getSecondaryItem() {
            return this.secondaryItem;
        }

        public int getMarginBottom() {
            return this.marginBottom;
        }

        public EmptyStateOptions setTitle(String title) {
            this.title = title;
            return this;
        }

        @Deprecated
        public EmptyStateOptions setImageRes(int imageRes) {
            return this.setImageResources(imageRes, 0);
        }

        @Deprecated
        public EmptyStateOptions setImageResources(int imageRes, int imageResLight) {
            this.imageResId = imageRes;
            this.imageResIdLight = imageResLight;
            return this;
        }

        public EmptyStateOptions setSecondaryItem(EmptyStateItem item) {
            this.secondaryItem = item;
            return this;
        }

        public EmptyStateOptions useDefaultImages() {
            return this.setLightTheme(false);
        }

        /**
         * Both ids receive the same layout, so getImageRes returns that layout whatever the item
         * content; useDefaultImages is the false case.
         */
        public EmptyStateOptions setLightTheme(boolean light) {
            this.imageResId = light ? EmptyStateLayoutIds.lightLayout : EmptyStateLayoutIds.defaultLayout;
            this.imageResIdLight = light ? EmptyStateLayoutIds.lightLayout : EmptyStateLayoutIds.defaultLayout;
            return this;
        }

        public EmptyStateOptions setPrimaryItem(EmptyStateItem item) {
            this.primaryItem = item;
            return this;
        }

        /**
         * Holds a dimension resource id, with 0 meaning no override; the helper's constructor
         * reads it once, when it sizes the CTA container's bottom margin.
         */
        public EmptyStateOptions setMarginBottomValue(int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }
    }

    /**
     * Run on a CTA click in place of opening the item's label.
     */
    public interface Callback2 {
        void a();
    }
}
