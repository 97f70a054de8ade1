/*
 * Builds a prompt card showing the current user's header, a prompt text and optional media, with
 * several regions sharing one PromptClickListener. The constructor resolves the media from the
 * view arguments, inflates the layout, binds click listeners, rebinds the profile whenever the
 * current user is emitted, and loads the media image. It registers for a ComposerContentViewResult
 * so that an arriving result sets ProfilePhotoPromptSuccess on resultCallback; both subscriptions
 * are disposed when existingCompletableAction completes. pendingPrompt is saved and restored
 * through the StateNotifier, and an impression is logged only when nothing was restored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.twitter.media.ui.image.AspectRatioFrameLayout;
import com.twitter.media.ui.image.UserImageView;
import com.twitter.navigation.composer.ComposerContentViewResult;
import com.twitter.navigation.profile.ProfilePhotoPromptSuccess;
import com.twitter.navigation.profile.TweetPromptContentViewArgs;
import com.twitter.ui.components.text.legacy.TypefacesTextView;
import com.twitter.ui.tweet.TweetHeaderView;
import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;

public class ProfilePhotoPromptView extends ViewDelegateBase {
    private final AsyncResultHandler<ComposerActivityArgs, ComposerContentViewResult> resultObservable;
    private final String promptText;
    private final ResultSink resultCallback;
    /**
     * Written by the state presenter in registerState, or created there when nothing was restored.
     */
    private PromptViewState pendingPrompt = null;
    private final String scribePage;
    private final UserIdentifier userIdentifier;
    /**
     * Set to 1.3 for every prompt by applyPromptMedia and applied to the media container in
     * bindImage.
     */
    private float aspectRatio;
    /**
     * Null unless the arguments carried a ProfilePhoto or AnimatedGif; null hides the media view
     * and is what PromptClickListener receives.
     */
    private DraftAttachment promptMedia;
    /**
     * Density-scaled pixel sizes for the loading spinner, computed once at class load; at density
     * 2.0 they give a 10 px stroke and a 50 px radius.
     */
    private final static float smallPadding = 5.0f * LocaleUtils.getDensity();
    private final static float largePadding = 25.0f * LocaleUtils.getDensity();

    public ProfilePhotoPromptView(Activity activity, ViewLifecycle2 viewLifecycle, TweetPromptContentViewArgs viewArgs, ResultSink resultCallback,
                           UserIdentifier userIdentifier, Navigator<?> navigator, StateNotifier stateNotifier, CompletableAction existingCompletableAction) {
        super(viewLifecycle);

        this.userIdentifier = userIdentifier;
        this.resultCallback = resultCallback;
        // getTweetText supplies a string resource id, resolved once here.
        promptText = activity.getString(viewArgs.getTweetText());
        // extractResult decodes the returned Intent into a ComposerContentViewResult.
        resultObservable = ObjectUtils.cast(navigator.registerForResult(ComposerContentViewResult.class, ProfilePhotoPromptView::extractResult));
        scribePage = viewArgs.getScribePage();
        final CompositeDisposable completableSubscriptions = new CompositeDisposable();
        // Any result from the registered flow triggers onPromptSuccess, whatever it contains.
        completableSubscriptions.add(resultObservable.observeResult().subscribe(result -> onPromptSuccess(resultCallback, result)));

        // Must run before bindClickListeners and the promptMedia check below, since both read
        // promptMedia.
        applyPromptMedia(viewArgs);

        View promptLayout = LayoutInflater.from(activity).inflate(LayoutIds.tweet_prompt_content, null);

        registerState(stateNotifier);
        bindClickListeners(promptLayout);

        // Each emission of the current user rebinds avatar, header and prompt text in this layout.
        completableSubscriptions.add(UserSessions.get().getCurrent().observeUser().subscribe(resource -> onProfileLoaded(promptLayout, resource)));

        AspectRatioFrameLayout mediaContainer = (AspectRatioFrameLayout) promptLayout.findViewById(AndroidIds.media_container);
        DraweeImageView mediaView = (DraweeImageView) promptLayout.findViewById(AndroidIds.media_image);

        if (promptMedia != null) {
            bindImage(mediaContainer, mediaView);
            mediaView.setVisibility(View.VISIBLE);
        } else {
            mediaView.setVisibility(View.GONE);
        }

        setContentView(promptLayout);

        // Ties both subscriptions' lifetime to existingCompletableAction.
        existingCompletableAction.onCompleteRun(completableSubscriptions::dispose);
    }

    /**
     * One listener instance, holding the media and prompt text, serves all four tappable regions.
     */
    private void bindClickListeners(View promptLayout) {
        PromptClickListener clickListener = new PromptClickListener(resultCallback, userIdentifier, promptText, resultObservable, scribePage, promptMedia);

        View photoGroupView = promptLayout.findViewById(AndroidIds.photo_group);
        photoGroupView.setOnClickListener(clickListener);

        View profileImageView = promptLayout.findViewById(AndroidIds.profile_image_group);
        profileImageView.setOnClickListener(clickListener);

        View promptTextView = promptLayout.findViewById(AndroidIds.prompt_text_group);
        promptTextView.setOnClickListener(clickListener);

        View composerButton = promptLayout.findViewById(AndroidIds.composer_button);
        composerButton.setOnClickListener(clickListener);
    }

    /**
     * A ProfilePhoto becomes an attachment from its local media file; an AnimatedGif becomes one
     * whose two URIs are both the parsed remote URL; other media leave promptMedia null.
     */
    private void applyPromptMedia(TweetPromptContentViewArgs viewArgs) {
        TweetPromptContentViewArgs.TweetPromptMedia promptMedia = viewArgs.getPromptMedia();

        this.aspectRatio = 1.3f;

        if (promptMedia instanceof TweetPromptContentViewArgs.TweetPromptMedia.ProfilePhoto) {
            TweetPromptContentViewArgs.TweetPromptMedia.ProfilePhoto profilePhoto =
                    ObjectUtils.cast(promptMedia);
            this.promptMedia = new DraftAttachment(MediaItem3
                    .fromFile(profilePhoto.getMediaFile(),
                            MediaSource3.PROFILE_PHOTO_PROMPT));
        } else if (promptMedia instanceof TweetPromptContentViewArgs.TweetPromptMedia.AnimatedGif) {
            TweetPromptContentViewArgs.TweetPromptMedia.AnimatedGif animatedGif =
                    ObjectUtils.cast(promptMedia);
            this.promptMedia = new DraftAttachment(Uri.parse(animatedGif.getRemoteMediaUrl()),
                    Uri.parse(animatedGif.getRemoteMediaUrl()), FileType.ANIMATED_GIF,
                    MediaSource3.REMOTE_GIF_PROMPT,
                    null);
        }
    }

    private void bindProfile(View promptLayout, TwitterUser profile) {
        UserImageView profileImageView = (UserImageView) promptLayout.findViewById(AndroidIds.user_image);
        profileImageView.bindUser(profile);

        TweetHeaderView tweetHeaderView = (TweetHeaderView) promptLayout.findViewById(AndroidIds.tweet_header);
        // The username gets an @ prefix from addAtPrefix and is shown with the protected and
        // verified flags.
        tweetHeaderView.setContent(profile.name, StringUtilsKt.addAtPrefix(profile.username), null, profile.isProtected, profile.verified);

        TypefacesTextView primaryText = (TypefacesTextView) promptLayout.findViewById(AndroidIds.prompt_text);
        primaryText.setText(promptText);
    }

    private void bindImage(AspectRatioFrameLayout photoGroupView, DraweeImageView mediaView) {
        photoGroupView.setAspectRatio(aspectRatio);

        // The constructor calls bindImage only when promptMedia is set, so this guards other
        // callers.
        if (promptMedia == null) {
            throw new IllegalStateException("Remote URL or editable media must not be null");
        }

        // One URI feeds two requests: the app's ImageRequest, wrapped in ImageRequestCacheKey, as
        // the main request, and a Fresco ImageRequest as the low-resolution request.
        Uri imageUri = promptMedia.uri;
        unnamed.ImageRequest request = unnamed.ImageRequest.fromUrl(imageUri.toString()).build();

        ImageRequest requestCoercer = ImageRequestBuilder.newBuilderWithSource(imageUri).build();

        Context mediaViewContext = mediaView.getContext();
        PipelineDraweeControllerBuilder controllerBuilder = FrescoInitializer.getInstance().getDraweeControllerBuilderSupplier().get();
        // Animations auto-play, so an animated GIF runs as soon as it loads.
        controllerBuilder
                .setImageRequest(new ImageRequestCacheKey(request))
                .setLowResImageRequest(requestCoercer)
                .setAutoPlayAnimations(true);
        if (aspectRatio == 0.0f) {
            controllerBuilder.setControllerListener(new AspectRatioControllerListener(mediaView));
        }
        // A spinner shows while loading, and the image is center-cropped into the container.
        mediaView.getHierarchy().setProgressBarImage(createPlaceholder(mediaViewContext));
        mediaView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        mediaView.setController(controllerBuilder.build());
    }

    private static Drawable createPlaceholder(Context context) {
        // The spinner is tinted with the progress_spinner color via SRC_ATOP and started before
        // return, so it animates once shown.
        CircularProgressDrawable drawable = new CircularProgressDrawable(context);
        drawable.setStrokeWidth(smallPadding);
        drawable.setCenterRadius(largePadding);
        PorterDuffColorFilter filter = new PorterDuffColorFilter(
                ColorResolver2.resolveColor(context, ColorRes.progress_spinner), PorterDuff.Mode.SRC_ATOP);
        drawable.setColorFilter(filter);
        drawable.start();
        return drawable;
    }

    private static ComposerContentViewResult extractResult(Intent data) {
        // The result Intent's extras must decode as a ComposerContentViewResult; data is checked
        // non-null first.
        return ArgsDecoder.decode(Preconditions2.checkNotNull(data).getExtras(), ComposerContentViewResult.class);
    }

    private static void onPromptSuccess(ResultSink resultCallback, ComposerContentViewResult result) throws Exception {
        // The result's contents are ignored; only its arrival matters.
        resultCallback.setListener(ProfilePhotoPromptSuccess.INSTANCE);
    }

    private void onProfileLoaded(View promptContentView, TwitterUser twitterUser) throws Exception {
        bindProfile(promptContentView, twitterUser);
    }

    private void registerState(StateNotifier stateNotifier) {
        // The anonymous presenter hands out pendingPrompt for saving and writes it back on
        // restore; key and release handling come from StatefulPresenterDefaults.
        stateNotifier.subscribeAll(new StatefulPresenter<PromptViewState>() {

            @Override
            public PromptViewState saveState() {
                return ProfilePhotoPromptView.this.pendingPrompt;
            }

            @Override
            public String getStateKey() {
                return StatefulPresenterDefaults.getStateKey(this);
            }

            @Override
            public void restoreState(PromptViewState state) {
                ProfilePhotoPromptView.this.pendingPrompt = state;
            }

            @Override
            public void onStateReleased() {
                StatefulPresenterDefaults.onStateReleased(this);
            }
        });

        // Still null means no state was restored, so this is a fresh prompt: create its state and
        // log an impression under scribePage.
        if (pendingPrompt == null) {
            pendingPrompt = new PromptViewState();

            Analytics.log(new ClientEventLog(userIdentifier)
                    .setEventNamespace(scribePage, null, null, null, "impression"));
        }
    }
}
