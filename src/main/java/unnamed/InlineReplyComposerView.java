/*
 * Runs an inline reply composer: a TweetBox editor, a send button, a reply-context label, a row of
 * media buttons and at most one inline media attachment. The constructor wires the tweet box
 * callbacks, four result launchers (gallery, permission, sensitive media, alt text) and
 * save/restore of state. Media flows from the add-photo button through a permission check,
 * `tryAddMedia` and the gallery into the media coordinator, which hands attachments back through
 * `onInput`. `onInput` and every launcher result funnel into `setMediaAttachment`, which shows or
 * hides the thumbnail and may start OCR alt text. The fields `sticky`, `currentAttachment`,
 * `excludedUserIds` and `replyContext` are read and written by most methods, and `resetComposer`
 * returns all of them to the collapsed, empty state.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.twitter.alttext.AltTextActivityContentViewArgs;
import com.twitter.alttext.AltTextActivityContentViewResult;
import com.twitter.features.nudges.privatetweetbanner.EducationBannerViewModel;
import com.twitter.gallerygrid.api.GalleryGridContentViewArgs;
import com.twitter.gallerygrid.api.GalleryGridContentViewResult;
import com.twitter.gallerygrid.api.GalleryGridMediaAttachedResult;
import com.twitter.media.legacy.widget.AttachmentMediaView;
import com.twitter.media.legacy.widget.InlineComposerMediaLayout;
import com.twitter.media.legacy.widget.InlineComposerMediaScrollView;
import com.twitter.permissions.PermissionContentViewResult;
import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewArgs;
import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewResult;
import com.twitter.subsystem.composer.ComposerCountProgressBarView;
import com.twitter.subsystem.composer.TweetBox;
import com.twitter.ui.autocomplete.PopupSuggestionEditText;
import com.twitter.ui.autocomplete.SuggestionEditText;
import com.twitter.ui.widget.TwitterEditText;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Objects;

/**
 * Passes `this` as the handler to the media coordinator, so picked, restored or edited media
 * arrives back through `onInput`. Host callbacks and user actions are passed on to the
 * `ReplyListener`.
 */
public class InlineReplyComposerView extends ViewDelegateBase implements InputHandler, ComposerMediaActions.Listener, NavigationButtonFactory.OnPrimaryActionListener {
    /**
     * Supplies strings, resources and the support fragment manager that the tooltip code needs.
     */
    protected final androidx.fragment.app.FragmentActivity hostActivity;
    private final ScribeHelper scribeHelper;
    private final MediaPicker mediaCoordinator;
    private final TooltipManager tooltipManager;
    private final EducationBannerViewModel educationBannerViewModel;
    private final DescriptionFormatter altTextRepository;
    /**
     * Renders an `EditableImage` into a result; only `Text` results are turned into alt text, in
     * `applyOcrAltText`.
     */
    private final ImageRenderer ocrClient;
    /**
     * Each disposer registered with `onCompleteRun` runs when this action completes. This covers
     * the keyboard subscription and every OCR subscription.
     */
    private final CompletableAction disposables;
    /**
     * Keyboard visibility source, both observed for changes and polled through `isKeyboardVisible`
     * in `tryAddMedia`.
     */
    private final KeyboardVisibilityState draftStore;
    private final TextView replyContextView;
    private final UserLabelBinder replyContextBinder;
    /**
     * The IME action label from the builder; when it is null, `getImeActionLabel` falls back to
     * the send label.
     */
    private final CharSequence composerHint;
    private final TweetBox tweetBox;
    private final ComposerCountProgressBarView countProgressBar;
    private final Button sendButton;
    private final View composerContainer;
    private final View mediaAltTextContainer;
    private final AsyncResultHandler<GalleryGridContentViewArgs, GalleryGridContentViewResult> galleryGridLauncher;
    private final AsyncResultHandler<PermissionRequest, PermissionContentViewResult> permissionLauncher;
    private AsyncResultHandler<SensitiveMediaActivityContentViewArgs, SensitiveMediaActivityContentViewResult> sensitiveMediaLauncher;
    private final AsyncResultHandler<AltTextActivityContentViewArgs, AltTextActivityContentViewResult> altTextLauncher;
    /**
     * The same list instance is handed to the tweet box and returned by `getExcludedRecipientIds`,
     * so changes made through either are seen everywhere. It is saved as an `ArrayList` copy.
     */
    private final List<Long> excludedUserIds = CollectionUtils.newList();

    private InlineComposerMediaLayout inlineMediaLayout;
    /**
     * The one attachment on display. It is assigned only in `showMediaAttachment` and set to null
     * by `hideMediaAttachment` and `resetComposer`; null means no attachment.
     */
    private MediaAttachment currentAttachment;
    /**
     * The tweet being replied to. It decides the send button label, the hint, and whether banner
     * state is published.
     */
    private Tweet replyContext;
    private ViewGroup mediaContainer;
    private ReplyListener replyListener;
    /**
     * True once the composer has expanded. It stops `expandComposer` from running twice, decides
     * which status icon `refreshComposerState` shows, and is saved in the bundle.
     */
    private boolean sticky;
    /**
     * Records a gallery request made while the keyboard was up, so the gallery can open once the
     * keyboard hides.
     */
    private boolean pendingMediaPicker;
    /**
     * When true, `updateReplyContext` hides the reply label instead of binding it.
     */
    private boolean replyContextHidden;


