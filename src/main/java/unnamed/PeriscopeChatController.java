/*
 * Runs a broadcast's chat. It holds the caller session and the room channel, connects
 * ChatConnection with a shared listener set, and owns one live or replay stream controller plus an
 * optional past-chats fetcher. startChat only acts after setAccessToken has stored a non-null
 * session. History also needs startMessageSet's sink and isPlaying. resetChat, loadHistoryPage and
 * sendMessage act only while isChatReady holds. Room events reach onEventMainThread and go on to
 * the ChatRoomObserver and ChatStateListener. Moderation callbacks fan out to the moderation and
 * chat listeners, and release tears the stream and registrations down.
 */
package unnamed;

import android.content.Context;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.ChatStats;
import tv.periscope.android.chat.ChatRoomEvent;
import tv.periscope.android.chat.EventHistory;
import tv.periscope.chatman.api.HttpClient;
import tv.periscope.chatman.api.HttpService;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public class PeriscopeChatController implements ModerationCallbacks {
	/**
	 * Session from setAccessToken. It supplies the room id, access token, endpoint and broadcaster
	 * flag, and must be non-null for startChat to connect.
	 */
	private CallerSession accessInfo;
	private NotificationController2 activeStream;
	/**
	 * Starts as NONE, so room events before setState need no null check.
	 */
	private ChatStateListener chatState = ChatStateListener.NONE;
	private final ChatConnection chatBridge;
	/**
	 * Starts as NONE until setConfig, which also attaches the observer to chatBridge.
	 */
	private ChatRoomObserver chatEvents = ChatRoomObserver.NONE;
	private final ChatListener chatListener;
	/**
	 * Created by startChatHistory; while it is null, history requests do nothing.
	 */
	private PastChatsInteractor historyFetcher;
	/**
	 * Message sink stored by startMessageSet; startChatHistory needs it non-null and hands it to
	 * the fetcher.
	 */
	private ChatMessageListener historyLimit;
	/**
	 * Set by an EventHistory whose c is 0, and cleared only when resetChat rejoins.
	 */
	private boolean historyLoaded;
	/**
	 * Shared with chatBridge.connect and both stream controllers; startMessageSet and release call
	 * into it with this controller, the chat listener and the message handler.
	 */
	private final apf listeners;
	private final ModerationListener moderationListener;
	/**
	 * Channel for the session's room, set by startChat; isChatReady compares its room id with the
	 * session's.
	 */
	private ChannelInfo roomState;
	private final boolean isChatEnabled;
	private final ChatDispatcher dispatcher;
	/**
	 * Copied from the stream type in startChat; history calls pass !isLive, so replays send true.
	 */
	private boolean isLive;
	private boolean isLowLatency;
	private boolean isPlaying;
	private ChatEventHandler2 messageSource;
	/**
	 * Broadcast start time recorded in startChat; history positions are offsets added to it.
	 */
	private long lastTimestamp;

	/**
	 * Builds its own dispatcher and a connection from the context, and passes false for isPlaying,
	 * so startChatHistory returns early for instances made this way.
	 */
	public PeriscopeChatController(Context context, ChatListener chatListener, ModerationListener moderationListener, boolean z, boolean isLowLatency) {
		this(new ChatDispatcher(), ChatConnection.create(ChatContextHelper.from(context)), chatListener, moderationListener, z, isLowLatency, false);
	}

	/**
	 * Takes its collaborators directly; this is the only place isPlaying is assigned.
	 */
	PeriscopeChatController(ChatDispatcher chatDispatcher, ChatConnection chatConnection, ChatListener chatListener, ModerationListener moderationListener, boolean z, boolean isLowLatency, boolean isPlaying) {
		this.dispatcher = chatDispatcher;
		this.chatBridge = chatConnection;
		this.chatListener = chatListener;
		this.moderationListener = moderationListener;
		this.isChatEnabled = z;
		this.listeners = new apf();
		this.isLowLatency = isLowLatency;
		this.isPlaying = isPlaying;
	}

	/**
	 * Creates the fetcher only when a session, a sink and isPlaying are all present and the token
	 * and endpoint are both non-empty. Any early exit leaves an earlier fetcher in place.
	 */
	private void startChatHistory(HttpLoggingInterceptor.Level level, Broadcast broadcast) {
		if (this.accessInfo == null || this.historyLimit == null || !this.isPlaying) {
			return;
		}
		String accessToken = this.accessInfo.getAccessToken();
		String endpoint = this.accessInfo.getEndpoint();
		if (StringUtils2.isEmpty(accessToken) || StringUtils2.isEmpty(endpoint)) {
			AppLogger.logError("CM", "Cannot fetch chat history with empty access token or endpoint");
			return;
		}
		// The client targets the session's endpoint with the given log level and the connection's
		// HTTP settings; the broadcast start time goes into the request helper.
		HttpService service = new HttpClient(PastChatsRequestHelper.Companion.defaultConfig(), endpoint, level, this.chatBridge.getHttpSettings()).getService();
		PastChatsRequestHelper pastChatsRequestHelper = new PastChatsRequestHelper(accessToken, broadcast.getStartTime(), service);
		this.historyFetcher = new PastChatsInteractor(pastChatsRequestHelper, this.historyLimit);
	}

	/**
	 * Only CONNECTED reaches both observers. REJOINED, JOINED and PARTED go to chatEvents;
	 * UNAUTHORIZED, FORBIDDEN and ERROR go to chatState; any other value is ignored.
	 */
	private void handleRoomEvent(ChatRoomEvent chatRoomEvent) {
		switch (chatRoomEvent) {
			case REJOINED:
				this.chatEvents.onRejoined();
				return;
			case CONNECTED:
				this.chatEvents.onConnected();
				this.chatState.onConnected();
				return;
			case UNAUTHORIZED:
				this.chatState.onUnauthorized();
				return;
			case FORBIDDEN:
				this.chatState.onForbidden();
				return;
			case ERROR:
				this.chatState.onError();
				return;
			case JOINED:
				this.chatEvents.onJoined();
				return;
			case PARTED:
				this.chatEvents.onParted();
		}
	}

	/**
	 * The chat listener hears the verdict first, then the moderation listener if one was given.
	 */
	private void notifyModerationFeedback(MessageType.Verdict verdict) {
		this.chatListener.onVerdict(verdict);
		ModerationListener listener = this.moderationListener;
		if (listener != null) {
			listener.onVerdict(verdict);
		}
	}

	/**
	 * Forwards the position to the fetcher, if any, with true as the first argument for non-live
	 * streams.
	 */
	private void updateHistoryTimeout(long j) {
		if (this.historyFetcher == null) {
			return;
		}
		this.historyFetcher.loadChatHistory(!this.isLive, j);
	}

	public void setState(ChatStateListener listener) {
		this.chatState = listener;
	}

	/**
	 * Replaces the stream controller. The old one is refreshed, then LiveChatController is built
	 * for Live and ReplayChatController for every other type. The new one gets pause, and
	 * resumeStream later calls start on it.
	 */
	public void startTransport(ParticipantManager participantManager, StreamType streamType, StreamTimestamps streamTimestamps, LiveChatCallbacks callbacks, ChatFeed.Listener feedListener, boolean z, boolean z2) {
		if (this.activeStream != null) {
			this.activeStream.refresh();
		}
		switch (streamType) {
			case Live:
				this.activeStream = new LiveChatController(this.listeners, participantManager, streamTimestamps, callbacks, feedListener, this.isChatEnabled, this.isLowLatency);
				break;
			default:
				this.activeStream = new ReplayChatController(this.listeners, participantManager, this.chatBridge, streamTimestamps, z, feedListener, this.isChatEnabled, this.isLowLatency, z2);
				break;
		}
		this.activeStream.pause();
	}

	/**
	 * Clears the stream. When ready with a session, it rejoins the room with the current token and
	 * marks history unloaded, and a nonzero offset restarts the stream. History is then requested
	 * at start plus offset: start 1000 and offset 500 asks at 1500.
	 */
	public void resetChat(long seekOffset) {
		if (this.activeStream != null) {
			this.activeStream.clear();
		}
		if (isChatReady() && this.accessInfo != null) {
			this.historyLoaded = false;
			this.chatBridge.rejoin(this.roomState, this.accessInfo.getAccessToken(), 0L, "");
			if (seekOffset != 0) {
				resumeStream();
			}
		}
		updateHistoryTimeout(this.lastTimestamp + seekOffset);
	}

	/**
	 * Forwards the flag unchanged to the stream's setActive.
	 */
	public void setPaused(boolean z) {
		if (this.activeStream != null) {
			this.activeStream.setActive(z);
		}
	}

	/**
	 * Stops the current stream controller, if there is one.
	 */
	public void flushQueue() {
		if (this.activeStream != null) {
			this.activeStream.stop();
		}
	}

	/**
	 * Both listeners are optional here; the moderation listener is told first.
	 */
	@Override
	public void onModerationStart() {
		ModerationListener listener = this.moderationListener;
		if (listener != null) {
			listener.onModerationStart();
		}
		ChatListener chat = this.chatListener;
		if (chat != null) {
			chat.onModerationStart();
		}
	}

	@Override
	public void onModerationEnd() {
		ModerationListener listener = this.moderationListener;
		if (listener != null) {
			listener.onModerationEnd();
		}
		ChatListener chat = this.chatListener;
		if (chat != null) {
			chat.onModerationEnd();
		}
	}

	@Override
	public void onLooksOk() {
		notifyModerationFeedback(MessageType.Verdict.LooksOK);
	}

	@Override
	public void onNotSure() {
		notifyModerationFeedback(MessageType.Verdict.NotSure);
	}

	/**
	 * Only the moderation listener hears about skips.
	 */
	@Override
	public void onModerationSkipped() {
		ModerationListener listener = this.moderationListener;
		if (listener != null) {
			listener.onModerationSkipped();
		}
	}

	@Override
	public void onNotOk() {
		notifyModerationFeedback(MessageType.Verdict.NotOK);
	}

	/**
	 * True when no session is held or the given one is not equal to it; a null argument while a
	 * session exists also gives true.
	 */
	public boolean hasDifferentToken(CallerSession callerSession) {
		return this.accessInfo == null || !this.accessInfo.equals(callerSession);
	}

	/**
	 * Requests history at lastTimestamp plus j; for example, start 2000 and j 300 requests 2300.
	 */
	public void requestHistory(long j) {
		if (this.historyFetcher != null) {
			this.historyFetcher.loadChatHistory(!this.isLive, this.lastTimestamp + j);
		}
	}

	public boolean isHistoryLoaded() {
		return this.historyLoaded;
	}

	/**
	 * Only acts on a live controller; replay controllers are left unchanged.
	 */
	public void enableStreamerMode() {
		if (this.activeStream instanceof LiveChatController) {
			((LiveChatController) this.activeStream).setStreamerMode(true);
		}
	}

	/**
	 * Returns the connection's stats once a stream controller exists, and null before that.
	 */
	public ChatStats getChatStats() {
		if (this.activeStream != null) {
			return this.chatBridge.getChatStats();
		}
		return null;
	}

	/**
	 * Builds the message handler and wires its view, message and sink listeners. It then passes
	 * this controller, the chat listener and the handler to the set's m, each only when g returns
	 * false for it, and keeps the sink for history. A given AccessFilter gets the handler as
	 * hasher and, if present, the chat listener as delegate.
	 */
	public void startMessageSet(ParticipantManager participantManager, KeyValueStore2 keyValueStore2, boolean z, ChatEventHandler2.ChatViewListener chatViewListener, ChatEventHandler2.ChatMessageListener chatMessageListener, ChatMessageListener chatMessageListener2, AccessFilter accessFilter, String str) {
		this.messageSource = new ChatEventHandler2(participantManager, keyValueStore2, z, str);
		this.messageSource.setViewListener(chatViewListener);
		this.messageSource.setMessageListener(chatMessageListener);
		this.messageSource.setMessageSink(chatMessageListener2);
		if (!this.listeners.g(this)) {
			this.listeners.m(this);
		}
		if (!(this.chatListener == null || this.listeners.g(this.chatListener))) {
			this.listeners.m(this.chatListener);
		}
		if (!this.listeners.g(this.messageSource)) {
			this.listeners.m(this.messageSource);
		}
		this.historyLimit = chatMessageListener2;
		if (accessFilter != null) {
			accessFilter.setHasher(this.messageSource);
			if (this.chatListener != null) {
				accessFilter.setDelegate(this.chatListener);
			}
		}
	}

	public void onEventMainThread(ChatRoomEvent chatRoomEvent) {
		handleRoomEvent(chatRoomEvent);
	}

	/**
	 * Sets the flag on the first EventHistory whose c is 0; later events never clear it.
	 */
	public void onEventMainThread(EventHistory eventHistory) {
		if (!this.historyLoaded && 0 == eventHistory.c) {
			this.historyLoaded = true;
		}
	}

	/**
	 * Disconnects a ready room, then records the start time and liveness. With a session, it opens
	 * the room channel, notifies chatEvents, connects using the shared listeners, points the
	 * stream at the room, sets streamer mode and builds the fetcher. For Live streams, history is
	 * requested at Long.MAX_VALUE rather than at an offset.
	 */
	public void startChat(SpaceJoinBlockReason spaceJoinBlockReason, int i, StreamType streamType, HttpLoggingInterceptor.Level level, Broadcast broadcast) {
		if (isChatReady()) {
			this.chatBridge.disconnect();
		}
		this.lastTimestamp = broadcast.getStartTime();
		this.isLive = streamType.isLive;
		if (this.accessInfo != null) {
			this.roomState = new ChannelInfo(this.accessInfo.getRoomId());
			AppLogger.logInfoToSink("CM", this.roomState.toString());
			this.chatEvents.onRoomOpened(this.roomState, streamType, broadcast);
			this.chatBridge.connect(this.listeners, this.accessInfo, spaceJoinBlockReason, i, streamType, level, this.dispatcher);
			if (this.activeStream != null) {
				this.activeStream.showNotification(this.roomState, this.accessInfo.getRoomId(), broadcast.getReplayUrl(), this.accessInfo.getAccessToken());
				updateHeartbeat();
			}
			startChatHistory(level, broadcast);
			if (streamType == StreamType.Live) {
				updateHistoryTimeout(Long.MAX_VALUE);
			}
		}
	}

	/**
	 * A room and a session must both exist and match; a later setAccessToken for another room
	 * makes this false until startChat runs again.
	 */
	public boolean isChatReady() {
		return (this.roomState == null || this.accessInfo == null || !this.roomState.isRoomId(this.accessInfo.getRoomId())) ? false : true;
	}

	/**
	 * Refreshes and drops the stream, resets the handler's block counts and gives it to the set's
	 * p, and disconnects. The chat listener and this controller also go to p. The session and room
	 * fields are not cleared.
	 */
	public void release() {
		if (this.activeStream != null) {
			this.activeStream.refresh();
			this.activeStream = null;
		}
		if (this.messageSource != null) {
			this.messageSource.resetBlockCounts();
			this.listeners.p(this.messageSource);
			this.messageSource = null;
		}
		this.chatBridge.disconnect();
		if (this.chatListener != null) {
			this.listeners.p(this.chatListener);
		}
		this.listeners.p(this);
	}

	/**
	 * A null session clears access without notifying the room observer; a non-null one is reported
	 * with the block reason.
	 */
	public void setAccessToken(SpaceJoinBlockReason spaceJoinBlockReason, CallerSession callerSession) {
		this.accessInfo = callerSession;
		if (callerSession != null) {
			this.chatEvents.onAccessTokenSet(spaceJoinBlockReason, callerSession);
		}
	}

	public void resumeStream() {
		if (this.activeStream != null) {
			this.activeStream.start();
		}
	}

	/**
	 * Turns streamer mode on for a live controller only when a session exists and marks the user
	 * as broadcaster.
	 */
	public void updateHeartbeat() {
		if (this.activeStream instanceof LiveChatController) {
			((LiveChatController) this.activeStream).setStreamerMode((this.accessInfo == null || !this.accessInfo.isBroadcaster()) ? false : true);
		}
	}

	/**
	 * Asks the connection for history of the current room, but only while ready.
	 */
	public void loadHistoryPage() {
		if (isChatReady()) {
			this.chatBridge.loadHistory(this.roomState);
		}
	}

	/**
	 * Passes the position to the stream controller's setDelay.
	 */
	public void setPlaybackPosition(long position) {
		if (this.activeStream != null) {
			this.activeStream.setDelay(position);
		}
	}

	/**
	 * Messages are dropped silently unless isChatReady holds.
	 */
	public void sendMessage(Message message) {
		if (isChatReady()) {
			this.chatBridge.send(message);
		}
	}

	/**
	 * Replaces the room observer and attaches the new one to the connection.
	 */
	public void setConfig(ChatRoomObserver config) {
		this.chatEvents = config;
		config.attach(this.chatBridge);
	}
}
