/*
 * Connects a host screen to media pickers, the camera, the full composer and several editors, and
 * turns each returned result into a listener callback for one composer item. Each open method
 * stores the target item in pendingItemId before it launches anything, and every result handler
 * reads that field, so the field must be set first; it survives recreation through the
 * saved-instance bundle. Activity results arrive in onActivityResult and are keyed by request
 * codes 1 to 4. The image, video, sensitive-media and alt-text editors report through launchers
 * that observeResults registers. getOrCreate must run before any method that uses the launchers or
 * the account.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.twitter.alttext.AltTextActivityContentViewArgs;
import com.twitter.alttext.AltTextActivityContentViewResult;
import com.twitter.fleets.FleetComposerOnlyViewArgs;
import com.twitter.fleets.FleetThreadsContentViewArgs;
import com.twitter.navigation.media.EditImageActivityResult;
import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewArgs;
import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewResult;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as MediaHelper's callback: onMediaAttached routes each attached media to the matching
 * handler by file type.
 */
public class FleetComposerFragment extends BaseFragment implements MediaHelper.Callback {

  private MediaHelper mediaHelper;
  /**
   * The launchers and resultRegistry are assigned only in observeResults, so any method that calls
   * a launcher needs getOrCreate to have run first.
   */
  private AsyncResultHandler<EditImageArgs, EditImageActivityResult> editImageLauncher;
  private AsyncResultHandler<EditableVideoArgs, VideoEditorResult> fleetLauncher;
  private AsyncResultHandler<SensitiveMediaActivityContentViewArgs, SensitiveMediaActivityContentViewResult> sensitiveMediaLauncher;
  private AsyncResultHandler<AltTextActivityContentViewArgs, AltTextActivityContentViewResult> altTextLauncher;
  private Navigator<?> resultRegistry;

  private FleetCallback fleetCallback;
  private Listener listener;
  private Session accountProvider;
  /**
   * Identifies the item that the next returned result belongs to; it is zero until an open method
   * sets it or onCreate restores it from the bundle.
   */
  private long pendingItemId;

  public static FleetComposerFragment getOrCreate(
      androidx.fragment.app.FragmentManager fragmentManager,
      String tag,
      Session accountProvider,
      Listener listener,
      FleetCallback fleetCallback,
      Navigator<?> navigator) {
    // A fragment already registered under the tag is reused, so repeated calls share one instance
    // and one pendingItemId.
    FleetComposerFragment fragment = (FleetComposerFragment) fragmentManager.findFragmentByTag(tag);
    if (fragment == null) {
      // Create and add if it didn't exist
      fragment = createInstance();
      // commitNow adds the fragment synchronously, so a later lookup with the same tag finds this
      // instance immediately.
      fragmentManager.beginTransaction().add(fragment, tag).commitNow();
    }
    // The collaborators are reassigned on every call, reused fragment included, which restores the
    // listener after onDestroyView has cleared it.
    fragment.setAccountProvider(accountProvider);
    fragment.setListener(listener);
    fragment.setFleetCallback(fleetCallback);
    // Registers the launchers and subscribes again on each call.
    fragment.observeResults(navigator);
    return fragment;
  }

  private void observeResults(Navigator<?> navigator) {
    resultRegistry = navigator;
    // Edit-image results use a key built for EditImageActivityResult, video results are parsed
    // with VideoEditorResult.fromIntent, and the sensitive-media and alt-text launchers register
    // by result class only.
    editImageLauncher = resultRegistry.registerForResult(
            EditImageActivityResult.class,
            ResultKeyFactory.<EditImageActivityResult>create(EditImageActivityResult.class)
    );
    // Only this subscription uses observeResults, which delivers a Result3 wrapper, so
    // onEditImageResult can tell success apart from other outcomes; the other three receive plain
    // results.
    RxExtensionsKt.subscribeWithCompletion(editImageLauncher.observeResults(), this::onEditImageResult);

    fleetLauncher = resultRegistry.registerForResult(
            VideoEditorResult.class,
            VideoEditorResult::fromIntent
    );
    RxExtensionsKt.subscribeWithCompletion(fleetLauncher.observeResult(), this::onFleetResult);

    sensitiveMediaLauncher = resultRegistry.registerForResult(SensitiveMediaActivityContentViewResult.class);
    RxExtensionsKt.subscribeWithCompletion(sensitiveMediaLauncher.observeResult(), this::onSensitiveMediaResult);

    altTextLauncher = resultRegistry.registerForResult(AltTextActivityContentViewResult.class);
    RxExtensionsKt.subscribeWithCompletion(altTextLauncher.observeResult(), this::onAltTextResult);
  }