    /**
     * Each collaborator read through `requireNonNull` must be set on the builder, and `navigator`
     * and `stateNotifier` are used directly. `setupMediaViews` runs before the state callback is
     * registered, because a restored attachment reaches `showMediaAttachment`, which needs
     * `inlineMediaLayout` and `mediaContainer`.
     */
    protected InlineReplyComposerView(Builder<?> builder) {
        super(Objects.requireNonNull(builder.viewLifecycle));
        // The activity must be an androidx.fragment.app.FragmentActivity, since the cast below assumes it.
        Activity activity = (androidx.fragment.app.FragmentActivity) CastUtils.cast(builder.activity);
        View view = Objects.requireNonNull(builder.view);
        this.hostActivity = (androidx.fragment.app.FragmentActivity) Objects.requireNonNull(activity);
        this.scribeHelper = Objects.requireNonNull(builder.scribeHelper);
        this.mediaCoordinator = Objects.requireNonNull(builder.mediaPicker);
        this.tooltipManager = Objects.requireNonNull(builder.tooltipManager);
        this.educationBannerViewModel = builder.educationBannerViewModel;
        this.altTextRepository = Objects.requireNonNull(builder.descriptionFormatter);
        this.ocrClient = Objects.requireNonNull(builder.imageRenderer);
        this.disposables = Objects.requireNonNull(builder.completableAction);

        final CompositeDisposable localDisposable = new CompositeDisposable();

        this.draftStore = Objects.requireNonNull(builder.keyboardVisibilityState);
        localDisposable.add(draftStore.observeVisibility()
                .subscribe(visible -> onKeyboardVisibilityChanged(visible)));
        // The whole group, including the keyboard-visibility subscription, is disposed when the
        // completable action runs.
        disposables.onCompleteRun(localDisposable::dispose);

        this.replyContextView = (TextView) view.findViewById(ReplyComposerIds.reply_context);

        // Binds the reply-context text into `replyContextView`; it is refreshed by
        // `updateReplyContext`.
        this.replyContextBinder = new UserLabelBinder(activity.getResources(), replyContextView, null);
        bindViews(view);

        this.composerHint = builder.imeActionLabel;
        this.tweetBox = (TweetBox) view.findViewById(ReplyComposerIds.tweet_box);
        tweetBox.setOwnerInfo(AppState.getCurrentSession());
        ((PopupSuggestionEditText) CastUtils.cast(tweetBox.findViewById(ConstraintIds.tweet_text)))
                .setSuggestionListener(new SuggestionEditText.SuggestionListener<SuggestionItem, SuggestionData>() {
                    @Override
                    public boolean onSuggestionSelected(SuggestionItem item, long id, SuggestionData data, int position) {
                        // Logs the selected suggestion with its position; a shown list is logged
                        // in `onSuggestionsShown`, and a dismissal logs nothing.
                        scribeHelper.logSelect(item, "select", position);
                        return false;
                    }

                    @Override
                    public void onSuggestionsShown(SuggestionItem item, SuggestionResults<SuggestionData> results) {
                        scribeHelper.logShow(item, "show");
                    }

                    @Override
                    public void onSuggestionsDismissed() {}
                });
        this.countProgressBar = (ComposerCountProgressBarView) view.findViewById(ComposerIds.count_progress_bar);
        countProgressBar.setScribeHelper(scribeHelper);

        this.sendButton = (Button) view.findViewById(ReplyComposerIds.send_button);
        this.composerContainer = view.findViewById(ReplyComposerIds.composer_container);
        this.mediaAltTextContainer = view.findViewById(ReplyComposerIds.media_alt_text_container);

        sendButton.setOnClickListener(this::onCloseClick);
        tweetBox.setTweetBoxListener(new TweetBox.TweetBoxListener() {
            @Override
            public boolean handlesBackPress() {
                return false;
            }

            @Override
            public void onFocusChanged(boolean isSticky) {
                // Expanding on focus also sets `sticky` through `expandComposer`. The OR on the
                // next lines then keeps `sticky` true when focus later leaves, until
                // `resetComposer` clears it.
                if (isSticky) {
                    expandComposer();
                }
                replyListener.onStickyChanged(isSticky);
                sticky |= isSticky;
                sendButton.setEnabled(tweetBox.canSend());
            }

            @Override
            public void onTextChanged(boolean isFocused) {
                // Recomputes the character count with the current input-method locale, because
                // counting can depend on the locale.
                countProgressBar.updateCount(tweetBox.getText(), tweetBox.getInputMethodLocale());

                // With a reply context the button reads the send label, and without one it reads
                // the reply label. Either choice replaces any builder-supplied text after the
                // first edit.
                if (replyContext != null) {
                    sendButton.setText(PositiveLabelRes.SEND_LABEL);
                } else {
                    sendButton.setText(ComposerStrings.REPLY_BUTTON);
                }
                sendButton.setEnabled(tweetBox.canSend());
            }

            @Override
            public void onSubmit() {
                // The IME submit action behaves exactly like a send-button click: both reach
                // `replyListener.onClose()`.
                if (replyListener != null) {
                    replyListener.onClose();
                }
            }

            @Override
            public void onExpandRequested() {
                if (replyListener != null) {
                    replyListener.onExpand();
                }
            }

            @Override
            public void onContentInserted() {
                // Inserted content asks the host to expand, then recounts, because the insertion
                // changed the text.
                if (replyListener != null) {
                    replyListener.onExpand();
                }
                countProgressBar.updateCount(tweetBox.getText(), tweetBox.getInputMethodLocale());
            }

            @Override
            public void onInputLocaleChanged(Locale locale) {
                countProgressBar.updateCount(tweetBox.getText(), tweetBox.getInputMethodLocale());
            }
        });

        // URIs picked in the tweet box are loaded by the coordinator with long-form video allowed,
        // and the result returns through `onInput`.
        tweetBox.addUriListener(this::onUriSelected);
        // Sets the IME label, hint and status icon before any user input, using the initial
        // `sticky` value of false.
        refreshComposerState();
        setupMediaViews();
        // Applies custom button text only when it is non-empty; otherwise the layout's own text
        // stays until the first text change.
        if (TextChecks.isNotEmpty(builder.sendButtonText)) {
            sendButton.setText(builder.sendButtonText);
        }
        // Saves and restores the composer state with the host's saved instance state.
        builder.stateNotifier.subscribeAll(new BundleCallback() {
            @Override
            public void onRestoreState(Bundle bundle) {
                // `expandComposer` checks `sticky`, which is still false on a fresh view, so a
                // restored sticky state expands the composer exactly once.
                if (bundle.getBoolean("sticky")) {
                    expandComposer();
                }
                // `excluded_users` must be in the bundle, or `requireNonNull` throws. The restored
                // ids are appended to whatever the list already holds.
                excludedUserIds.addAll((Collection) CastUtils.cast(Objects.requireNonNull(bundle.getSerializable("excluded_users"))));
                MediaAttachment mediaToRestore = ByteSerializer.deserialize(bundle.getByteArray("media_attachment"), MediaAttachment.SERIALIZER);
                // Restored media goes through the coordinator with `this` as handler, so it
                // reaches `onInput` like freshly picked media.
                if (mediaToRestore != null) {
                    mediaCoordinator.replace(mediaToRestore, InlineReplyComposerView.this);
                }
            }

            @Override
            public void onSaveState(Bundle bundle) {
                bundle.putBoolean("sticky", sticky);
                bundle.putByteArray("media_attachment", ByteSerializer.serialize(currentAttachment, MediaAttachment.SERIALIZER));
                // `ArrayList` is copied in because it is `Serializable`, as `putSerializable`
                // requires.
                bundle.putSerializable("excluded_users", new ArrayList<>(excludedUserIds));
            }
        });

        this.galleryGridLauncher = builder.navigator.registerLauncher(GalleryGridContentViewResult.class);
        RxSubscriber.subscribeWithCompletion(galleryGridLauncher.observeResult()
                .ofType(GalleryGridMediaAttachedResult.class), result -> onGalleryMediaAttached(result));

        this.permissionLauncher = builder.navigator.registerLauncherWithContract(PermissionContentViewResult.class,
                ContractProvider.forType(PermissionContentViewResult.class));
        // Acts only when no requested permission was denied; a partial or full denial leaves the
        // media flow idle.
        RxSubscriber.subscribeWithCompletion(permissionLauncher.observeResult().filter(PermissionResultKt::hasNoDeniedPermissions),
                result -> onPermissionGranted(result));

        this.sensitiveMediaLauncher = builder.navigator.registerLauncher(SensitiveMediaActivityContentViewResult.class);
        RxSubscriber.subscribeWithCompletion(sensitiveMediaLauncher.observeResult(), result -> onSensitiveMediaResult(result));

        this.altTextLauncher = builder.navigator.registerLauncher(AltTextActivityContentViewResult.class);
        RxSubscriber.subscribeWithCompletion(altTextLauncher.observeResult(), result -> onAltTextResult(result));
    }

