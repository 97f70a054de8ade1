/*
 * Assembles a LexFullscreenChatEventListener from thirteen collaborators: Android Resources, a
 * ViewConfig, the ChatRoomView, a GiftManager and a ParticipantManager, the current
 * AutoPlayMediaItem, a ChatController, a LexBroadcastKickDelegate, a ShareMenu and ShareSheet, a
 * ChatMessageSource, a ChatEventView and a MessageFilter. The constructor only stores the
 * providers; each get() resolves all thirteen in that order and hands them positionally to the
 * static create method, which constructs a new listener per call.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import android.content.res.Resources;

import tv.periscope.android.ui.broadcast.ChatRoomView;

import unnamed.AutoPlayMediaItem;
import unnamed.ChatController;
import unnamed.ChatEventView;
import unnamed.ChatMessageSource;
import unnamed.GiftManager;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LexBroadcastKickDelegate;
import unnamed.LexFullscreenChatEventListener;
import unnamed.MessageFilter;
import unnamed.ParticipantManager;
import unnamed.ShareMenu;
import unnamed.ShareSheet;
import unnamed.ViewConfig;

public final class LexFullscreenChatEventListener_Factory implements
    InstanceFactory<LexFullscreenChatEventListener> {
  private InstanceProvider<Resources> resourcesProvider;

  private InstanceProvider<ViewConfig> viewConfigProvider;

  /**
   * Supplies the ChatRoomView passed third.
   */
  private InstanceProvider<ChatRoomView> chatRoomProvider;

  private InstanceProvider<GiftManager> giftProvider;

  private InstanceProvider<ParticipantManager> participantManagerProvider;

  /**
   * Supplies the AutoPlayMediaItem passed sixth.
   */
  private InstanceProvider<AutoPlayMediaItem> broadcastProvider;

  private InstanceProvider<ChatController> chatProvider;

  /**
   * Supplies a LexBroadcastKickDelegate, the type LexBroadcastKickDelegate_Factory builds from an
   * Activity.
   */
  private InstanceProvider<LexBroadcastKickDelegate> kickProvider;

  /**
   * Supplies the ShareMenu passed ninth; BroadcastShareDelegate_Factory also takes ShareMenu and
   * ShareSheet providers.
   */
  private InstanceProvider<ShareMenu> shareMenuProvider;

  private InstanceProvider<ShareSheet> shareSheetProvider;

  /**
   * Supplies the ChatMessageSource passed eleventh.
   */
  private InstanceProvider<ChatMessageSource> messageSourceProvider;

  private InstanceProvider<ChatEventView> chatViewProvider;

  /**
   * Supplies the MessageFilter passed last.
   */
  private InstanceProvider<MessageFilter> messageFilterProvider;

  /**
   * Stores the providers in the same order as the fields and the static method's parameters;
   * nothing is resolved yet.
   */
  public LexFullscreenChatEventListener_Factory(InstanceProvider<Resources> resourcesProvider,
      InstanceProvider<ViewConfig> viewConfigProvider,
      InstanceProvider<ChatRoomView> chatRoomProvider,
      InstanceProvider<GiftManager> giftProvider,
      InstanceProvider<ParticipantManager> participantManagerProvider,
      InstanceProvider<AutoPlayMediaItem> broadcastProvider,
      InstanceProvider<ChatController> chatProvider,
      InstanceProvider<LexBroadcastKickDelegate> kickProvider,
      InstanceProvider<ShareMenu> shareMenuProvider,
      InstanceProvider<ShareSheet> shareSheetProvider,
      InstanceProvider<ChatMessageSource> messageSourceProvider,
      InstanceProvider<ChatEventView> chatViewProvider,
      InstanceProvider<MessageFilter> messageFilterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.viewConfigProvider = viewConfigProvider;
    this.chatRoomProvider = chatRoomProvider;
    this.giftProvider = giftProvider;
    this.participantManagerProvider = participantManagerProvider;
    this.broadcastProvider = broadcastProvider;
    this.chatProvider = chatProvider;
    this.kickProvider = kickProvider;
    this.shareMenuProvider = shareMenuProvider;
    this.shareSheetProvider = shareSheetProvider;
    this.messageSourceProvider = messageSourceProvider;
    this.chatViewProvider = chatViewProvider;
    this.messageFilterProvider = messageFilterProvider;
  }

  public static LexFullscreenChatEventListener createFullscreenChatEventListener(
      Resources resources, ViewConfig viewConfig, ChatRoomView chatRoom, GiftManager gift,
      ParticipantManager participantManager, AutoPlayMediaItem broadcast, ChatController chat,
      LexBroadcastKickDelegate kick, ShareMenu shareMenu, ShareSheet shareSheet,
      ChatMessageSource messageSource, ChatEventView chatView, MessageFilter messageFilter) {
    // Each of the thirteen positions has its own declared type, and the order must match the
    // constructor's exactly.
    return new LexFullscreenChatEventListener(resources, viewConfig, chatRoom, gift, participantManager, broadcast, chat, kick, shareMenu, shareSheet, messageSource, chatView, messageFilter);
  }

  @Override
  public LexFullscreenChatEventListener get() {
    // All thirteen providers are resolved on each call; an exception from any of them propagates
    // and no listener is built.
    return createFullscreenChatEventListener(resourcesProvider.get(), viewConfigProvider.get(), chatRoomProvider.get(), giftProvider.get(), participantManagerProvider.get(), broadcastProvider.get(), chatProvider.get(), kickProvider.get(), shareMenuProvider.get(), shareSheetProvider.get(), messageSourceProvider.get(), chatViewProvider.get(), messageFilterProvider.get());
  }
}
