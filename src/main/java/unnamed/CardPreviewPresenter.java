/*
 * Drives a composer's card preview from draft state. onBind and onUpdate feed the draft's card
 * into a MediaViewController, whose video-view and release callbacks this presenter forwards to
 * the host's CardPreviewView. Caption edits are compared against cached state to decide whether to
 * report link changes. That cache (last caption, content flag and extracted links) chooses whether
 * an update refreshes the preview or checks links. onUnbind clears the cache, and the preview's
 * back action requests dismissal.
 */
package unnamed;

import android.view.View;

import com.twitter.card.common.preview.CardPreviewView;
import com.twitter.card.common.preview.PreviewListener;

import java.util.List;

public class CardPreviewPresenter extends ComposerItemPresenter<CardPreviewPresenter.PreviewHost> implements MediaViewController.Listener, PreviewListener.BackListener {
    private final PreviewCallbacks callbacks;
    /**
     * Links last reported through onLinksChanged, compared with equals so the callback fires only
     * when the extracted list differs. It is null after unbind, so the next link check then always
     * reports.
     */
    private List<String> lastLinks;
    /**
     * hasContent value paired with lastText. A change in either one makes onUpdate treat the
     * caption as new.
     */
    private boolean lastExpandedFlag;
    private final MediaViewController previewController;
    private String lastText;
    private final ComposeItemState focusHelper;

    public interface PreviewCallbacks {
        void onLinksChanged(DraftState draftState);

        void onDismissRequested();
    }

    public interface PreviewHost extends ViewHost {
        CardPreviewView getCardPreview();
    }

    public CardPreviewPresenter(CardPreviewPresenter.PreviewHost host,
                                ItemPresenter.Args viewArgs,
                                CardPreviewPresenter.PreviewCallbacks callbacks,
                                MediaOptions mediaArgs,
                                ComposeItemState stateHelper) {
        super(host, viewArgs);
        this.callbacks = callbacks;
        // The state mapper passed here ignores the card and always yields Behaviour.DEFAULT.
        // Passing this makes the presenter the controller's listener for video callbacks.
        this.previewController = MediaViewController.create(
                CardPreviewPresenter::defaultMediaState,
                this,
                mediaArgs
        );
        this.focusHelper = stateHelper;
        // Registering here routes the preview's back action to onBack, which asks the callbacks to
        // dismiss.
        this.getPreviewView().setListener(this);
    }

    private CardPreviewView getPreviewView() {
        return getViewHost().getCardPreview();
    }

    private static final Behaviour defaultMediaState(CardData3 cardData) {
        return Behaviour.DEFAULT;
    }

    @Override
    public void onBack() {
        this.callbacks.onDismissRequested();
    }

    @Override
    public void onVideoViewReady(View view, boolean isVideo) {
        this.getPreviewView().setPreviewView(view, isVideo);
    }

    @Override
    public void onVideoReleased(boolean restore) {
        // The restore flag becomes the preview's loading state when the video is released.
        this.getPreviewView().setLoading(restore);
    }

    @Override
    protected void onBind(DraftState draftState) {
        String caption = draftState.getItem().getCaption();
        CardData3 cardData = draftState.getCardState().getCard();

        // Without a card, the preview is cleared and the link cache reset. With a card, it is
        // bound with false as the third argument (onUpdate passes true) and the caption is cached,
        // so an unchanged caption on the next update refreshes the card instead of re-extracting
        // links.
        if (cardData == null) {
            this.previewController.clear(false);
            this.lastLinks = MapChecks.emptyList();
        } else {
            this.previewController.bind(cardData, null, false);
            this.lastText = caption;
        }
    }

    @Override
    protected void onUnbind(DraftState draftState) {
        this.previewController.clear(false);
        this.lastText = null;
        this.lastLinks = null;
    }

    @Override
    protected void onUpdate(DraftState draftState) {
        ItemCollection draftItem = draftState.getItem();
        String caption = draftItem.getCaption();
        CardData3 cardData = draftState.getCardState().getCard();
        boolean expandedFlag = draftItem.hasContent();

        // Takes the refresh branch when the caption is null or when neither the caption nor
        // hasContent changed since it was last handled. Editing "a" to "ab" goes to the else
        // branch, while a focus-only change stays here.
        if (caption == null || (ObjectUtils.areEqual(caption, this.lastText) && this.lastExpandedFlag == expandedFlag)) {
            if (cardData != null) {
                this.previewController.bind(cardData, null, true);
                // The dismiss button shows only while focusHelper reports this item FOCUSED.
                this.getPreviewView().setDismissButtonVisbility(
                        this.focusHelper.getFocusState(draftState) == FocusTracker.State.FOCUSED
                );
            } else if (this.getPreviewView().isShowing()) {
                // The card is gone but the preview is still showing, so clear it, passing true as
                // the refresh bind does.
                this.previewController.clear(true);
            }
        } else {
            // A changed caption is only cached and checked for links here; the card is not rebound
            // in this call.
            this.lastText = caption;
            this.lastExpandedFlag = expandedFlag;

            // Links are extracted only when the item reports no content. With content, the caption
            // is still cached but no callback fires.
            if (!expandedFlag) {
                List<String> links = LinkExtractor.extractLinks(caption);
                if (!links.equals(this.lastLinks)) {
                    this.lastLinks = links;
                    this.callbacks.onLinksChanged(draftState);
                }
            }
        }
    }

    @Override
    public void onAspectRatioChanged(ItemViewHost host) {
        // no-op
    }
}