    /**
     * Takes the edited image, or else the edited GIF, and sets it as the new attachment. An edited
     * image goes through `setMediaAttachment` again, and `fetchOcrAltText` returns early when the
     * image has changes.
     */
    private void onAltTextResult(AltTextActivityContentViewResult result) {
        Media<?> deserialize = extractEditableMedia(result);
        if (deserialize != null) {
            setMediaAttachment(new MediaAttachment(new DraftAttachment(deserialize)));
        }
    }

    /**
     * Shows the new attachment through `showMediaAttachment` rather than `setMediaAttachment`, so
     * the OCR result does not start another OCR request. If the formatted text equals the current
     * alt text, nothing changes. Otherwise the copy carries the text as both alt text and
     * description, with `modified` false.
     */
    private void applyOcrAltText(EditableImage image, ImageRenderer.Result result) throws Exception {
        if (result instanceof ImageRenderer.Result.Text) {
            String value = ((ImageRenderer.Result.Text) result).getValue();
            String formatDescription = altTextRepository.formatDescription(value);
            if (formatDescription.equals(image.altText)) {
                return;
            }
            EditableImage build = image.toBuilder().setAltText(formatDescription).setDescription(formatDescription).setModified(false).build();

            DraftAttachment attachment = new DraftAttachment(build);
            showMediaAttachment(new MediaAttachment(attachment));
        }
    }

    private void onCloseClick(View view) {
        if (replyListener != null) {
            replyListener.onClose();
        }
    }