  /**
   * Returns true only for a non-null attachment whose trimmed span fits the limit, and only while
   * Fleets are enabled. The limit is given in seconds and converted to milliseconds. With a
   * 30-second limit, a span from 2000 to 31000 ms (29000) passes and a span from 2000 to 33000 ms
   * (31000) fails.
   */
  private static boolean isWithinRetention(MediaAttachment attachment) {
    final long maxVideoDuration = TimeUnit.SECONDS.toMillis(
        VideoAllowed.getMaxVideoDuration(UserIdentifier.getCurrent()));
    return attachment != null
        && (attachment.endPosition - attachment.startPosition) <= maxVideoDuration
        && FleetsFeatures.isEnabled();
  }

  private void launchComposer(
      final ItemCollection itemCollection,
      FleetComposerOnlyViewArgs.StartingMode startingMode,
      final boolean videoAllowed,
      final boolean liveAllowed,
      final EditablePendingFleet fleet,
      final Uri startingUri,
      final String startingText,
      final Tweet2 animatedGif) {
    // When a starting GIF is given, the composer opens with an empty media list; otherwise it
    // starts from the collection's current card items.
    FleetComposerOnlyViewArgs.EditableMediaList startingMediaList = (animatedGif != null) ?
        new FleetComposerOnlyViewArgs.EditableMediaList(new ArrayList()) :
        new FleetComposerOnlyViewArgs.EditableMediaList(itemCollection.getCardItems());

    // Preconditions2 requires the fragment to have a context at this point.
    final Intent composerIntent = ComposerComponents.get().getFleetIntents().buildIntent(
            Preconditions2.checkNotNull(getContext()),
            new FleetComposerOnlyViewArgs(
                FleetThreadsContentViewArgs.Origin.TWEETS_COMPOSER,
                null,
                startingUri,
                startingMediaList,
                startingMode,
                videoAllowed,
                liveAllowed,
                fleet,
                startingText,
                animatedGif,
                false,
                false
            )
        );

    // Request code 4; onActivityResult sends its OK result to handleSelectedMedia.
    startActivityForResult(composerIntent, 4, null);
  }

  /**
   * Builds a gallery-sourced draft from a video attachment, which must be non-null. The
   * transform's second value scales inversely with the aspect ratio: a ratio of 2.0 gives 0.5 /
   * 2.0 = 0.25.
   */
  private EditablePendingFleet createFleetDraft(MediaAttachment attachment) {
    final EditablePendingFleet.PendingFleetDetails.Details mediaPayload = new EditablePendingFleet.PendingFleetDetails.Details(
        attachment.getThumbnailSize(),
        EditablePendingFleet.TransformFactory.create(attachment),
        new ComposerTransform(
            0.5,
            0.5 / attachment.getAspectRatio(),
            1.0,
            0.0,
            null
        )
    );

    return new EditablePendingFleet(
        new ArrayList<>(0),
        ToggleState6.SelectedState.instance,
        mediaPayload,
        PendingFleetSource.GALLERY,
        attachment.getAspectRatio(),
        null
    );
  }

