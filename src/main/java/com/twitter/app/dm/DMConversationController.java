/*
 * Holds the media-attachment state of a DM composer (current attachment, media URI, last saved
 * URI, a pending flag and a set of URIs built from the constructor's collection) and forwards
 * actions to two collaborators: a ComposerView host that reports sending state and toggles views,
 * and a ComposerListener that attaches, uploads, shows and commits media. The listener calls for
 * attaching, uploading, showing and activity results all carry the stored InputHandler. A
 * selection enters through onAttachmentSelected, a send through onSendRequested, and teardown
 * through destroy or detach. Several steps are gated on host.isSending(), so the host's sending
 * state decides whether media is committed or dispatched.
 */
package com.twitter.app.dm;

import android.content.Intent;
import android.net.Uri;

import java.util.Collection;
import java.util.Set;

import unnamed.ConcurrentSets;
import unnamed.FileType;
import unnamed.InputHandler;
import unnamed.MediaAttachment3;

public class DMConversationController {

    private final ComposerView host;
    private final ComposerListener listener;
    private final InputHandler pageContext;
    /**
     * The set that commitMedia adds image URIs to and removeUri removes from; callers of getUris
     * see the same instance.
     */
    private final Set<Uri> uris;
    private final String conversationId;

    /**
     * Set only by saveMediaUri; isMediaSaved compares it with mediaUri by reference.
     */
    private Uri sentUri;
    private MediaAttachment3 attachment;
    private Uri mediaUri;

    /**
     * Stored only; onSendRequested reads it to skip re-attaching the stored attachment while true.
     */
    private boolean pending;

    public DMConversationController(ComposerView host, ComposerListener listener, InputHandler pageContext,
            MediaAttachment3 attachment, Uri mediaUri, Collection<Uri> uris, String id) {
        this.host = host;
        this.listener = listener;
        this.pageContext = pageContext;
        this.uris = ConcurrentSets.copyOf(uris);
        this.conversationId = id;
        setAttachment(attachment);
        setMediaUri(mediaUri);
    }

    public Set<Uri> getUris() {
        return uris;
    }

    public String getConversationId() {
        return conversationId;
    }

