/*
 * Shows a compose item's draft attachments in the host's MediaAttachmentsLayout and forwards the
 * layout's gesture and drag callbacks to a MediaAttachmentsListener. Binding copies the item's
 * attachments into a reused collection and pushes it to the layout; bindContent does this without
 * animation and rebindContent with it. Attachment lookups happen only while an item is bound,
 * because they read the bound item's attachments.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.media.legacy.widget.MediaAttachmentsLayout;

import java.util.List;

/**
 * Delegate for managing media attachments in the composer.
 */
public class MediaAttachmentsDelegate extends ComposerItemViewDelegate<MediaAttachmentsDelegate.MediaAttachmentsHost>
    implements MediaAttachmentsLayout.ActionListener, View.OnAttachStateChangeListener {
  /**
   * Reused across binds with capacity 4. It is cleared before each fill and again on unbind.
   */
  private final MediaAttachmentCollection attachmentBuffer;
  private final ComposeItemState permissionChecker;
  private final MediaAttachmentsListener listener;

  public interface MediaAttachmentsListener {

    void onMediaDismissed(DraftAttachment draftAttachment);

    void onMediaLongPressed(DraftAttachment draftAttachment);

    void onMediaRemoved(Media media);

    void onMediaSelected(Uri uri, int index);

    void onMediaTapped(DraftAttachment draftAttachment);

    void onPlaybackChanged(boolean activate, long pos);

    void onAttachmentsChanged();

    void onUriChanged(Uri uri);

    void onAttachmentsCleared();
  }

  public interface MediaAttachmentsHost extends ViewDelegateHost {
    MediaAttachmentsLayout getAttachmentsLayout();
  }

  public MediaAttachmentsDelegate(MediaAttachmentsHost host, ComposerViewBinding.Binder binder,
                                  MediaAttachmentsListener listener,
                                  ComposeItemState permissionChecker) {
    super(host, binder);

    attachmentBuffer = new MediaAttachmentCollection(4);
    this.listener = listener;
    this.permissionChecker = permissionChecker;

    // The delegate registers itself for attach/detach events and layout actions, so the host must
    // already provide the layout at construction.
    getAttachmentsLayout().addOnAttachStateChangeListener(this);
    getAttachmentsLayout().setActionListener(this);

    // Aspect ratio bounds are applied once here, and only when minimal crop is enabled.
    if (MediaCropConfig.isMinimalCropEnabled()) {
      getAttachmentsLayout().setAspectRatioRange(MediaCropConfig.getMinAspectRatio(),
          MediaCropConfig.getMaxAspectRatio());
    }
  }

  private void beginLayoutTransition() {
    if (ComposerTransitions.isEnabled()) {
      TransitionHelper.beginDelayedTransition((ViewGroup) getAttachmentsLayout().getParent(), new AttachmentsTransition());
    }
  }

  private MediaAttachmentsLayout getAttachmentsLayout() {
    return getViewHost().getAttachmentsLayout();
  }

  private void bindAttachments(ComposeItem item, boolean animate) {
    ItemCollection attachments = item.getAttachments();
    MediaAttachmentsLayout layout = getAttachmentsLayout();
    // Fixed-size mode is used unless the permission checker reports a single item.
    layout.setFixedSizeMode(!permissionChecker.isSingle(), animate);

    fillMediaList(attachments.getItems(), attachmentBuffer);
    layout.updateAttachments(attachmentBuffer, animate, AttachmentLayoutMode.FULL_COMPOSER, item.getAttachments().getMediaMap());

    if (!attachments.getItems().isEmpty()) {
      // The transition must begin before the visibility change so that the change is animated. It
      // is skipped when the layout is already visible.
      if (layout.getVisibility() != View.VISIBLE) {
        if (animate) {
          beginLayoutTransition();
        }
        layout.setVisibility(View.VISIBLE);
      }
      // Buttons are shown only while the item's focus state is FOCUSED.
      getAttachmentsLayout().setButtonsVisibility(permissionChecker.getFocusState(item) == ComposerFocus.State.FOCUSED, false);
    } else if (layout.getVisibility() == View.VISIBLE) {
      if (animate) {
        beginLayoutTransition();
      }
      layout.hide();
    }

    layout.requestLayout();
  }

  private static void fillMediaList(List<DraftAttachment> attachments, MediaAttachmentCollection mediaCollection) {
    // Clearing first stops entries from the previous bind from lingering.
    mediaCollection.clear();
    for (DraftAttachment draftAttachment : attachments) {
      mediaCollection.tryAdd(new MediaAttachment(draftAttachment));
    }
  }

  @Override
  public void onMediaClicked(Media media, View view) {
    if (isBound()) {
      DraftAttachment attachment = getBoundAttachments().getItem(media.getUri());
      // A media item whose URI matches no bound attachment is ignored.
      if (attachment != null) {
        listener.onMediaDismissed(attachment);
      }
    }
  }

  @Override
  protected void bindContent(ComposeItem content) {
    bindAttachments(content, false);
  }

  @Override
  public void onMediaDoubleClicked(Media media, View view) {
    if (isBound()) {
      DraftAttachment attachment = getBoundAttachments().getItem(media.getUri());
      if (attachment != null) {
        listener.onMediaLongPressed(attachment);
      }
    }
  }

  @Override
  protected void unbindContent(ComposeItem item) {
    // Unbinding empties the buffer, then resets and hides the layout, so the next bind starts from
    // a blank state.
    attachmentBuffer.clear();
    MediaAttachmentsLayout layout = getAttachmentsLayout();
    layout.reset();
    layout.hide();
  }

  @Override
  protected void rebindContent(ComposeItem item) {
    bindAttachments(item, true);
  }

  @Override
  public void onDragFinished(boolean activate, long pos) {
    listener.onPlaybackChanged(activate, pos);
  }

  @Override
  public void onDragStarted() {
    listener.onAttachmentsChanged();
  }

  @Override
  public void onMediaRemoved(Uri uri) {
    // URI changes are forwarded only while an item is bound.
    if (isBound()) {
      listener.onUriChanged(uri);
    }
  }

  @Override
  public void onViewAttachedToWindow(View view) {
    // Re-attachment redraws the bound item without animation. Nothing happens while unbound.
    if (isBound()) {
      bindAttachments(getBoundItem(), false);
    }
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
  }

  @Override
  public void onDragPrepare() {
    listener.onAttachmentsCleared();
  }

  @Override
  public void onSelectionChanged(Media media) {
    listener.onMediaRemoved(media);
  }

  @Override
  public void onMediaMoved(Uri uri, int fireDelayMillis) {
    listener.onMediaSelected(uri, fireDelayMillis);
  }

  @Override
  public void onMediaLongPressed(Media media, View view) {
    if (isBound()) {
      DraftAttachment attachment = getBoundAttachments().getItem(media.getUri());
      if (attachment != null) {
        listener.onMediaTapped(attachment);
      }
    }
  }
}
