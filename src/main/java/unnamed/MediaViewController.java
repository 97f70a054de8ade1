/*
 * Owns at most one media session, for the card that is currently bound, and reports its view,
 * aspect ratio and release to a listener. Binding an equal card does nothing, and binding a
 * different card releases the old session first. release clears both the session and the card, so
 * the next bind starts fresh.
 */
package unnamed;

import android.view.View;

public class MediaViewController {
    private CardData card;
    private final Transformer<CardData, Behaviour> transformer;
    private final Listener listener;
    private MediaSession session;
    private final MediaSessionFactory sessionFactory;

    public interface Listener extends BaseListener {
        void onVideoViewReady(View videoView, boolean previewing);

        void onVideoReleased(boolean previewing);

        void onAspectRatioChanged(ItemViewHost mediaView);
    }

    public MediaViewController(Transformer<CardData, Behaviour> transformer, Listener listener, MediaSessionFactory sessionFactory) {
        this.transformer = transformer;
        this.listener = listener;
        this.sessionFactory = sessionFactory;
    }

    public static MediaViewController create(Transformer<CardData, Behaviour> transformer, Listener listener, MediaSessionFactory sessionFactory) {
        return new MediaViewController(transformer, listener, sessionFactory);
    }

    public void bindMedia(CardData card, ClientEventInfo eventInfo, boolean previewed) {
        CardData card2 = this.card;
        if (card2 != null) {
            if (card2.equals(card)) {
                return;
            }
            release(previewed);
        }
        this.card = card;
        // Unified cards get a session from the unified card factory, with the display mode taken
        // from the transformer. Other cards use the card session factory, with a media request
        // built from the card and the event info.
        if (card.isUnifiedCard()) {
            this.session = this.sessionFactory.unifiedCardSessions().create(new UnifiedCardBindData.Builder().setUnifiedCard(this.card.getUnifiedCard()).setDisplayMode(this.transformer.transform(card)).build());
        } else {
            this.session = this.sessionFactory.cardSessions().create(MediaRequest.builder(card, eventInfo).build(), this.transformer.transform(card));
        }
        MediaSession session = this.session;
        // If no session was created, nothing starts and the listener gets no ready or aspect ratio
        // callbacks.
        if (session != null) {
            session.start();
            // The aspect ratio is reported before the video view is announced as ready.
            this.listener.onAspectRatioChanged(AspectRatioConverter.convert(this.session.getAspectRatio()));
            this.listener.onVideoViewReady(this.session.getView(), previewed);
        }
    }

    public void release(boolean previewed) {
        MediaSession session = this.session;
        if (session != null) {
            session.release();
            this.session = null;
            this.card = null;
        }
        // The listener hears of the release even when no session existed, so rebinding a different
        // card always produces this callback first.
        this.listener.onVideoReleased(previewed);
    }
}