  /**
   * The listener is told about every GIF first. The GIF is also attached through mediaHelper, but
   * only when its holder is editable and count is exactly 1.
   */
  private void handleGifMedia(
          long itemId,
          MediaAttachment3 attachment,
          EditablePendingFleet fleet) {
    if (listener != null) {
      listener.onGifAdded(itemId, attachment, fleet);
    }
    if (attachment.getMediaHolder().isEditable()) {
      if (attachment.count == 1) {
        final DraftAttachment draftAttachment = attachment.getDraftAttachment();
        final Uri previewUri = attachment.getUri();
        // Converts the draft into ANIMATED_GIF media so that mediaHelper can attach it under
        // itemId, using the attachment's URI as the preview.
        final Media<?> gif = MediaHelper.toMedia(draftAttachment, FileType.ANIMATED_GIF);
        mediaHelper.attach(previewUri, itemId, gif);
      }
    }
  }

  /**
   * Forwards to the listener; when no listener is set, for example after onDestroyView, the media
   * is dropped without notice.
   */
  private void handleImageMedia(
          long itemId,
          MediaAttachment3 attachment,
          boolean isTrimNeeded,
          EditablePendingFleet fleet) {
    if (listener != null) {
      listener.onImageAdded(itemId, attachment, isTrimNeeded, fleet);
    }
  }

  /**
   * Follows the same drop-on-null rule as handleImageMedia. isTrimNeeded can be true only when
   * called from onMediaAttached; every editor result passes false.
   */
  private void handleVideoMedia(
          long itemId,
          MediaAttachment3 attachment,
          boolean isTrimNeeded,
          EditablePendingFleet fleet) {
    if (listener != null) {
      listener.onVideoAdded(itemId, attachment, isTrimNeeded, fleet);
    }
  }

  /**
   * Picker and external URI loads pass no attachment text.
   */
  private void loadMediaUri(Uri uri, MediaSource3 mediaSource, long itemId) {
    loadMedia(uri, mediaSource, itemId, null);
  }

  private void loadMedia(Uri uri, MediaSource3 mediaSource, long itemId,
                         String attachmentText) {
    final Context context = getContext();
    // Loading is skipped when the fragment has no context.
    if (context != null) {
      mediaHelper.attach(uri, itemId, MediaHelper.fromUri(uri, context, mediaSource, attachmentText));
    }
  }

  /**
   * Reads the fleet composer's result, which comes in one of two forms. A serialized list under
   * selected_media_list goes straight to onMediaSelected and ends processing. Otherwise a single
   * media under editable_media is rebuilt into a draft attachment with count 1.
   */
  private void handleSelectedMedia(Intent intent) {
    byte[] selectedMedia = intent.getByteArrayExtra("selected_media_list");
    if (selectedMedia != null) {
      List<Media<? extends MediaFile>> mediaList =
              ObjectUtils.cast(ByteSerializer.deserialize(selectedMedia, CollectionSerializers.listSerializer(Media.factories)));
      if (listener != null) {
        listener.onMediaSelected(pendingItemId, mediaList);
      }
      return;
    }
    byte[] mediaSerialized = intent.getByteArrayExtra("editable_media");
    final Media<? extends MediaFile> media = ByteSerializer.deserialize(mediaSerialized, Media.factories);
    // Nothing is reported when deserialization of editable_media yields null.
    if (media == null) {
      return;
    }
    final EditablePendingFleet fleet = readPendingFleet(intent);
    final String oldAttachmentUriString = intent.getStringExtra("old_attachment_key");
    // When the old_attachment_key string is present, it replaces the media's own URI as the
    // preview URI.
    final Uri previewUri = oldAttachmentUriString != null ?
        Uri.parse(oldAttachmentUriString) : media.getUri();
    final DraftAttachment attachment = new DraftAttachment(
            previewUri,
            media.getContentUri(),
            media.getMediaType(),
            media.getConfig(),
            media,
            1
    );
    MediaAttachment3 mediaAttachment = new MediaAttachment3(attachment);
    // Video takes the video path; every other type, GIF included, takes the image path, carrying
    // the fleet read from the intent.
    if (media.getMediaType() == FileType.VIDEO) {
      handleVideoMedia(pendingItemId, mediaAttachment, false, fleet);
    } else {
      handleImageMedia(pendingItemId, mediaAttachment, false, fleet);
    }
  }

