/*
 * Wraps an autoplay video presenter in an aspect-ratio frame so a card can show, pause, stop and
 * release it. startPlayback creates the presenter once, sizes the frame from the entity and binds
 * it in card tap mode. The visibility callbacks and getContentView forward to the presenter, and
 * fall back to doing nothing, false or null until one exists. A tap on the player passes a click
 * guard, may log a card click, then launches fullscreen video for the entity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.twitter.media.av.autoplay.ui.AutoplayViewPresenter;
import com.twitter.media.ui.image.AspectRatioFrameLayout;

/**
 * Hosts a video autoplay player inside a card.
 */
public class AutoplayCardController implements ItemViewHost {

    private final AutoplayPresenterFactory playerFactory;
    private final AspectRatioFrameLayout aspectLayout;
    private final CardLogger cardClickListener;
    private AutoplayViewPresenter player;

    public AutoplayCardController(Context context, AutoplayPresenterFactory playerFactory) {
        this(context, playerFactory, null);
    }

    public AutoplayCardController(Context context, AutoplayPresenterFactory playerFactory, CardLogger cardClickListener) {
        this.playerFactory = playerFactory;
        this.aspectLayout = createAspectLayout(context);
        this.cardClickListener = cardClickListener;
    }

    static AspectRatioFrameLayout createAspectLayout(Context context) {
        return new AspectRatioFrameLayout(context);
    }

    @Override
    public void onShown() {
        if (player != null) {
            player.onShown();
        }
    }

    @Override
    public void onHidden() {
        if (player != null) {
            player.onHidden();
        }
    }

    @Override
    public boolean isVisible() {
        return player != null && player.isVisible();
    }

    @Override
    public View getContentView() {
        return player != null ? player.getContentView() : null;
    }

    public View getContainer() {
        return aspectLayout;
    }

    public void startPlayback(final Activity activity, final TopicsEntity entity,
                              ScribeAssociation2 association) {
        // A presenter that already exists is kept, so repeated calls do nothing until
        // releasePlayer clears it.
        if (this.player != null) {
            return;
        }
        // Without an activity or association no player is created, so getContentView keeps
        // returning null and isVisible keeps returning false.
        if (activity == null || association == null) {
            return;
        }
        final VideoActivityLauncher helper = VideoActivityLauncher.get();
        AutoplayConfig params = new AutoplayConfig.Builder()
            .setEntity(entity)
            .setClickListener(v -> {
                onCardClick(helper, entity, activity, v);
            })
            .setEventLocation(new EventLocationAttachment(association))
            .build();
        this.player = playerFactory.create(activity, aspectLayout, params);

        // The frame's ratio comes from the entity's score and is set after the presenter has been
        // attached to that frame.
        aspectLayout.setAspectRatio(entity.getScore());

        player.bind(VideoTapMode.CARD, PlaybackConfig.defaultConfig());
    }

    /**
     * Pausing forwards onHidden, the same call the host's onHidden makes; stopPlayback calls the
     * presenter's onHide instead.
     */
    public void pausePlayback() {
        if (player != null) {
            player.onHidden();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.onHide();
        }
    }

    /**
     * Detaching and dropping the presenter lets a later startPlayback build a fresh one; until
     * then every forwarding call is skipped.
     */
    public void releasePlayer() {
        if (player != null) {
            player.onDetach();
            player = null;
        }
    }

    private void onCardClick(VideoActivityLauncher helper, TopicsEntity entity, Activity activity, View v) {
        // If the guard rejects the tap, nothing is logged and no activity is launched.
        if (ClickGuard.get().allowClick()) {
            if (cardClickListener != null) {
                cardClickListener.log(CardEventType.CARD_CLICK);
            }
            helper.newIntent()
                .setEntity(entity)
                .setFullscreen(true)
                .launch(activity);
        }
    }
}