    public MediaAttachment3 getAttachment() {
        return attachment;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    public boolean getPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean hasImageAttachment() {
        return attachment != null && attachment.mediaType == 1;
    }

    public boolean hasVideoAttachment() {
        return attachment != null && attachment.hasFlag(3);
    }

    public boolean canAttach() {
        // Null-safe: false with no attachment, otherwise whatever the attachment's media reports
        // as ready.
        return attachment != null && attachment.getMedia().isReady();
    }

    public boolean hasMediaUri() {
        return mediaUri != null;
    }

    public void setMediaUri(Uri uri) {
        this.mediaUri = uri;
    }

    public void saveMediaUri() {
        sentUri = mediaUri;
    }

    public void setAttachment(MediaAttachment3 attachment) {
        this.attachment = attachment;
    }

    public boolean removeUri(Uri uri) {
        return uris.remove(uri);
    }

    /**
     * Uses == rather than equals, so this is true only after saveMediaUri ran with the same Uri
     * object now in mediaUri; a distinct but equal Uri counts as not saved, and a null media URI
     * is never saved.
     */
    public boolean isMediaSaved() {
        return hasMediaUri() && (sentUri == mediaUri);
    }

    public boolean isBusy() {
        return host.isSending();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        listener.onActivityResult(requestCode, resultCode, data, pageContext);
    }

    public void attach(MediaAttachment3 a) {
        listener.attachMedia(a, pageContext);
    }

    public void upload(Uri uri) {
        listener.uploadMedia(uri, pageContext, conversationId);
    }

    public void uploadCurrent() {
        if (hasMediaUri()) {
            upload(mediaUri);
        }
    }

    public void displayMedia(Uri uri) {
        listener.showMedia(uri, pageContext);
    }

    /**
     * Does nothing unless the media is ready and the host is not sending, and then only if the
     * attachment has a URI; image attachments additionally record that URI in uris before the
     * listener commits and shows it.
     */
    public void commitMedia() {
        if (canAttach() && !isBusy()) {
            Uri uri = currentUri();
            if (uri != null) {
                if (hasImageAttachment()) {
                    uris.add(uri);
                }
                listener.commitMedia(uri);
                displayMedia(uri);
            }
        }
    }

    /**
     * Only detaches the attachment's listener; the attachment reference itself stays set.
     */
    public void clearAttachment() {
        if (this.attachment != null) {
            this.attachment.setListener(null);
        }
    }

    public void clearDraft() {
        listener.clearComposer();
        attachment = null;
    }

    /**
     * Commits the pending media and clears the composer state.
     */
    public void destroy() {
        // commitMedia must run first because it reads the attachment, which clearDraft and
        // setAttachment(null) then drop; saveMediaUri runs last so sentUri becomes the now-null
        // media URI.
        commitMedia();
        clearDraft();
        setAttachment(null);
        setMediaUri(null);
        saveMediaUri();
    }

    private Uri currentUri() {
        return attachment != null ? attachment.getUri() : null;
    }

    public void discardMedia() {
        // The URI is captured before clearing, because currentUri reads the attachment that the
        // next line nulls.
        Uri uri = currentUri();
        setAttachment(null);
        setMediaUri(null);
        if (uri != null) {
            displayMedia(uri);
        }
    }

    /**
     * With a media URI, it uploads only when uploadSuccess is true, then dispatches a null
     * attachment unless the host is still sending; without one, it hands the stored attachment to
     * the listener unless pending is set. Example: mediaUri null, attachment set, pending false
     * leads to attach(attachment).
     */
    public void onSendRequested(boolean uploadSuccess) {
        if (hasMediaUri()) {
            if (uploadSuccess) {
                uploadCurrent();
            }
            if (!isBusy()) {
                dispatchAttachment(null);
            }
        } else {
            MediaAttachment3 a = getAttachment();
            if (a != null && !getPending()) {
                attach(a);
            }
        }
    }

    /**
     * Resets the composer views and notifies the host.
     */
    public void detach() {
        // Order: focus the input, reset the composer, dispatch a null attachment, report send
        // completion, then let the host tear down its own view.
        showComposer();
        hideComposer();
        dispatchAttachment(null);
        onDestroyView();
        host.onDestroyView();

    }

    public void onDestroyView() {
        host.onSendComplete();
    }

    /**
     * Audio attachments keep the host's draft and are shown directly; any other type clears the
     * draft first and, when the host has no content, cycles the progress views. Every path stores
     * the attachment and then dispatches it.
     */
    public void onAttachmentSelected(MediaAttachment3 attachment) {
        if (attachment.getFileType() != FileType.AUDIO) {
            host.clearDraft();
        }
        setAttachment(attachment);
        if (attachment.getFileType() == FileType.AUDIO) {
            host.showAttachment(attachment);
        } else if (!host.hasContent()) {
            refreshState();
        }
        dispatchAttachment(this.attachment);
    }

    /**
     * Hides progress and then shows it again, so progress ends up visible.
     */
    private void refreshState() {
        resetViews();
        refreshUi();
    }

    public void refreshUi() {
        host.showProgress();
    }

    public void resetViews() {
        host.hideProgress();
    }

    public void dispatchAttachment(MediaAttachment3 attachment) {
        listener.dispatchAttachment(attachment);
    }

    public void showComposer() {
        host.focusInput();
    }

    public void hideComposer() {
        host.resetComposer();
    }

    /**
     * Receives media actions from the controller; implemented by the screen that owns the
     * conversation.
     */
    public interface ComposerListener {
        void onActivityResult(int requestCode, int resultCode, Intent data, InputHandler handler);
        void commitMedia(Uri data);
        void showMedia(Uri data, InputHandler handler);
        void clearComposer();
        void dispatchAttachment(MediaAttachment3 data);
        void attachMedia(MediaAttachment3 entity, InputHandler pageContext);
        void uploadMedia(Uri uri, InputHandler pageContext, String conversationId);
    }

    /**
     * The composer UI the controller drives; isSending gates commitMedia, onSendRequested's
     * dispatch and isBusy.
     */
    public interface ComposerView {
        boolean isSending();
        void hideProgress();
        void showProgress();
        boolean hasContent();
        void onSendComplete();
        void resetComposer();
        void focusInput();
        void showAttachment(MediaAttachment3 attachment);
        void clearDraft();
        void onDestroyView();
    }
}
