/*
 * Shows one media attachment with its provider attribution. On close it ends the host activity,
 * returning the attachment's media with RESULT_OK, or RESULT_CANCELED when there is none. The
 * attachment arrives through setAttachment, onInput or the saved state bundle. A MediaPicker
 * listener given by setListener hears about results and has its work cancelled on close or cancel.
 * Views are looked up only in onViewCreated, so earlier calls just store the attachment.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.twitter.media.legacy.widget.AttachmentMediaView;
import com.twitter.media.legacy.widget.FoundMediaAttributionView;

/**
 * Displays a selected media attachment together with its attribution.
 */
public class MediaAttachmentFragment extends BaseFragment implements InputHandler
{
    // View and view state
    private AttachmentMediaView mediaView;
    private FoundMediaAttributionView attributionView;

    // Core data
    MediaPicker listener;
    /**
     * Null until one is set or restored; the click handlers and the activity result depend on it.
     */
    MediaAttachment3 attachment;

    /**
     * Opens the attribution dialog only when the attachment's source has a URL; the provider must
     * then be non-null.
     */
    private void onMediaClicked(View view)
    {
        if (attachment != null)
        {
            MediaSource3 mediaSource = attachment.getMediaSource();
            String url = mediaSource.getUrl();
            if (url != null)
            {
                MediaProvider mediaToken = Preconditions2.checkNotNull(mediaSource.getProvider());
                AttributionDialog.show(getHostActivity().getHostFragmentManager(), "", url, mediaToken);
            }
        }
    }

    private void onCloseClicked(View view)
    {
        if (listener != null)
        {
            listener.cancelAll();
        }
        Activity activity = getHostActivity();
        // Without an attachment, closing counts as cancelled; otherwise its media is wrapped in
        // the result intent.
        if (attachment == null)
        {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        else
        {
            activity.setResult(Activity.RESULT_OK, MediaResultIntents.create(attachment.getMedia()));
        }
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, Bundle bundle)
    {
        return layoutInflater.inflate(FragmentLayouts.mediaAttachment, null);
    }

    @Override
    public void onInput(MediaAttachmentCollection attachments)
    {
        // Only the first attachment in the collection's insertion order is used.
        MediaAttachment3 mediaAttachment = attachments.first();
        if (mediaAttachment == null)
        {
            return;
        }
        // Any state other than 0 or 1 shows the attachment error message and leaves the current
        // attachment unchanged.
        if (mediaAttachment.state != 0
            && mediaAttachment.state != 1)
        {
            Metrics.getInstance().show(getResourceString(MessageStrings.attachmentError), 1);
            return;
        }
        attachment = mediaAttachment;
        MediaItem3 mediaItem = mediaAttachment.getMediaItem(3);
        // Before the view exists the attachment is only stored, and onViewCreated displays it
        // unless saved state replaces it.
        if (mediaItem != null && mediaView != null)
        {
            mediaView.setVisibility(View.VISIBLE);
            mediaView.setAspectRatio(mediaItem.getDuration());
            mediaView.setMediaAttachment(mediaAttachment);
            Preconditions2.checkNotNull(attributionView).setProvider(attachment.getMediaSource().getProvider());
        }
    }

    @Override
    public boolean accepts(MediaAttachment3 mediaAttachment)
    {
        return true;
    }

    /**
     * Cancels the selection and finishes the activity without a result.
     */
    public void cancel()
    {
        if (listener != null)
        {
            listener.cancelAll();
        }
        if (attachment != null)
        {
            attachment.setObserver(null);
        }
        Activity activity = getHostActivity();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public void setAttachment(MediaAttachment3 mediaAttachment)
    {
        // An attachment with the same URI as the current one is ignored, so the older object
        // stays. The listener is told only once the view exists and a listener is set.
        if (attachment == null || !attachment.getUri().equals(mediaAttachment.getUri()))
        {
            attachment = mediaAttachment;
            if (mediaView != null && listener != null)
            {
                listener.onMediaResult(mediaAttachment, this);
            }
        }
    }

    public void setListener(MediaPicker mediaListener)
    {
        this.listener = mediaListener;
        // A listener set after an attachment with non-zero state is told about that attachment at
        // once.
        if (attachment != null && attachment.state != 0)
        {
            mediaListener.onMediaResult(attachment, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        mediaView = view.findViewById(ViewIds.mediaView);
        attributionView = view.findViewById(ViewIds.attributionView);
        // Saved state overrides any attachment set before the view was created.
        if (savedInstanceState != null)
        {
            attachment =
                    ByteSerializer.fromByteArray(savedInstanceState.getByteArray("attachment"),
                                                       MediaAttachment3.SERIALIZER);
        }
        if (attachment != null)
        {
            MediaItem3 mediaItem = attachment.getMediaItem(3);
            if (mediaItem != null)
            {
                mediaView.setVisibility(View.VISIBLE);
                mediaView.setAspectRatio(mediaItem.getDuration());
                mediaView.setMediaAttachment(attachment);
            }
        }
        // The click listener goes on the attribution view, looked up again by the same ID.
        view.findViewById(ViewIds.attributionView).setOnClickListener(v -> onMediaClicked(v));
        view.findViewById(ViewIds.doneButton).setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Written even when the attachment is null, under the same key that onViewCreated reads
        // back.
        outState.putByteArray("attachment", ByteSerializer.toByteArray(attachment, MediaAttachment3.SERIALIZER));
    }

    public MediaAttachmentFragment()
    {
        setRetained(true);
    }
}
