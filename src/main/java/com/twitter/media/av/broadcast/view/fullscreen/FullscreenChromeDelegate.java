/*
 * Drives the fullscreen broadcast chat room view from playback state and chat visibility. onAttach
 * stores the session, registers this object with the layout dispatcher and the toggle registry,
 * attaches the player-state and stats helpers, then syncs; onDetach clears the session and removes
 * both registrations. Each sync asks the play-mode wrapper for the broadcast's current
 * PlaybackType and passes it to onPlaybackStateChanged, which picks the bottom tray state and the
 * playtime display. The session field is the shared gate: while it is null, before the first
 * onAttach or after onDetach, playback-state updates change nothing.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import tv.periscope.android.ui.broadcast.ChatRoomView;

import com.twitter.media.av.broadcast.util.PlayModeUtil.PlayModeWrapper;

import unnamed.AutoPlayMediaItem;
import unnamed.ChatLayoutEvents;
import unnamed.ChatRoomStateController;
import unnamed.ChatStateSource;
import unnamed.ChatTrayDelegate;
import unnamed.ChatVisibilityTracker;
import unnamed.DelegatingStats;
import unnamed.LexPlayerStateDelegate;
import unnamed.ObjectUtils;
import unnamed.PlaybackSessionObserver;
import unnamed.PlaybackType;
import unnamed.PlaytimePresenter;
import unnamed.SurfaceController;
import unnamed.TheatreModeController;
import unnamed.Toggleable;
import unnamed.ToggleableRegistry;

public class FullscreenChromeDelegate implements PlaybackSessionObserver, ChatTrayDelegate, Toggleable, ChatLayoutEvents.Dispatcher.Listener {
   private final ChatRoomView chatRoomView;
   private final ChatRoomStateController composer;
   private final ChatStateSource chatStateSource;
   private final ChatLayoutEvents.Dispatcher playbackListener;
   private final ToggleableRegistry sessionListener;
   private final ChatVisibilityTracker chatSink;
   private final DelegatingStats scrubberHelper;
   private final PlaytimePresenter playtimePresenter;
   private final TheatreModeController tweetSheet;
   private final AutoPlayMediaItem broadcast;
   private final PlaybackPositionHelper positionProvider;
   /**
    * The only mutable field: set by onAttach and cleared by onDetach, and onPlaybackStateChanged
    * reads its playing, buffering and media-item state.
    */
   private SurfaceController session;
   private final PlayModeWrapper positionHelper;
   private final LexPlayerStateDelegate playerState;

   public FullscreenChromeDelegate(
      AutoPlayMediaItem broadcast,
      ChatRoomView chatRoomView,
      ChatRoomStateController composer,
      ChatStateSource chatStateSource,
      ChatLayoutEvents.Dispatcher playbackListener,
      ToggleableRegistry sessionListener,
      ChatVisibilityTracker chatSink,
      DelegatingStats scrubberHelper,
      PlaytimePresenter playtimePresenter,
      LexPlayerStateDelegate playerState,
      PlayModeWrapper positionHelper,
      PlaybackPositionHelper positionProvider,
      TheatreModeController tweetSheet
   ) {
      this.broadcast = broadcast;
      this.chatRoomView = chatRoomView;
      this.composer = composer;
      this.chatStateSource = chatStateSource;
      this.playbackListener = playbackListener;
      this.sessionListener = sessionListener;
      this.chatSink = chatSink;
      this.scrubberHelper = scrubberHelper;
      this.playtimePresenter = playtimePresenter;
      this.playerState = playerState;
      chatRoomView.setPlaytimePresenter(playtimePresenter);
      this.positionHelper = positionHelper;
      this.positionProvider = positionProvider;
      this.tweetSheet = tweetSheet;
   }

   /**
    * The composer shows only when chat is available and the composer is not hidden. If either
    * check fails the result is NO_COMPOSER, for example when chat is available but the composer is
    * hidden.
    */
   private ChatRoomView.ComposerState computeBottomTrayState() {
      return !this.chatStateSource.isChatUnavailable() && !this.isChatHidden() ? ChatRoomView.ComposerState.CHAT_DEFAULT : ChatRoomView.ComposerState.NO_COMPOSER;
   }

   /**
    * The playback type is recomputed from the broadcast on every call rather than cached, so each
    * sync reflects the wrapper's current answer.
    */
   private void syncPlaybackState() {
      this.onPlaybackStateChanged(this.positionHelper.getPlaybackType(this.broadcast));
   }

   @Override
   public void showChat() {
      this.chatRoomView.revealTray();
      // Un-hiding must come before the sync. In Live mode computeBottomTrayState reads
      // isChatHidden, so swapping these lines would leave the tray at NO_COMPOSER.
      this.composer.setHidden(false);
      this.syncPlaybackState();
      String broadcastId = this.broadcast.getId();
      this.chatSink.onChatShown(broadcastId);
   }

   @Override
   public boolean isChatHidden() {
      return this.composer.isHidden();
   }

   @Override
   public void hideChat() {
      // Unlike showChat, hiding runs no sync. The tray is forced to NO_COMPOSER only when the
      // resolved tweet reports hidesComposer; otherwise it keeps its last state.
      this.composer.setHidden(true);
      this.chatRoomView.hideWatchers();
      if (AutoPlayMediaItem.resolveTweet(this.broadcast).hidesComposer()) {
         this.chatRoomView.setBottomTrayState(ChatRoomView.ComposerState.NO_COMPOSER);
      }

      String broadcastId = this.broadcast.getId();
      this.chatSink.onChatHidden(broadcastId);
   }

   @Override
   public void onOffsetCleared(int offset) {
      // The offset argument is not used; any clear returns the chat view to zero translation.
      this.chatRoomView.setTranslationY(0.0F);
   }

   @Override
   public void onAttach(SurfaceController newSession) {
      // Stored first because the sync at the end of this method checks it; with the session still
      // null that sync would change nothing.
      this.session = newSession;
      this.playbackListener.addListener(this);
      this.sessionListener.register(this);
      this.playerState.attach(this.session);
      this.scrubberHelper.initialize(newSession);
      this.syncPlaybackState();
   }

   @Override
   public void onOffsetChanged(int offset) {
      // Negated so that a positive offset lifts the view: an offset of 120 gives a translationY of
      // -120.
      this.chatRoomView.setTranslationY((float)(-offset));
   }

   @Override
   public void setEnabled(boolean enabled) {
      // The flag is neither read nor stored, so enabling and disabling both re-sync the tray and
      // refresh the composer.
      this.syncPlaybackState();
      this.composer.refresh();
   }

   public void onStop() {
      this.playtimePresenter.reset();
      this.chatRoomView.hideWatchers();
      this.tweetSheet.forceExit();
   }

   public void showComposer() {
      this.composer.setComposerVisible(true);
   }

   public void hideComposer() {
      this.composer.setComposerVisible(false);
   }

   /**
    * The reset comes before the sync so that showReplay or showLiveReplay and the final refresh
    * act on a cleared presenter.
    */
   public void onPlaybackReset() {
      this.playtimePresenter.reset();
      this.syncPlaybackState();
   }

   @Override
   public void onDetach(SurfaceController oldSession) {
      // Only the session and the two registrations are undone; playerState and scrubberHelper are
      // not told about the detach here.
      this.session = null;
      this.playbackListener.removeListener(this);
      this.sessionListener.unregister(this);
   }

   public void onPlaybackStateChanged(PlaybackType playbackState) {
      if (this.session != null) {
         switch (playbackState) {
            case Live:
               ChatRoomView.ComposerState trayState = this.computeBottomTrayState();
               this.chatRoomView.setBottomTrayState(trayState);
               break;
            case LiveReplay:
               // Looks up the replay start position from the session's current media item, not
               // from the broadcast field.
               AutoPlayMediaItem mediaItem = (AutoPlayMediaItem) ObjectUtils.requireNonNull(this.session.getMediaItem());
               long position = this.positionProvider.getPosition(mediaItem);
               this.playtimePresenter.showLiveReplay(position);
               // Buffering counts as paused: isPlaying true with isBuffering true selects
               // LIVE_REPLAY_PAUSED.
               if (this.session.isPlaying() && !this.session.isBuffering()) {
                  this.chatRoomView.setBottomTrayState(ChatRoomView.ComposerState.LIVE_REPLAY_PLAYING);
               } else {
                  this.chatRoomView.setBottomTrayState(ChatRoomView.ComposerState.LIVE_REPLAY_PAUSED);
               }
               break;
            case Replay:
               this.playtimePresenter.showReplay();
               if (this.session.isPlaying() && !this.session.isBuffering()) {
                  this.chatRoomView.setBottomTrayState(ChatRoomView.ComposerState.REPLAY_PLAYING);
               } else {
                  this.chatRoomView.setBottomTrayState(ChatRoomView.ComposerState.REPLAY_PAUSED);
               }
               break;
            // Other playback types leave the tray untouched, but the refresh below still runs.
            default:
               break;
         }

         this.playtimePresenter.refresh();
      }
   }

   /**
    * The position is the resolved tweet's start time in milliseconds, a fixed value per item
    * rather than the current playhead.
    */
   public static class PlaybackPositionHelper {
      public long getPosition(AutoPlayMediaItem mediaItem) {
         return AutoPlayMediaItem.resolveTweet(mediaItem).getStartTimeMillis();
      }
   }
}