  /**
   * Returns null when no fleet bytes were sent or when they fail to deserialize; a failure is
   * logged, not thrown.
   */
  private static EditablePendingFleet readPendingFleet(Intent intent) {
    byte[] fleetSerialized = intent.getByteArrayExtra("editable_pending_fleet");
    if (fleetSerialized == null) {
      return null;
    }
    final ByteStream is = new ByteStream(fleetSerialized);

    try {
      return EditablePendingFleet.Serialization.DESERIALIZER.read(is);
    } catch (Exception e) {
      ErrorReporter.logException(e);
      return null;
    }
  }

  /**
   * A success that carries an image adds the image and then reports the filter used. A success
   * without an image does nothing. Any non-success result is reported to fleetCallback as
   * onCancel.
   */
  private void onEditImageResult(Result3<EditImageActivityResult, StopReason3> resultWrapper) {
    if (resultWrapper instanceof Result3.Success) {
      final EditImageActivityResult editImageResult = (EditImageActivityResult)((Result3.Success)resultWrapper).getValue();
      if (editImageResult.getEditableImage() != null) {
        final MediaAttachment3 attachment = new MediaAttachment3(
                new DraftAttachment(editImageResult.getEditableImage())
        );
        handleImageMedia(pendingItemId, attachment, false, null);
        if (fleetCallback != null) {
          fleetCallback.onImageFiltered(
              editImageResult.getEditableImage(),
              editImageResult.getFilterIdentifier()
          );
        }
      }
    } else {
      if (fleetCallback != null) {
        fleetCallback.onCancel();
      }
    }
  }

  /**
   * Only a non-null edited video is added, and it is added with no fleet.
   */
  private void onFleetResult(VideoEditorResult result) {
    if (result.getEditableVideo() != null) {
      final MediaAttachment3 attachment = new MediaAttachment3(
              new DraftAttachment(result.getEditableVideo())
      );
      handleVideoMedia(pendingItemId, attachment, false, null);
    }
  }

  /**
   * The image and the video are checked independently, so a result carrying both produces two
   * listener calls.
   */
  private void onSensitiveMediaResult(SensitiveMediaActivityContentViewResult result) {
    if (result.getEditableImage() != null) {
      MediaAttachment3 attachment = new MediaAttachment3(
              new DraftAttachment(result.getEditableImage())
      );
      handleImageMedia(pendingItemId, attachment, false, null);
    }
    if (result.getEditableVideo() != null) {
      MediaAttachment3 attachment = new MediaAttachment3(
              new DraftAttachment(result.getEditableVideo())
      );
      handleVideoMedia(pendingItemId, attachment, false, null);
    }
  }

  /**
   * An image goes to the image path and a GIF to the GIF path; both are checked, and the GIF path
   * may also re-attach the GIF through mediaHelper.
   */
  private void onAltTextResult(AltTextActivityContentViewResult result) {
    if (result.getEditableImage() != null) {
      EditableImage editableImage = result.getEditableImage();
      final MediaAttachment3 attachment = new MediaAttachment3(
              new DraftAttachment(editableImage)
      );
      handleImageMedia(pendingItemId, attachment, false, null);
    }
    if (result.getEditableGif() != null) {
      EditableAnimatedGif editableAnimatedGif = result.getEditableGif();
      final MediaAttachment3 attachment = new MediaAttachment3(
              new DraftAttachment(editableAnimatedGif)
      );
      handleGifMedia(pendingItemId, attachment, null);
    }
  }

  /**
   * Returns null when the draft has no messageRecord.
   */
  private String getMediaAltText(DraftAttachment attachment) {
    return attachment.messageRecord != null ? attachment.messageRecord.description : null;
  }

  private static FleetComposerFragment createInstance() {
    return new FleetComposerFragment();
  }

  /**
   * Requires accountProvider, which getOrCreate sets. The navigation is logged before the context
   * check, so it is logged even when no intent is started.
   */
  private void launchFullComposer() {
    final UserIdentifier identifier = accountProvider.getUserIdentifier();
    final ComposerType composerType = ComposerType.FULL_COMPOSER;
    ComposerNavigator.logNavigation(identifier, composerType.scribeSection, "category", "navigate");

    final Context context = getContext();
    if (context != null) {
      Intent composeIntent = ComposerNavigator.createIntent(context, composerType, identifier);
      // Request code 3; onActivityResult treats any draft it returns as a GIF.
      startActivityForResult(composeIntent, 3);
    }
  }

