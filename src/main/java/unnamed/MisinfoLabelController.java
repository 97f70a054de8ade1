/*
 * Binds a misinformation label onto a view holder for a tweet, and wires its click actions and
 * impression logging. Two entry paths reach the same bindLabel step. subscribeLabel reacts to each
 * view state of a tweet view model and picks the primary or secondary action. bindAsync waits for
 * a view slot to inflate and binds only labels in the LiveEvent or SoftIntervention state.
 * bindLabel fills the holder through bindContent, sets a click action that logs and opens the
 * action's scope URL, and can log an impression. Disposal or completion resets the holder's
 * bindings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.tweetview.core.TweetViewViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class MisinfoLabelController {
    private final ScribeAssociation2 scribeAssociation;
    private final TweetDetailSource tweetDetailSource;
    private final ForwardPivotLogger pivotLogger;

    public MisinfoLabelController(TweetDetailSource tweetDetailSource, ScribeAssociation2 scribeAssociation, ForwardPivotLogger forwardPivotLogger) {
        this.tweetDetailSource = tweetDetailSource;
        this.scribeAssociation = scribeAssociation;
        this.pivotLogger = forwardPivotLogger;
    }

    /**
     * Fills the content, then sets the click action, then logs an impression with the current page
     * and section, but only when shouldLogImpression is true.
     */
    private void bindLabel(MediaTextViewHolder mediaTextViewHolder, RequestConfig2 requestConfig, long tweetId, boolean shouldLogImpression, boolean isSecondary, boolean showSoftIntervention) {
        this.bindContent(mediaTextViewHolder, requestConfig, showSoftIntervention, isSecondary);
        this.bindClickListener(mediaTextViewHolder, requestConfig, tweetId, isSecondary);
        if (shouldLogImpression) {
            this.pivotLogger.logImpression(this.scribeAssociation.getPage(), this.scribeAssociation.getSection(), requestConfig, tweetId);
        }
    }

    /**
     * Registers a callback on the holder's image so that a finished load shows or hides the media,
     * as onImageLoaded decides.
     */
    private static void bindClickHandler(MediaTextViewHolder mediaTextViewHolder) {
        mediaTextViewHolder.setImageLoadedCallback((frescoMediaImageView, fleetSendResponse) -> MisinfoLabelController.onImageLoaded(mediaTextViewHolder, frescoMediaImageView, fleetSendResponse));
    }

    /**
     * Uses REQUIRED_WARNING only when the status is GovernmentRequested and the redesign switch is
     * on. Every other case gets SOFT_INTERVENTION, even when no soft intervention message is
     * shown.
     */
    private void bindPrompt(InterventionViewHolder interventionViewHolder, RequestConfig2 requestConfig, boolean isSecondary) {
        if (requestConfig.status != MisinformationLabel.GovernmentRequested || !FeatureSwitches.getInstance().isEnabled("misinfo_label_redesign_pofma_enabled")) {
            interventionViewHolder.setWarningBackground(InterventionViewHolder.WarningType.SOFT_INTERVENTION, isSecondary);
        } else {
            interventionViewHolder.setWarningBackground(InterventionViewHolder.WarningType.REQUIRED_WARNING, isSecondary);
        }
    }

    /**
     * Runs when the view-state subscription is disposed, and clears the holder's bindings.
     */
    private static void resetOnCancel(MediaTextViewHolder mediaTextViewHolder) throws Exception {
        MisinfoLabelController.resetView(mediaTextViewHolder);
    }

    /**
     * The required warning takes precedence over showSoftIntervention. With neither, the warning
     * views are hidden, so a GovernmentRequested label with the switch off and
     * showSoftIntervention false shows no message.
     */
    private void bindSoftIntervention(InterventionViewHolder interventionViewHolder, RequestConfig2 requestConfig, boolean showSoftIntervention, ImageDescription.Builder builder) {
        if (requestConfig.status == MisinformationLabel.GovernmentRequested && FeatureSwitches.getInstance().isEnabled("misinfo_label_redesign_pofma_enabled")) {
            interventionViewHolder.showWarningMessage(InterventionViewHolder.WarningType.REQUIRED_WARNING, builder);
        } else if (showSoftIntervention) {
            interventionViewHolder.showWarningMessage(InterventionViewHolder.WarningType.SOFT_INTERVENTION, builder);
        } else {
            interventionViewHolder.hideWarningViews();
        }
    }

    /**
     * Runs when the CompletableAction completes, and clears the holder the same way a disposed
     * subscription does.
     */
    private static void resetOnDispose(MediaTextViewHolder mediaTextViewHolder) throws Exception {
        MisinfoLabelController.resetView(mediaTextViewHolder);
    }

    /**
     * The subscription is added to the caller's CompositeDisposable, so clearing that container
     * stops updates and resets the holder. Each emitted view state rebinds the label.
     */
    @SuppressLint(value={"VisibleForTests"})
    public void subscribeLabel(MediaTextViewHolder mediaTextViewHolder, TweetViewViewModel tweetViewViewModel, CompositeDisposable disposables, boolean shouldLogImpression, boolean isSecondary, boolean showSoftIntervention) {
        disposables.add(tweetViewViewModel.observeViewState().subscribeOn(Schedulers2.mainThread()).doOnDispose(() -> MisinfoLabelController.resetOnCancel(mediaTextViewHolder)).subscribe(viewState -> this.onSubscription(isSecondary, mediaTextViewHolder, shouldLogImpression, showSoftIntervention, viewState)));
    }

    /**
     * Runs once the slot's view is inflated and wraps that view in a holder from the factory. Only
     * the LiveEvent and SoftIntervention states are bound, as a primary label. Any other state
     * hides the slot.
     */
    private void handleClick(MediaTextViewHolder.ViewHolderFactory viewHolderFactory, RequestConfig2 requestConfig, long tweetId, CompletableAction completableAction, boolean shouldLogImpression, boolean showSoftIntervention, ViewSlot<View> viewSlot, View view) throws Exception {
        MediaTextViewHolder mediaTextViewHolder = viewHolderFactory.createHolder(view);
        switch (requestConfig.state) {
            case LiveEvent: 
            case SoftIntervention: {
                // isSecondary is false here, so the primary click path is used with the tweet id
                // given to bindAsync.
                this.bindAndRun(mediaTextViewHolder, requestConfig, tweetId, completableAction, shouldLogImpression, false, showSoftIntervention);
                break;
            }
            default: {
                viewSlot.hide();
            }
        }
    }

    private static void resetView(MediaTextViewHolder mediaTextViewHolder) {
        mediaTextViewHolder.resetBindings();
    }

    /**
     * Click action for primary labels: logs a quote click, then opens the scope URL. It differs
     * from onEnabledClick only in the logging call.
     */
    private void onDisabledClick(RequestConfig2 requestConfig, long tweetId, View view) {
        this.pivotLogger.logQuoteClick(this.scribeAssociation.getPage(), this.scribeAssociation.getSection(), requestConfig, tweetId);
        this.tweetDetailSource.open(requestConfig.scope.getUrl());
    }

    /**
     * Uses the action's kind as the caption. Intervention holders get the theme label color and a
     * suffix with an inline icon; other holders get the default color and plain text. The
     * description body receives the same text, and a null kind hides the text.
     */
    private void updateCaption(MediaTextViewHolder mediaTextViewHolder, BaseEntityMap baseEntityMap, ImageDescription.Builder builder) {
        if (baseEntityMap != null) {
            if (mediaTextViewHolder instanceof InterventionViewHolder) {
                mediaTextViewHolder.setTextColorValue(ThemeColors.resolveColor(mediaTextViewHolder.getHeldView().getContext(), ThemeAttrs.labelTextColor));
                // The "{{}}" placeholder in the suffix is replaced by an inline icon span
                String text = baseEntityMap + " " + mediaTextViewHolder.getHeldView().getContext().getString(LabelStrings.labelSuffixFormat, "\u00a0");
                Spanned spanned = IconTextFormatter.format(new Object[]{new InlineIconSpan()}, text, "{{}}");
                mediaTextViewHolder.setSpannedText(spanned);
                builder.setBody(spanned.toString());
            } else {
                mediaTextViewHolder.applyDefaultTextColor();
                String text = baseEntityMap.toString();
                mediaTextViewHolder.setText(text);
                builder.setBody(text);
            }
        } else {
            mediaTextViewHolder.hideText();
        }
    }

    /**
     * Hides both text slots when there is no author label or its text is empty. Otherwise it shows
     * both slots, gives the first one the label's text and colors, and records the text as the
     * description headline.
     */
    private static void bindAuthorLabel(TextPairHolder textPairHolder, AuthorLabel authorLabel, ImageDescription.Builder builder) {
        if (authorLabel == null || !StringUtilsKt.isNotEmpty(authorLabel.text)) {
            textPairHolder.hideFirst().hideSecond();
        } else {
            textPairHolder.setFirstText(authorLabel.text).setFirstTextColor(authorLabel.textColor).setFirstBackgroundColor(authorLabel.backgroundColor).showFirst().showSecond();
            builder.setHeadline(authorLabel.text);
        }
    }

    /**
     * When a spec exists, builds an image request sized to its width and height. The media area is
     * shown either way, and the load callback hides it later if the fetch fails.
     */
    private static void bindImage(MediaTextViewHolder mediaTextViewHolder, ImageSpec imageSpec) {
        if (imageSpec != null) {
            Size3 size = Size3.of(imageSpec.width, imageSpec.height);
            ImageSpec3 imageRequest = ImageMapper.createImageRequest(imageSpec.url, size, null);
            mediaTextViewHolder.setImageSpec(imageRequest);
        }
        mediaTextViewHolder.showMedia();
    }

    /**
     * Sets the held view's accessibility label from the kind's accessibility text, and leaves the
     * label unchanged when kind is null.
     */
    private static void bindAvatar(MediaTextViewHolder mediaTextViewHolder, RequestConfig2 requestConfig) {
        if (requestConfig.kind != null) {
            TextUtils2.setAccessibilityLabel(mediaTextViewHolder.getHeldView(), requestConfig.kind.getAccessibilityText());
        }
    }

    /**
     * One ImageDescription builder collects title, body and headline as each part is bound, so the
     * description is built only after every branch has run. InterventionViewHolder is tested first
     * and gets icon, title, background and warning. TextPairHolder gets the origin image and the
     * target author label. Any other holder gets only the caption and accessibility text. The held
     * view is made visible last.
     */
    private void bindContent(MediaTextViewHolder mediaTextViewHolder, RequestConfig2 requestConfig, boolean showSoftIntervention, boolean isSecondary) {
        ImageDescription.Builder builder = new ImageDescription.Builder();
        MisinfoLabelController.bindClickHandler(mediaTextViewHolder);
        this.updateCaption(mediaTextViewHolder, requestConfig.kind, builder);
        MisinfoLabelController.bindAvatar(mediaTextViewHolder, requestConfig);
        if (mediaTextViewHolder instanceof InterventionViewHolder) {
            InterventionViewHolder interventionViewHolder = CastUtils.cast(mediaTextViewHolder);
            this.bindIconAndText(interventionViewHolder, requestConfig, builder);
            this.bindPrompt(interventionViewHolder, requestConfig, isSecondary);
            this.bindSoftIntervention(interventionViewHolder, requestConfig, showSoftIntervention, builder);
        } else if (mediaTextViewHolder instanceof TextPairHolder) {
            MisinfoLabelController.bindImage(mediaTextViewHolder, requestConfig.origin);
            TextPairHolder textPairHolder = CastUtils.cast(mediaTextViewHolder);
            MisinfoLabelController.bindAuthorLabel(textPairHolder, requestConfig.target, builder);
        }
        mediaTextViewHolder.setDescription(builder.build2().toString());
        mediaTextViewHolder.setHeldViewVisible(true);
    }

    /**
     * Secondary labels use the tweet's secondaryAction and group id, and primary labels use
     * primaryAction and the tweet id. When the chosen action is null the method returns without
     * touching the holder.
     */
    private void onSubscription(boolean isSecondary, MediaTextViewHolder mediaTextViewHolder, boolean shouldLogImpression, boolean showSoftIntervention, TweetViewViewState tweetViewViewState) throws Exception {
        long tweetId;
        RequestConfig2 requestConfig;
        Tweet2 tweet = tweetViewViewState.getContextualTweet();
        if (isSecondary) {
            requestConfig = tweet.secondaryAction;
            tweetId = tweet.getGroupId();
        } else {
            requestConfig = tweet.primaryAction;
            tweetId = tweet.getTweetId();
        }
        if (requestConfig == null) {
            return;
        }
        this.bindLabel(mediaTextViewHolder, requestConfig, tweetId, shouldLogImpression, isSecondary, showSoftIntervention);
    }

    /**
     * Maps the effective label to a title string and an icon tinted with that status's color.
     * StayInformed and any unlisted status fall through to the stay-informed title and icon. The
     * title is added to the description, then set on the holder together with the icon, and the
     * media area is shown.
     */
    private void bindIconAndText(InterventionViewHolder interventionViewHolder, RequestConfig2 requestConfig, ImageDescription.Builder builder) {
        Drawable drawable;
        // Government-requested labels use the stay-informed style unless the redesign switch is on
        MisinformationLabel misinformationLabel = requestConfig.status == MisinformationLabel.GovernmentRequested && !FeatureSwitches.getInstance().isEnabled("misinfo_label_redesign_pofma_enabled") ? MisinformationLabel.StayInformed : requestConfig.status;
        Context context = interventionViewHolder.getHeldView().getContext();
        // Default title, kept by the StayInformed and default branch, which sets only the icon.
        int titleRes = LabelStrings.stayInformedLabel;
        switch (misinformationLabel) {
            case Misleading: {
                titleRes = LabelStrings.misleadingLabel;
                int iconColor = InterventionViewHolder.MISLEADING_ICON_COLOR.resolve(context);
                drawable = DrawableFactory.tint(context.getDrawable(ActionStringIds.icMisleading), iconColor);
                break;
            }
            case GetTheLatest: {
                titleRes = LabelStrings.getTheLatestLabel;
                int iconColor = InterventionViewHolder.GET_THE_LATEST_ICON_COLOR.resolve(context);
                drawable = DrawableFactory.tint(context.getDrawable(ActionStringIds.icGetTheLatest), iconColor);
                break;
            }
            // This case is reached only when the redesign switch is on, because otherwise the
            // effective label turns GovernmentRequested into StayInformed.
            case GovernmentRequested: {
                titleRes = LabelStrings.governmentRequestedLabel;
                int iconColor = InterventionViewHolder.GOVERNMENT_REQUESTED_ICON_COLOR.resolve(context);
                drawable = DrawableFactory.tint(context.getDrawable(ActionStringIds.icGovernmentRequested), iconColor);
                break;
            }
            case StayInformed: 
            default: {
                int iconColor = InterventionViewHolder.STAY_INFORMED_ICON_COLOR.resolve(context);
                drawable = DrawableFactory.tint(context.getDrawable(ActionStringIds.icStayInformed), iconColor);
            }
        }
        builder.setTitle(interventionViewHolder.getHeldView().getContext().getString(titleRes));
        interventionViewHolder.setTitleResource(titleRes).setIconDrawable(drawable).showMedia();
    }

    /**
     * Only a Successful fetch outcome shows the media; any other outcome hides it.
     */
    private static void onImageLoaded(MediaTextViewHolder mediaTextViewHolder, FrescoMediaImageView frescoMediaImageView, FleetSendResponse fleetSendResponse) {
        if (fleetSendResponse.getFetchOutcome() == FetchResult4.FetchOutcome.Successful) {
            mediaTextViewHolder.showMedia();
        } else {
            mediaTextViewHolder.hideMedia();
        }
    }

    public void bindAsync(ViewSlot<View> viewSlot, RequestConfig2 requestConfig, long tweetId, MediaTextViewHolder.ViewHolderFactory viewHolderFactory, CompletableAction completableAction, boolean shouldLogImpression, boolean showSoftIntervention) {
        viewSlot.onViewInflated(view -> this.handleClick(viewHolderFactory, requestConfig, tweetId, completableAction, shouldLogImpression, showSoftIntervention, viewSlot, view));
    }

    /**
     * Registers the reset before binding, so the holder is cleared when the action completes.
     */
    public void bindAndRun(MediaTextViewHolder mediaTextViewHolder, RequestConfig2 requestConfig, long tweetId, CompletableAction completableAction, boolean shouldLogImpression, boolean isSecondary, boolean showSoftIntervention) {
        completableAction.onCompleteRun(() -> MisinfoLabelController.resetOnDispose(mediaTextViewHolder));
        this.bindLabel(mediaTextViewHolder, requestConfig, tweetId, shouldLogImpression, isSecondary, showSoftIntervention);
    }

    /**
     * Secondary labels get onEnabledClick and primary labels get onDisabledClick. Both capture the
     * config and tweet id at bind time.
     */
    private void bindClickListener(MediaTextViewHolder mediaTextViewHolder, RequestConfig2 requestConfig, long tweetId, boolean isSecondary) {
        if (isSecondary) {
            mediaTextViewHolder.setClickAction(view -> this.onEnabledClick(requestConfig, tweetId, view));
        } else {
            mediaTextViewHolder.setClickAction(view -> this.onDisabledClick(requestConfig, tweetId, view));
        }
    }

    /**
     * Logs a regular click, then opens the scope URL; scope must be non-null by the time a click
     * arrives.
     */
    private void onEnabledClick(RequestConfig2 requestConfig, long tweetId, View view) {
        this.pivotLogger.logClick(this.scribeAssociation.getPage(), this.scribeAssociation.getSection(), requestConfig, tweetId);
        this.tweetDetailSource.open(requestConfig.scope.getUrl());
    }
}