    /**
     * Reads slot 2 of the attachment. The listener always hears about it, and the coordinator only
     * adds it when the inline composer flag is off.
     */
    private void onGalleryMediaAttached(GalleryGridMediaAttachedResult result) {
        Media<?> mediaAt = result.getMediaAttachment().getMediaAt(2);
        if (mediaAt != null) {
            replyListener.onMediaAttached(mediaAt);
            if (!TweetDetailComposerFlags.isInlineComposerEnabled()) {
                mediaCoordinator.addMedia(mediaAt, this);
            }
        }
    }

    /**
     * Opens the gallery for reply composition with long-form video allowed.
     */
    private void launchGalleryGrid() {
        galleryGridLauncher.launch(new GalleryGridContentViewArgs("reply_composition",
                VideoAllowed.Yes.LONG_FORM, 0));
    }

    private void onPermissionGranted(PermissionContentViewResult result) {
        tryAddMedia();
    }

    /**
     * Runs only while collapsed. It shows the composer, publishes banner state with reset false,
     * binds the reply label, and switches to the done icon. An attachment that arrived while
     * collapsed, for example a restored one, becomes visible here.
     */
    private void expandComposer() {
        if (!sticky) {
            composerContainer.setVisibility(View.VISIBLE);
            if (replyContext != null) {
                publishReplyState(replyContext, AppState.getCurrentSession(), getExcludedRecipientIds(), false);
            }
            updateReplyContext();
            setDoneStatusIcon();
            sticky = true;
            if (currentAttachment != null) {
                inlineMediaLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a kind-0 attachment whose touched media is not an animated GIF is reopened. A copy of
     * the attachment's slot-2 media, not the touched media, is handed back to the coordinator.
     */
    private void onMediaChanged(Media media) {
        MediaAttachment attachment = currentAttachment;
        if (attachment != null && attachment.kind == 0 && media.getMediaType() != FileType.ANIMATED_GIF) {
            mediaCoordinator.addMediaFromView(Objects.requireNonNull(currentAttachment.getMediaAt(2)).copy(), null, this);
        }
    }

    /**
     * Returns null for a null or empty list, for a list with no GIF, or when the first GIF has no
     * record. For [image, gif A, gif B] it yields A's record description.
     */
    private static String getAnimatedGifUrl(List<DraftAttachment> list) {
        String str = null;
        if (!(list == null || list.isEmpty())) {
            // Only the first animated GIF is considered.
            for (DraftAttachment mediaItem : list) {
                if (mediaItem.type == FileType.ANIMATED_GIF) {
                    MessageRecord media = mediaItem.record;
                    if (media != null) {
                        str = media.description;
                    }
                    break;
                }
            }
        }
        return str;
    }

    /**
     * Images always get alt-text arguments; GIFs get them only when the GIF alt-text flag is on. A
     * GIF without alt text falls back to the description taken from the attached items. Anything
     * else returns null, and the caller then skips the launch.
     */
    private AltTextActivityContentViewArgs createAltTextArgs(Media<?> media) {
        boolean altTextEnabled = media != null && (media instanceof EditableImage || media instanceof EditableAnimatedGif && AltTextFeatures.isAltTextForGifsEnabled());

        if (altTextEnabled) {
            if (media instanceof EditableImage) {
                EditableImage editableImage = (EditableImage) media;
                return new AltTextActivityContentViewArgs(editableImage, null, editableImage.getAltText());
            }

            if (media instanceof EditableAnimatedGif) {
                EditableAnimatedGif gif = (EditableAnimatedGif) media;
                String description;
                if (!TextUtils.isEmpty(gif.altText)) {
                    description = gif.altText;
                } else {
                    description = getAnimatedGifUrl(getAttachedMediaItems());
                }
                return new AltTextActivityContentViewArgs(null, gif, description);
            }
        }

        return null;
    }

    private void showMediaAttachment(MediaAttachment mediaAttachment) {
        // An attachment whose slot 3 is invalid is treated as no attachment at all.
        if (!mediaAttachment.isSlotValid(3)) {
            hideMediaAttachment();
        } else {
            // The alt-text container is shown only when the first media counts as empty by
            // `hasEmptyMediaAttachment`.
            if (AttachmentUtils.hasEmptyMediaAttachment(Collections.singletonList(mediaAttachment.getFirstMedia()))) {
                mediaAltTextContainer.setVisibility(View.VISIBLE);
            } else {
                mediaAltTextContainer.setVisibility(View.GONE);
            }

            currentAttachment = mediaAttachment;
            inlineMediaLayout.setVisibility(View.VISIBLE);
            // Binding can return no thumbnail; then no action listener is attached, but the layout
            // still shows and the buttons are still dimmed.
            AttachmentMediaView attachmentThumbnail = inlineMediaLayout.bindAttachment(mediaAttachment, AttachmentPlacement.INLINE_REPLY);

            if (attachmentThumbnail != null) {
                attachmentThumbnail.setOnAttachmentActionListener(new AttachmentMediaView.OnAttachmentActionListener() {
                    @Override
                    public void onMediaTouched(Media media, AttachmentMediaView view, Point point) {}

                    @Override
                    public void onAltTextClicked(Media media, AttachmentMediaView view) {
                        AltTextActivityContentViewArgs args = createAltTextArgs(media);
                        if (args != null) {
                            altTextLauncher.launch(args);
                        }
                    }

                    @Override
                    public void onMediaClicked(Media media, AttachmentMediaView view) {
                        // Clicking and editing both go to `onMediaChanged`, which reopens the
                        // current attachment for editing.
                        onMediaChanged(media);
                    }

                    @Override
                    public void onEditClicked(Media media, AttachmentMediaView view) {
                        onMediaChanged(media);
                    }

                    @Override
                    public void onSensitiveMediaClicked(Media media, AttachmentMediaView view) {
                        // The sensitive-media screen opens only for `ItemSource` media with tweet
                        // warnings enabled; its result returns in `onSensitiveMediaResult`.
                        if (media instanceof ItemSource && SensitiveMediaSettings.isSensitiveTweetWarningsEnabled()) {
                            sensitiveMediaLauncher.launch(new SensitiveMediaActivityContentViewArgs(media));
                        }
                    }

                    @Override
                    public void onRemoveClicked(Uri uri) {
                        // Tells the host before clearing, so the host's callback runs while the
                        // attachment is still shown.
                        if (replyListener != null) {
                            replyListener.onMediaCleared();
                        }
                        clearMediaAttachment();
                    }
                });
                attachmentThumbnail.showMedia();
            }
            // Dims and disables every media button while an attachment is shown, so a second one
            // cannot be started; `hideMediaAttachment` enables them again.
            setMediaThumbnailsEnabled(false);
        }
    }

    /**
     * Binding null clears the thumbnail from the layout as well as hiding it.
     */
    private void hideMediaAttachment() {
        currentAttachment = null;
        inlineMediaLayout.setVisibility(View.GONE);
        inlineMediaLayout.bindAttachment(null, AttachmentPlacement.INLINE_REPLY);
        mediaAltTextContainer.setVisibility(View.GONE);
        setMediaThumbnailsEnabled(true);
    }

    /**
     * Also detaches media from the tweet box, which can change whether the send button is enabled.
     */
    private void clearMediaAttachment() {
        setMediaAttachment(null);
        setActionsEnabled(false);
    }

    private void onSensitiveMediaResult(SensitiveMediaActivityContentViewResult result) {
        Media<?> editableMedia = result.getEditableMedia();
        if (editableMedia != null) {
            setMediaAttachment(new MediaAttachment(new DraftAttachment(editableMedia)));
        }
    }

    /**
     * Prefers the edited image when present, then the GIF, and returns null for a null result.
     */
    private Media<?> extractEditableMedia(AltTextActivityContentViewResult result) {
        if (result == null) {
            return null;
        }
        if (result.getEditableImage() != null) {
            return result.getEditableImage();
        }
        return result.getEditableGif();
    }

    private void onKeyboardVisibilityChanged(Boolean visible) throws Exception {
        // Opens the gallery deferred until the keyboard has been hidden.
        if (!visible && pendingMediaPicker) {
            launchGalleryGrid();
            pendingMediaPicker = false;
        }
    }

    private static void disposeOnSubscribe(CompositeDisposable disposable, LifecycleEvent event) throws Exception {
        disposable.dispose();
    }

    /**
     * Also reached from the collapsed status icon through `onLeadingIconClicked`.
     */
    @Override
    public void onPrimaryAction() {
        mediaCoordinator.openCompose(VideoAllowed.Yes.LONG_FORM, false);
    }

    @Override
    public void onPause() {
        mediaCoordinator.openGalleryPicker();
    }

    @Override
    public void onMediaViewClicked(Media media, View view) {
        mediaCoordinator.addMediaFromView(media, null, this);
    }

    /**
     * For example, with no builder label this returns the send label string.
     */
    protected CharSequence getImeActionLabel() {
        return Objects.requireNonNullElse(composerHint, hostActivity.getText(PositiveLabelRes.SEND_LABEL));
    }

    public void focusComposer() {
        tweetBox.requestFocus();
        tweetBox.showKeyboard(true);
    }

    /**
     * `sticky` is cleared before `refreshComposerState` so the cancel icon and hint are recomputed
     * for the collapsed state. Banner state is published with reset true. `currentAttachment` is
     * set to null before `clearMediaAttachment`, so the old attachment's `replace` is not called.
     */
    public void resetComposer() {
        tweetBox.showKeyboard(false);
        tweetBox.setText("", null);
        tweetBox.clearFocus();
        invalidateText();
        sticky = false;
        refreshComposerState();
        composerContainer.setVisibility(View.GONE);
        if (replyContext != null) {
            publishReplyState(replyContext, AppState.getCurrentSession(), getExcludedRecipientIds(), true);
        }
        replyContextHidden = false;
        replyContextView.setVisibility(View.GONE);
        currentAttachment = null;
        mediaCoordinator.reset();
        mediaCoordinator.clear();
        excludedUserIds.clear();
        clearMediaAttachment();
    }

    /**
     * Copies the ids into the field's own list, then pushes them to the tweet box, the banner
     * (reset only while collapsed) and the reply label.
     */
    public void setExcludedUserIds(List<Long> ids) {
        excludedUserIds.clear();
        excludedUserIds.addAll(ids);
        tweetBox.setExcludedRecipientIds(excludedUserIds);
        if (replyContext != null) {
            publishReplyState(replyContext, AppState.getCurrentSession(), excludedUserIds, !sticky);
        }
        updateReplyContext();
    }

    public void setEditTextEnabled(boolean enabled) {
        tweetBox.setEditTextEnabled(enabled);
    }

    /**
     * The parameter chooses between attaching and detaching media in the tweet box. Either way the
     * send button follows `canSend` afterwards.
     */
    public void setActionsEnabled(boolean hasMedia) {
        if (hasMedia) {
            tweetBox.attachMedia();
        } else {
            tweetBox.detachMedia();
        }
        sendButton.setEnabled(tweetBox.canSend());
    }

    public void setReplyListener(ReplyListener listener) {
        replyListener = listener;
    }

    public void dismissKeyboard() {
        tweetBox.clearFocus();
        tweetBox.showKeyboard(false);
    }

    public void setReplyContext(Tweet tweet) {
        replyContext = tweet;
        refreshComposerState();
    }

    public void setHintText(String hint) {
        tweetBox.setHintText(hint);
    }

    public void setPrefillText(String text) {
        tweetBox.setPrefillText(text);
    }

    /**
     * Returns a one-item list only for a kind-0 attachment; other kinds and no attachment give
     * null.
     */
    public List<DraftAttachment> getAttachedMediaItems() {
        MediaAttachment attachment = currentAttachment;
        if (attachment != null && attachment.kind == 0) {
            return CollectionUtils.listOf((DraftAttachment) Objects.requireNonNull(attachment.getFirstMedia()));
        }
        return null;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Long> getExcludedRecipientIds() {
        return excludedUserIds;
    }

    public int[] getSelection() {
        return tweetBox.getUndecoratedSelection();
    }

    public String getText() {
        return tweetBox.getText();
    }

    public boolean isTextInteracted() {
        return tweetBox.getTextInteracted();
    }

    /**
     * Without a reply context the hint is empty. Otherwise a non-empty hint already on the tweet
     * box wins over the default reply hint, so a hint set earlier survives `refreshComposerState`.
     */
    protected String getComposerHint() {
        if (replyContext == null) {
            return "";
        }
        if (TextChecks.isNotEmpty(tweetBox.getHintText())) {
            return tweetBox.getHintText();
        }
        return hostActivity.getResources().getString(ComposerStrings.REPLY_HINT);
    }

    /**
     * Either text or an attachment counts as content.
     */
    public boolean hasContent() {
        return tweetBox.hasText() || currentAttachment != null;
    }

    public boolean hasFocus() {
        return tweetBox.hasFocus();
    }

    public boolean requiresRuntimePermission() {
        return false;
    }

    @Override
    public void onInput(InputEvent event) {
        // The first attachment in the event decides the outcome; null clears the attachment.
        MediaAttachment attachment = event.first();

        if (attachment == null) {
            setMediaAttachment(null);
        } else {
            switch (attachment.kind) {
                // Kind 0 also marks media as attached in the tweet box, while kind 1 only
                // displays. Any other kind records a metric with a count of 1 and leaves the
                // current attachment as it is.
                case 0: {
                    setMediaAttachment(attachment);
                    setActionsEnabled(true);
                    break;
                }
                case 1: {
                    setMediaAttachment(attachment);
                    break;
                }
                default: {
                    Metrics.getInstance().record(hostActivity.getString(ErrorStringIds.GENERIC_ERROR), 1);
                    break;
                }
            }
        }
    }

    @Override
    public boolean accepts(MediaAttachment attachment) {
        return true;
    }

    /**
     * Skips OCR when the feature switch is off or the image has changes. The subscription is
     * disposed when `disposables` completes.
     */
    private void fetchOcrAltText(EditableImage image) {
        if (!isOcrAltTextEnabled() || ImageChangeChecker.hasChanges(image)) {
            return;
        }

        DisposableRef disposable = ocrClient.renderImage(image).subscribe(result -> applyOcrAltText(image, result));
        disposables.onCompleteRun(disposable::dispose);
    }

    private static boolean isOcrAltTextEnabled() {
        return FeatureSwitches.forUser(UserIdentifier.getCurrent()).isEnabled("accessibility_ocr_alt_text_enabled");
    }

    /**
     * The previous attachment is told about its replacement (possibly null) before the view
     * switches. Only an `EditableImage` in slot 2 triggers OCR.
     */
    private void setMediaAttachment(MediaAttachment mediaAttachment) {

        if (currentAttachment != null) {
            currentAttachment.replace(mediaAttachment);
        }

        if (mediaAttachment == null) {
            hideMediaAttachment();
        } else {
            showMediaAttachment(mediaAttachment);

            Media<?> media = mediaAttachment.getMediaAt(2);
            if (media instanceof EditableImage) {
                fetchOcrAltText((EditableImage) media);
            }
        }
    }

    /**
     * Computes the recipients from the tweet, the session user and the exclusions. `reset` is true
     * when collapsing (from `resetComposer`) and false when expanding.
     */
    private void publishReplyState(Tweet tweet, UserSession session, List<Long> excludedIds, boolean reset) {
        List<ReplyRecipient> recipients = ReplyRecipients.compute(tweet, session.getUser(), excludedIds);
        educationBannerViewModel.onReplyStateChanged(new BannerState.Reply(session, tweet.getId(), recipients, reset));
    }

    /**
     * In the collapsed state the status icon opens compose through `onPrimaryAction`.
     */
    private void setCancelStatusIcon() {
        setStatusIcon(ActionStringIds.COLLAPSED_ICON, this::onLeadingIconClicked);
    }

    /**
     * In the expanded state the status icon asks the host to clear; that handler returns true.
     */
    private void setDoneStatusIcon() {
        setStatusIcon(ActionStringIds.EXPANDED_ICON, this::onTrailingIconClicked);
    }

    private boolean onLeadingIconClicked(TwitterEditText view) {
        onPrimaryAction();
        return true;
    }

    private boolean onTrailingIconClicked(TwitterEditText twitterEditText) {
        if (replyListener != null) {
            replyListener.onClearRequested();
        }
        return true;
    }

    /**
     * Loads the drawable through the text view's own resource provider, then replaces both the
     * icon and its click listener.
     */
    private void setStatusIcon(int iconRes, TwitterEditText.OnStatusIconClickListener listener) {
        TwitterEditText view = ((TwitterEditText) tweetBox.findViewById(ConstraintIds.tweet_text));

        view.setStatusIcon(ResourceProvider.forView(view).getDrawable(iconRes));
        view.setOnStatusIconClickListener(listener);
    }

    /**
     * Reads views from the fragment's root view, not the builder view. The GIF button and the
     * secondary and tertiary buttons are made visible and wired only when their flags are on.
     */
    private void setupMediaViews() {
        View view = getFragment().getView();
        view.setClickable(true);

        inlineMediaLayout = (InlineComposerMediaLayout) view.findViewById(ReplyComposerIds.inline_media_layout);
        InlineComposerMediaScrollView mediaScrollView = ((InlineComposerMediaScrollView) inlineMediaLayout.findViewById(ReplyComposerIds.media_scroll_view));
        mediaScrollView.setActionListener(this::onMediaScrolled);
        mediaContainer = (ViewGroup) view.findViewById(ReplyComposerIds.media_buttons);

        mediaContainer.findViewById(ReplyComposerIds.add_photo_button).setOnClickListener(this::onAddPhotoClick);
        if (ComposerFlags.isGifEnabled()) {
            View gifView = mediaContainer.findViewById(ReplyComposerIds.gif_button);
            gifView.setVisibility(View.VISIBLE);
            gifView.setOnClickListener(this::onGifButtonClick);
        }
        if (TweetDetailComposerFlags.isInlineComposerEnabled()) {
            View secondaryButton = mediaContainer.findViewById(ReplyComposerIds.secondary_button);
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(this::onSecondaryButtonClick);

            View tertiaryButton = mediaContainer.findViewById(ReplyComposerIds.tertiary_button);
            tertiaryButton.setVisibility(View.VISIBLE);
            tertiaryButton.setOnClickListener(this::onTertiaryButtonClick);

        }
    }

    /**
     * The host is notified first. With storage permission the flow continues directly; otherwise
     * the request's result comes back through `permissionLauncher` to `onPermissionGranted`.
     */
    private void onAddPhotoClick(View view) {
        if (replyListener != null) {
            replyListener.onAddPhotoRequested();
        }
        if (ComposerMediaActions.hasStoragePermission(hostActivity)) {
            tryAddMedia();
        } else {
            PermissionRequest request = PermissionRequest.create(hostActivity.getString(PermissionStrings.PERMISSION_DLG_MSG),
                    hostActivity, ComposerMediaActions.STORAGE_PERMISSION)
                    .withScribeParams(ScribeParams.create("", "composition", "", "add_photo"))
                    .build();
            permissionLauncher.launch(request);
        }
    }

    private void onGifButtonClick(View view) {
        if (replyListener != null) {
            replyListener.onGifRequested();
        }
    }

    private void onSecondaryButtonClick(View view) {
        if (replyListener != null) {
            replyListener.onSecondaryRequested();
        }
    }

    private void onTertiaryButtonClick(View view) {
        if (replyListener != null) {
            replyListener.onTertiaryRequested();
        }
    }

    /**
     * Scrolling the media strip hides the keyboard.
     */
    private void onMediaScrolled(InlineComposerMediaScrollView v) {
        tweetBox.showKeyboard(false);
    }

    /**
     * If the keyboard is up, the gallery cannot open yet: the request is parked in
     * `pendingMediaPicker` and the keyboard is hidden. The visibility change to false then calls
     * `launchGalleryGrid` and clears the flag. With the keyboard already hidden, it opens right
     * away.
     */
    private void tryAddMedia() {
        if (draftStore.isKeyboardVisible()) {
            pendingMediaPicker = true;
            tweetBox.showKeyboard(false);
        } else {
            launchGalleryGrid();
        }
    }

    /**
     * With no reply context and the hidden flag off, nothing changes. After a bind that leaves the
     * label visible, a pending reply-context tooltip is dismissed and marked shown through the
     * fragment manager.
     */
    private void updateReplyContext() {
        if (replyContext == null || replyContextHidden) {
            if (replyContextHidden) {
                replyContextView.setVisibility(View.GONE);
            }
        } else {
            replyContextBinder.bind(replyContext, false, UserIdentifier.getCurrent(), true, excludedUserIds,
                this::onReplyContextLoaded);
            if (replyContextBinder.isVisible() && tooltipManager.shouldShow("persistent_reply_reply_context_tooltip")) {
                tooltipManager.dismiss();
                tooltipManager.markShown("persistent_reply_reply_context_tooltip", hostActivity.getSupportFragmentManager());
            }
        }
    }

    /**
     * Forwards the binder's loaded data unchanged; nothing happens when no listener is set.
     */
    private void onReplyContextLoaded(long[] jArr, List list, long j, long j2, long j3) {
        if (replyListener != null) {
            replyListener.onReplyContextData(jArr, list, j, j2, j3);
        }
    }

    /**
     * Reapplies the IME label and hint, and the replied tweet and exclusions when there is a reply
     * context. It then chooses the status icon from `sticky`: done (after rebinding the label)
     * when expanded, cancel when collapsed.
     */
    private void refreshComposerState() {
        tweetBox.setImeActionLabel(getImeActionLabel());
        setHintText(getComposerHint());
        if (replyContext != null) {
            tweetBox.setRepliedTweet(replyContext);
            tweetBox.setExcludedRecipientIds(getExcludedRecipientIds());
        }
        if (sticky) {
            updateReplyContext();
            setDoneStatusIcon();
            return;
        }
        setCancelStatusIcon();
    }

    private void onUriSelected(Uri uri) {
        mediaCoordinator.loadUri(uri, VideoAllowed.Yes.LONG_FORM,this);
    }

    /**
     * Switches to the cancel icon and redraws the text field.
     */
    private void invalidateText() {
        EditText editText = (EditText) tweetBox.findViewById(ConstraintIds.tweet_text);
        setCancelStatusIcon();
        editText.invalidate();
    }

    private void setMediaThumbnailsEnabled(boolean enabled) {
        // Enabled gives full alpha 1.0 and disabled gives 0.3. The value is applied to each direct
        // child of `mediaContainer`.
        float alpha = enabled ? 1.0f : 0.3f;
        int childCount = mediaContainer.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View childAt = mediaContainer.getChildAt(i);
            childAt.setAlpha(alpha);
            childAt.setEnabled(enabled);
        }
    }

    /**
     * The self-typed parameter lets subclass builders chain setters and keep their own type; each
     * setter stores its value and returns `this` cast to `T`. `educationBannerViewModel`,
     * `sendButtonText` and `imeActionLabel` are not null-checked by the constructor.
     */
    public static class Builder<T extends Builder<T>> {

        protected View view;
        protected Activity activity;
        protected ViewLifecycle viewLifecycle;
        protected StateNotifier stateNotifier;
        protected MediaPicker mediaPicker;
        protected TooltipManager tooltipManager;
        protected KeyboardVisibilityState keyboardVisibilityState;
        protected CharSequence sendButtonText;
        protected CharSequence imeActionLabel;
        protected EducationBannerViewModel educationBannerViewModel;
        protected Navigator navigator;
        protected DescriptionFormatter descriptionFormatter;
        protected ScribeHelper scribeHelper;
        protected ImageRenderer imageRenderer;
        protected CompletableAction completableAction;

        public T setActivity(Activity activity) {
            this.activity = activity;
            return (T) CastUtils.cast(this);
        }

        /**
         * Always constructs the base view class from the collected values.
         */
        public InlineReplyComposerView build() {
            return new InlineReplyComposerView(this);
        }

        public T setScribeHelper(ScribeHelper helper) {
            this.scribeHelper = helper;
            return (T) CastUtils.cast(this);
        }

        public T setView(View view) {
            this.view = view;
            return (T) CastUtils.cast(this);
        }

        public T setEducationBannerViewModel(EducationBannerViewModel nudgeViewModel) {
            this.educationBannerViewModel = nudgeViewModel;
            return (T) CastUtils.cast(this);
        }

        public T setDescriptionFormatter(DescriptionFormatter descriptionFormatter) {
            this.descriptionFormatter = descriptionFormatter;
            return (T) CastUtils.cast(this);
        }

        public T setKeyboardVisibilityState(KeyboardVisibilityState keyboardVisibilityState) {
            this.keyboardVisibilityState = keyboardVisibilityState;
            return (T) CastUtils.cast(this);
        }

        public T setMediaPicker(MediaPicker mediaPicker) {
            this.mediaPicker = mediaPicker;
            return (T) CastUtils.cast(this);
        }

        public T setNavigator(Navigator<?> navigator) {
            this.navigator = navigator;
            return (T) CastUtils.cast(this);
        }

        public T setCompletableAction(CompletableAction completableAction) {
            this.completableAction = completableAction;
            return (T) CastUtils.cast(this);
        }

        public T setStateNotifier(StateNotifier stateNotifier) {
            this.stateNotifier = stateNotifier;
            return (T) CastUtils.cast(this);
        }

        public T setImageRenderer(ImageRenderer imageRenderer) {
            this.imageRenderer = imageRenderer;
            return (T) CastUtils.cast(this);
        }

        public T setTooltipManager(TooltipManager tooltipManager) {
            this.tooltipManager = tooltipManager;
            return (T) CastUtils.cast(this);
        }

        public T setSendButtonText(CharSequence charSequence) {
            this.sendButtonText = charSequence;
            return (T) CastUtils.cast(this);
        }

        public T setImeActionLabel(CharSequence charSequence) {
            this.imeActionLabel = charSequence;
            return (T) CastUtils.cast(this);
        }

        public T setViewLifecycle(ViewLifecycle viewLifecycle) {
            this.viewLifecycle = viewLifecycle;
            return (T) CastUtils.cast(this);
        }
    }
}