  /**
   * Both limits are converted to milliseconds before the int cast, so a 600-second limit becomes
   * 600000. The cast stays exact up to Integer.MAX_VALUE milliseconds, about 24.8 days.
   */
  private void applyFleetTimeLimits(final EditableVideoArgs.Builder builder, final MediaAttachment attachment) {
    final boolean longFormEnabled = Features.get().getSettings().isLongFormEnabled();
    final long maxVideoLengthSeconds = TimeUnit.SECONDS.toMillis(
        VideoAllowed.getMaxUploadDuration(UserIdentifier.getCurrent(), longFormEnabled));
    final long maxClipLengthSeconds = TimeUnit.SECONDS.toMillis(
        VideoAllowed.getDefaultClipLength(UserIdentifier.getCurrent(), longFormEnabled));
    // With the edit experiment on, the attachment itself is changed to the default crop size and
    // then set on the builder again.
    if (ExperimentFlags.isEditEnabled()) {
      attachment.setCropSize(CropSizes.DEFAULT);
      builder.setVideo(attachment);
    }
    builder
      .setLengthLimit((int) maxVideoLengthSeconds)
      .setMaxClipLength((int) maxClipLengthSeconds);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request codes: 1 is the media picker, 2 the camera intent, 3 the full composer and 4 the
    // fleet composer; any other code is ignored.
    switch (requestCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK && data != null) {
          Uri uri = data.getData();
          // An OK result that has no URI shows an error toast instead of loading anything.
          if (uri == null) {
            Metrics.getToaster().showToast(tvu.a, 1);
          } else {
            loadMediaUri(uri, MediaSource3.PICKER, pendingItemId);
          }
        }
        break;
      case 2:
        if (resultCode == Activity.RESULT_OK) {
          // An OK result without editable_media tells the listener there is no media; a non-OK
          // result reports nothing.
          if (data != null && data.hasExtra("editable_media")) {
            final byte[] serialized = data.getByteArrayExtra("editable_media");
            final Media<? extends MediaFile> media = ByteSerializer.deserialize(
                    serialized,
                    Media.factories
            );
            final MediaAttachment3 attachment = new MediaAttachment3(
                    new DraftAttachment(media)
            );
            // Video takes the video path; all other types take the image path.
            if (media.getMediaType() == FileType.VIDEO) {
              handleVideoMedia(pendingItemId, attachment, false, null);
            } else {
              handleImageMedia(pendingItemId, attachment, false, null);
            }
          } else if (listener != null) {
            listener.onNoMedia();
          }
        }
        break;
      case 3:
        // This case does not check resultCode. Any draft that comes back is handled as a GIF, and
        // ComposerNavigator.handleResult runs even when data is null.
        if (data != null) {
          DraftAttachment draft = ComposerNavigator.readDraft(data);
          if (draft != null) {
            MediaAttachment3 mediaAttachment = new MediaAttachment3(draft);
            handleGifMedia(pendingItemId, mediaAttachment, null);
          }
        }
        ComposerNavigator.handleResult(ComposerType.FULL_COMPOSER, data);
        break;
      case 4:
        if (resultCode == Activity.RESULT_OK) {
            handleSelectedMedia(data);
        }
        break;
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setAccountProvider(Session accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // mediaHelper exists only from this point on, so every method that uses it needs onCreate to
    // have run.
    mediaHelper = new MediaHelper(this);

    if (savedInstanceState != null) {
      // Restores which item a pending result belongs to after recreation; the key must match the
      // one written in onSaveInstanceState.
      pendingItemId = savedInstanceState.getLong("pendingItemId");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    mediaHelper.resume();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // With the listener cleared, every later media callback does nothing until getOrCreate
    // supplies a new listener.
    this.listener = null;
  }

  public void onMediaAdded(MediaEvent event, DraftAttachment attachment) {
    mediaHelper.addMedia(event.getKey(), attachment);
  }

  public void onMediaRemoved(MediaEvent event) {
    mediaHelper.removeMedia(event.getKey());
  }

  public void clearMedia() {
    mediaHelper.clear();
  }

  public void addMediaUri(Uri uri, long itemId) {
    loadMediaUri(uri, MediaSource3.EXTERNAL, itemId);
  }

  public void addMediaUriWithText(Uri uri, long itemId, String attachmentText) {
    loadMedia(uri, MediaSource3.EXTERNAL, itemId, attachmentText);
  }

  /**
   * Converts the media using the draft's own file type and attaches it under the draft's media
   * URI.
   */
  public void sendMediaToComposer(DraftAttachment attachment, long itemId) {
    Media<?> media = MediaHelper.toMedia(attachment, attachment.fileType);
    mediaHelper.attach(attachment.mediaUri, itemId, media);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("pendingItemId", pendingItemId);
  }

  @Override
  public boolean onMediaAttached(MediaAttachment3 attachment, Uri previewUri, long itemId) {
    if (listener == null) {
      return false;
    }
    //  Null attachment means there was an error creating it
    if (attachment != null) {
      switch (attachment.getFileType()) {
        case VIDEO:
          // A trim is requested only when the media is a MediaAttachment that reports it needs
          // trimming.
          Media<?> media = attachment.getMedia(3);
          final boolean requiresTrim = media instanceof MediaAttachment
              && ((MediaAttachment) media).isTrimNeeded();
          handleVideoMedia(itemId, attachment, requiresTrim, null);
          break;
        case ANIMATED_GIF:
          handleGifMedia(itemId, attachment, null);
          break;
        // Every type other than video and GIF is handled as an image.
        default:
          handleImageMedia(itemId, attachment, false, null);
      }
    }
    return true;
  }

  /**
   * Opens the alt-text editor for a still image, or for a GIF only when GIF alt text is enabled.
   * For other media or null media nothing opens, although pendingItemId is still updated.
   */
  public void openAltText(long itemId, DraftAttachment attachment) {
    pendingItemId = itemId;
    boolean altTextForGifsEnabled = AltTextFeatures.isAltTextForGifsEnabled();
    Media<?> media = attachment.getMedia(2);
    boolean stillImage = media instanceof EditableImage;
    boolean animatedGif = media instanceof EditableAnimatedGif && altTextForGifsEnabled;

    if (media != null && (stillImage || animatedGif)) {
      AltTextActivityContentViewArgs args;
      if (media instanceof EditableImage) {
        EditableImage editableImage = (EditableImage) media;
        args = new AltTextActivityContentViewArgs(
            editableImage,
            null,
            editableImage.altText);
      } else {
        EditableAnimatedGif editableAnimatedGif = (EditableAnimatedGif) media;
        // The GIF's own alt text is used when it is non-empty; otherwise the draft's messageRecord
        // description is used, which may be null.
        String gifAltText = !TextUtils.isEmpty(editableAnimatedGif.altText)
            ? editableAnimatedGif.altText
            : getMediaAltText(attachment);
        args = new AltTextActivityContentViewArgs(
            null,
            editableAnimatedGif,
            gifAltText
        );
      }

      // Results observed on this launcher reach onAltTextResult.
      altTextLauncher.cancel(args);
    }
  }

  /**
   * With Fleets enabled, the fleet composer opens in camera mode and receives the GIF only if the
   * camera surface supports GIFs. Otherwise the camera intent starts with request code 2. When no
   * activity can handle the launch, a toast is shown instead of the exception propagating.
   */
  public void openCamera(
          final ItemCollection itemCollection,
          long itemId,
          ImageRequestOptions imageRequestOptions,
          Tweet2 animatedGif) {
    pendingItemId = itemId;
    try {
      if (FleetsFeatures.isEnabled()) {
        // Video and live capture each count as allowed only when the scale type holds the Yes
        // variant.
        final boolean videoAllowed = imageRequestOptions.scaleType.videoAllowed instanceof VideoAllowed.Yes;
        final boolean liveAllowed = imageRequestOptions.scaleType.liveAllowed instanceof LiveAllowed.Yes;
        Tweet2 startingGif = AnimatedGifSupport.getSupported().contains(AnimatedGifSupport.Surface.Camera)
            ? animatedGif : null;
        launchComposer(
            itemCollection,
            FleetComposerOnlyViewArgs.StartingMode.Camera,
            videoAllowed,
            liveAllowed,
            null,
            null,
            null,
            startingGif
        );
      } else {
        Context context = getContext();
        if (context != null) {
          Intent intent = IntentLauncher.launchIntent(context, imageRequestOptions);
          startActivityForResult(intent, 2, null);
        }
      }
    } catch (ActivityNotFoundException e) {
      Metrics.getToaster().showToast(
        xvu.i,
        1,
        LayoutCalculator.VerticalAlignment.CENTER
      );
    }
  }

  /**
   * Returns true only when an editor was launched. fleetCallback is told about the type and the
   * pick before the type check, so it hears about them even when false is returned for an
   * unsupported type.
   */
  public boolean openMediaForEditing(
      final ItemCollection itemCollection,
      long itemId,
      DraftAttachment attachment,
      EditablePendingFleet fleet,
      boolean allowMedia) {
    //  Open the editor for the correct media type.
    final Media<MediaFile> media = attachment.getMedia(2);
    if (media == null) {
      return false;
    }

    if (fleetCallback != null) {
      fleetCallback.onMediaTypeChanged(media.getMediaType());
      fleetCallback.onMediaPicked();
    }

    final ContentMetrics metrics = itemCollection.getMetrics();
    // A tweet found in the collection's metrics is passed along with the editor launch as the GIF.
    final Tweet2 animatedGif = metrics != null ? metrics.getTweet() : null;
    switch (media.getMediaType()) {
      case IMAGE:
        openEditFleet(itemCollection, itemId, attachment, 0, fleet, allowMedia, animatedGif);
        return true;
      case ANIMATED_GIF:
        // A GIF can be edited only when an existing fleet is supplied or Fleets are enabled.
        if (fleet != null || FleetsFeatures.isEnabled()) {
          openEditFleet(itemCollection, itemId, attachment, 0, fleet, allowMedia, animatedGif);
          return true;
        } else {
          return false;
        }
      case VIDEO:
        openVideoFleet(itemCollection, itemId, attachment, fleet, animatedGif);
        return true;
      default:
        return false;
    }
  }

  public void openMediaPicker(long itemId) {
    pendingItemId = itemId;
    // Request code 1; onActivityResult loads the picked URI.
    DelayedStarter.start(this::startActivityForResult, 1, null);
  }

  public void openGalleryComposer(
          final ItemCollection itemCollection,
          final Tweet2 animatedGif,
          long itemId,
          boolean videoAllowed,
          boolean liveAllowed) {
    pendingItemId = itemId;
    // The GIF is passed only when the gallery surface supports GIFs.
    Tweet2 startingGif = AnimatedGifSupport.getSupported().contains(AnimatedGifSupport.Surface.Gallery)
        ? animatedGif : null;
    launchComposer(
        itemCollection,
        FleetComposerOnlyViewArgs.StartingMode.Gallery,
        videoAllowed,
        liveAllowed,
        null,
        null,
        null,
        startingGif
    );
  }

  public void openFullComposer(long itemId) {
    pendingItemId = itemId;
    launchFullComposer();
  }

  /**
   * With Fleets enabled or an existing fleet, the fleet composer opens in edit mode, and
   * allowMedia sets both video and live. In that case the preview URI is dropped when a fleet is
   * given, and the media URI string is passed as the starting text. Otherwise only an
   * EditableImage can be edited: it goes through editImageLauncher at imageEditorStartingPosition,
   * and its results reach onEditImageResult.
   */
  public void openEditFleet(
          final ItemCollection itemCollection,
          long itemId,
          DraftAttachment attachment,
          int imageEditorStartingPosition,
          EditablePendingFleet fleet,
          boolean allowMedia,
          final Tweet2 animatedGif) {
    this.pendingItemId = itemId;
    if (FleetsFeatures.isEnabled() || fleet != null) {
      final Uri previewUri = fleet != null ? null : attachment.previewUri;
      final String text = attachment.mediaUri.toString();
      launchComposer(
          itemCollection,
          FleetComposerOnlyViewArgs.StartingMode.EditFleet,
          allowMedia,
          allowMedia,
          fleet,
          previewUri,
          text,
          animatedGif
      );
    } else {
      final Media media = attachment.getMedia(2);
      if (media == null || !(media instanceof EditableImage)) {
        return;
      }
      //  Launch the image editor.
      final EditImageArgs args = EditImageArgs
              .newBuilder()
              .setUserIdentifier(accountProvider.getUserIdentifier())
              .setEditableImage((EditableImage)media)
              .setEditorType(imageEditorStartingPosition)
              .build();
      editImageLauncher.cancel(args);
    }
  }

  /**
   * The editor opens only for media that is an ItemSource, and only while sensitive tweet warnings
   * are enabled; results reach onSensitiveMediaResult.
   */
  public void openSensitiveMedia(long itemId, DraftAttachment attachment) {
    pendingItemId = itemId;
    final Media<?> editable = attachment.getMedia(2);
    final boolean sensitiveMedia = editable instanceof ItemSource
        && SensitiveMediaSettings.isSensitiveTweetWarningsEnabled();
    if (editable != null && sensitiveMedia) {
      SensitiveMediaActivityContentViewArgs args =
          new SensitiveMediaActivityContentViewArgs(editable);
      sensitiveMediaLauncher.cancel(args);
    }
  }

  /**
   * With Fleets enabled, a video within the retention limit opens the fleet composer in edit mode;
   * so does any supplied fleet, and a draft is built from the video when no fleet exists.
   * Otherwise a non-null video opens the video editor with long-form allowed and the time limits
   * applied, and its results reach onFleetResult. A null video with no fleet does nothing.
   */
  public void openVideoFleet(
          final ItemCollection itemCollection,
          long itemId,
          DraftAttachment attachment,
          final EditablePendingFleet fleet,
          final Tweet2 animatedGif) {
    this.pendingItemId = itemId;
    final MediaAttachment video = ObjectUtils.cast(attachment.getMedia(3));
    //  If the video is within the retention limit or has a resolved fleet, then launch the fleet composer.
    if (isWithinRetention(video) || fleet != null) {
      launchComposer(
          itemCollection,
          FleetComposerOnlyViewArgs.StartingMode.EditFleet,
          true,
          true,
          fleet != null ? fleet : createFleetDraft(video),
          null,
          attachment.mediaUri.toString(),
          animatedGif
      );
    } else if (video != null) {
      EditableVideoArgs.Builder builder = new EditableVideoArgs.Builder()
          .setVideo(video)
          .setVideoAllowed(VideoAllowed.Yes.LONG_FORM)
          .setUserId(accountProvider.getUserIdentifier().getId());
      applyFleetTimeLimits(builder, video);
      fleetLauncher.cancel(builder.build());
    }
  }

  public void setFleetCallback(FleetCallback fleetCallback) {
    this.fleetCallback = fleetCallback;
  }

  /**
   * Each callback carries the item the media belongs to. The fleet argument can be non-null only
   * for media returned by the fleet composer under request code 4.
   */
  public interface Listener {
    void onMediaSelected(long itemId, List<Media<? extends MediaFile>> mediaList);
    void onNoMedia();
    void onImageAdded(
            long itemId,
            MediaAttachment3 attachment,
            boolean isTrimNeeded,
            EditablePendingFleet fleet);
    void onVideoAdded(
            long itemId,
            MediaAttachment3 attachment,
            boolean isTrimNeeded,
            EditablePendingFleet fleet);
    void onGifAdded(
            long itemId,
            MediaAttachment3 attachment,
            EditablePendingFleet fleet);
  }
}
