/*
 * Feeds a RecyclerView of live-broadcast chat rows. Incoming Message objects go through
 * addMessage, which does several things before appending to the items list with a fresh stable id:
 * it drops blocked senders, merges back-to-back join notices, suppresses repeated screenshot and
 * conviction prompts, and turns guest call-in control codes into RequestAcceptState items.
 * getItemViewType maps each row's event type to a numeric view type, onCreateViewHolder builds a
 * matching holder, and onBindViewHolder fills it, handing several types to injected binders. After
 * each full bind, a delayed rebind runnable is posted on the main-thread Handler through
 * DelayedAnimationQueue, unless the adapter is paused. Guest request rows change state through the
 * request-id methods and through the inverted acceptingStream flag, each followed by a rebind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import tv.periscope.android.ui.broadcast.view.BroadcastTipView;
import tv.periscope.chatman.api.Reporter;
import tv.periscope.model.chat.BroadcastEventType;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The items list is the single source for positions and ids, and every change to it is paired with
 * a notify call so RecyclerView stays in step. The adapter also acts as the click handler passed
 * to every holder it creates.
 */
public class ChatAdapter extends RecyclerView.Adapter<BaseGuestViewHolder> implements ItemList2, BaseGuestViewHolder.ClickHandler {

    private final Context context;
    private final Resources resources;
    /**
     * This main-looper Handler runs every delayed rebind runnable. DelayedAnimationQueue reaches
     * it through getMainHandler and removes callbacks from it when it cancels.
     */
    private final Handler mainHandler;
    private final ChatItemListener viewCallbacks;
    private final DelayedAnimationQueue animationQueue;
    private final ViewHolderBinder3<MediaItemViewHolder2, Message> messageBinder;
    private final FollowCtaBinder followCtaBinder;
    private final ShareCtaBinder shareCtaBinder;
    private final JoinBinder joinBinder;
    private final GiftBinder giftBinder;
    private final GuestRequestBinder controlBinder;
    private final GuestEventIconMapper controlStyler;
    private final ReporterRegistry blockList;
    private final ChatMessageDelegate guestCtaBinder;
    private final Observable<Boolean> acceptingStream;
    private final String broadcasterName;
    private final int guestStringRes;
    private final MessageFilter duplicateChecker;
    private final BlockedIdProvider mutedChecker;
    /**
     * Backing list in display order: an index here is the adapter position, and getItemId reads
     * the id stored in the item at that index.
     */
    private final ArrayList<ChatItem> items = new ArrayList<>();
    /**
     * Emits the new paused value at the start of pause and unpause, before the paused field itself
     * changes.
     */
    private final PublishSubject<Boolean> pausedSubject = PublishSubject.create();
    /**
     * Emits once per clear call, before the list is emptied.
     */
    private final PublishSubject<ConstantFunction> clearedSubject = PublishSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When true, onBindViewHolder shows rows at full alpha and schedules nothing, and
     * resetAnimations does nothing.
     */
    private boolean paused;
    /**
     * Event type of the last item appended by addItem or by join merging; it drives join merging
     * and screenshot suppression. clear resets it to null, and prependMessages leaves it
     * untouched.
     */
    private MessageType lastMessageType;
    private boolean filterEnabled;
    /**
     * Counter for stable ids, incremented after each use so every new item gets a distinct id.
     * Merged joins are the exception: they keep the id of the row they replace.
     */
    private long nextItemId;
    /**
     * Starts true and is flipped by onRequestsEnabled to the inverse of each acceptingStream
     * value; bindRequestMessage reads it to disable waiting requests.
     */
    private boolean acceptingRequests = true;
    /**
     * Index that a restriction conviction prompt takes when it is appended, or -1 after clear.
     * addMessage uses it to drop the same conviction message while its row's alpha is still above
     * 0.2.
     */
    private int convictionIndex = -1;

    public ChatAdapter(Context context,
                       ChatItemListener viewCallbacks,
                       ViewHolderBinder3<MediaItemViewHolder2, Message> messageBinder,
                       FollowCtaBinder followCtaBinder,
                       ShareCtaBinder shareCtaBinder,
                       GiftBinder giftBinder,
                       JoinBinder joinBinder,
                       GuestRequestBinder controlBinder,
                       ReporterRegistry blockList,
                       Observable<Boolean> acceptingStream,
                       String broadcasterName,
                       @StringRes int guestStringRes,
                       MessageFilter duplicateChecker,
                       boolean hydraEnabled,
                       BlockedIdProvider mutedChecker,
                       ChatMessageDelegate guestCtaBinder) {

        this.context = context;
        this.resources = context.getResources();
        // Bound to the main looper whatever thread constructs the adapter, so posted rebinds
        // always run on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.viewCallbacks = viewCallbacks;
        this.animationQueue = new DelayedAnimationQueue(4);
        this.messageBinder = messageBinder;
        this.followCtaBinder = followCtaBinder;
        this.shareCtaBinder = shareCtaBinder;
        this.giftBinder = giftBinder;
        this.joinBinder = joinBinder;
        this.controlBinder = controlBinder;
        // Maps control-message codes to view types, icons and text resources; its behaviour
        // depends on the hydraEnabled flag.
        this.controlStyler = new GuestEventIconMapper(hydraEnabled);
        this.blockList = blockList;
        this.acceptingStream = acceptingStream;
        this.broadcasterName = broadcasterName;
        this.guestStringRes = guestStringRes;
        this.duplicateChecker = duplicateChecker;
        this.mutedChecker = mutedChecker;
        this.guestCtaBinder = guestCtaBinder;

        // Stable ids let RecyclerView match rows across notifyDataSetChanged. A merged join reuses
        // the replaced row's id, so it is rebound in place and not treated as a new row.
        setHasStableIds(true);
        // Subscribes at construction, so request rows follow the accepting flag from the first
        // emission onward.
        subscribeToAccepting();
    }

    /**
     * Static accessor that the inner DelayedAnimationQueue uses to post and remove its runnables.
     */
    static Handler getMainHandler(ChatAdapter adapter) {
        return adapter.mainHandler;
    }

    /**
     * Sets the label text and tints the label's background drawable by multiplying it with the
     * resolved color.
     */
    private void setLabel(TextView label, @StringRes int textId, @ColorRes int colorId) {
        label.setText(resources.getString(textId));
        label.getBackground().setColorFilter(resources.getColor(colorId), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * paused must be cleared before resetAnimations runs, because that method returns at once
     * while paused. The reset then cancels every item animation and rebinds all rows, so
     * onBindViewHolder schedules fresh rebinds.
     */
    public void unpause() {
        pausedSubject.onNext(false);
        paused = false;
        resetAnimations();
    }

    /**
     * Cancels every queued rebind, stops each item's animation and rebinds the whole list, so each
     * row gets its current alpha and schedules again from its own timestamp.
     */
    private void resetAnimations() {
        if (paused) {
            return;
        }
        animationQueue.clearAll();
        for (ChatItem item : items) {
            item.cancelAnimation();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the queue and rebinds every row while paused is set, so rows render opaque with
     * nothing scheduled. Unlike resetAnimations, this leaves each item's own animation alone.
     */
    public void pause() {
        pausedSubject.onNext(true);
        paused = true;
        animationQueue.clearAll();
        notifyDataSetChanged();
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Also forwarded to joinBinder. In addMessage, while the filter is on, guest joins are never
     * merged into the previous join row.
     */
    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
        joinBinder.setFilterEnabled(enabled);
    }

    /**
     * Each branch either returns, dropping or fully handling the message, or breaks to the plain
     * append at the end. Example: three Join messages arrive while the newest queued rebind is not
     * pending. The second and third each replace the last row in place under the same id, so no
     * rows are added.
     */
    public void addMessage(Message message) {
        String senderId = message.getSessionId();
        // Messages from a blocked session id are dropped before any other rule runs; a null or
        // empty session id skips this check.
        if (StringUtils2.isNotEmpty(senderId) && mutedChecker.isBlocked(senderId)) {
            return;
        }

        switch (message.getEventType()) {
            case InviteFollowers:
            case Join:
                // Merging needs the previously appended item to be a Join as well. InviteFollowers
                // shares this case label but never merges, because of the Join test. With the
                // filter on, guest joins take the normal append path.
                if (message.getEventType() == MessageType.Join && message.getEventType() == lastMessageType && (!filterEnabled || !message.isGuest())) {
                    int position = items.size() - 1;
                    ChatItem item = items.get(position);

                    // The replacement keeps the old item's id, so getItemId and the row's identity
                    // stay unchanged.
                    ChatItem newItem = new ChatItem(message, item.id);
                    // Merges only when the queue holds rebinds and the newest one is not pending;
                    // otherwise control reaches the break and the join is appended as a new row.
                    if (animationQueue.size() > 0 && !animationQueue.peekLast().isPending()) {
                        // The old item is removed from the end and its queued animation cancelled,
                        // then the replacement is appended at the same index. Because the size is
                        // unchanged, notifyItemChanged is enough and no insert or remove is
                        // notified.
                        items.remove(position);
                        ItemAnimation animation = ItemAnimation.create(item.id, item.getDuration());
                        animationQueue.cancel(animation);

                        String senderId1 = item.message.getSessionId();
                        String senderId2 = newItem.message.getSessionId();
                        // When the earlier join came from a different session, the new item's
                        // position is set to the old item's duration plus one. A null session id
                        // on the earlier item skips this.
                        if (senderId1 != null && !senderId1.equals(senderId2)) {
                            newItem.setPosition(item.getDuration() + 1);
                        }
                        // Timestamped now, so its next scheduled rebind counts age from the merge,
                        // not from the first join.
                        newItem.setTimestamp(System.currentTimeMillis());
                        items.add(newItem);
                        notifyItemChanged(position);
                        // Recorded here by hand because this path bypasses addItem.
                        lastMessageType = message.getEventType();
                        return;
                    }
                }
                break;
            case Screenshot:
                // A screenshot right after another screenshot is dropped while the previous row's
                // alpha is above 0.2; at 0.2 or below, the new one is appended.
                if (lastMessageType == MessageType.Screenshot) {
                    int position = items.size() - 1;
                    if (items.get(position).getAlpha() > 0.2f) {
                        return;
                    }
                }
                break;
            case LocalPromptConviction:

                // The same Message instance, compared by reference, already sitting at the
                // recorded index is not shown again while that row's alpha is above 0.2. The range
                // checks keep the lookup inside the list.
                if (convictionIndex != -1 && convictionIndex >= 0 && convictionIndex < items.size()) {
                    ChatItem conviction = items.get(convictionIndex);
                    if (conviction.message == message && conviction.getAlpha() > 0.2f) {
                        return;
                    }
                }

                // Only conviction types that are restrictions are shown. items.size() is recorded
                // because addItem at the end appends there. A null type or any other conviction is
                // dropped.
                MessageType.SentenceType type = message.getConvictionType();
                if (type != null && MessageType.SentenceType.isRestriction(type)) {
                    convictionIndex = items.size();
                    break;
                }
                return;
            case HydraControlMessage:
                // A control message without a code is dropped entirely.
                Long code = message.getHydraCode();
                if (code == null) {
                    return;
                }

                BroadcastEventType type1 = BroadcastEventType.Companion.fromValue(code.intValue());
                // The four codes handled below become RequestAcceptState rows and return early.
                // Host and guest hang-ups start in REMOVED, a completed countdown starts in ADDED,
                // and a call-in request keeps the default state. Every other code falls through to
                // a plain ChatItem.
                switch (type1) {
                    case BROADCASTER_HANG_UP_ON_GUEST: {
                        RequestAcceptState state = new RequestAcceptState(message, nextItemId++);
                        state.setState(RequestAcceptState.State.REMOVED);
                        addItem(state);
                        return;
                    }
                    case GUEST_REQUEST_TO_CALL_IN:
                            // findGuestRequest and findGuestRequests locate these call-in items
                            // later and cast them back to RequestAcceptState.
                            addItem(new RequestAcceptState(message, nextItemId++));
                        return;
                    case GUEST_HANGUP: {
                            RequestAcceptState state = new RequestAcceptState(message, nextItemId++);
                            state.setState(RequestAcceptState.State.REMOVED);
                            addItem(state);
                        return;
                    }
                    case GUEST_COMPLETE_COUNTDOWN: {
                            RequestAcceptState state = new RequestAcceptState(message, nextItemId++);
                            state.setState(RequestAcceptState.State.ADDED);
                            addItem(state);
                        return;
                    }
                }
                break;
        }
        // Default path: appended under the next id, with the current time as its timestamp.
        addItem(new ChatItem(message, nextItemId++));
    }

    /**
     * Null entries are skipped. Each remaining message is inserted at index 0 in turn, so the
     * input order ends up reversed at the top: [a, b, c] becomes c, b, a, followed by the existing
     * rows. Prepended items get fresh ids and the current time, but pass none of addMessage's
     * filters.
     */
    public void prependMessages(List<Message> newMessages) {
        Collection<Message> messages = MapChecks.nonNullItems(newMessages);
        for (Message message : messages) {
            ChatItem item = new ChatItem(message, nextItemId++);
            item.setTimestamp(System.currentTimeMillis());
            items.add(0, item);
        }
        notifyItemRangeInserted(0, newMessages.size());
    }

    /**
     * The cleared event goes out first. Then queued rebinds are cancelled and the merge and
     * conviction trackers are reset, so the next message is judged as if the list were new.
     */
    public void clear() {
        clearedSubject.onNext(ConstantFunction.INSTANCE);
        items.clear();
        notifyDataSetChanged();
        animationQueue.clearAll();
        lastMessageType = null;
        convictionIndex = -1;
    }

    /**
     * Finds the newest call-in request from that session id and sends nothing if there is none.
     * Otherwise it builds a countdown-complete message from the request's session, user, source
     * and offset, with the current clock for both time fields, and passes it through addMessage so
     * the usual rules apply.
     */
    public void resendMessage(String requestId) {
        long timeMillis = Clock.currentMillis();

        Pair<RequestAcceptState, Integer> pair = findGuestRequest(requestId);
        if (pair == null) {
            return;
        }
        Message requestMessage = pair.first.message;
        Message message = Message.guestCompleteCountdown(requestMessage.getSessionId(), requestMessage.getUserId(), requestMessage.getSource(), requestMessage.getOffset(), timeMillis, timeMillis, null);
        addMessage(message);
    }

    /**
     * Adds a local generic prompt whose text is the request-limit format string filled with the
     * number 3.
     */
    public void addTutorialMessage() {
        addMessage(Message.localPromptGenericMessage(String.format(context.getResources().getString(GuestStatusStrings.guestRequestLimitFormat), 3)));
    }

    /**
     * Rebinds every row only when the registry held reporters for the sender and they were
     * removed.
     */
    public void unhideUser(String senderId) {
        if (blockList.hasReporters(senderId)) {
            blockList.removeReporters(senderId);
            notifyDataSetChanged();
        }
    }

    /**
     * acceptRequest, addGuest, removeGuest and cancelRequest all update the newest call-in request
     * for that id through setRequestState; an unknown id is ignored.
     */
    public void acceptRequest(String requestId) {
        setRequestState(requestId, RequestAcceptState.State.REQUEST_ACCEPTED);
    }

    public void addGuest(String requestId) {
        setRequestState(requestId, RequestAcceptState.State.ADDED);
    }

    /**
     * Moves the newest call-in request for that id into COUNTDOWN, recording the given start time.
     */
    public void startGuestCountdown(String requestId, long countdownStart) {
        startCountdown(requestId, countdownStart);
    }

    public void removeGuest(String requestId) {
        setRequestState(requestId, RequestAcceptState.State.REMOVED);
    }

    public void cancelRequest(String requestId) {
        setRequestState(requestId, RequestAcceptState.State.REQUEST_CANCELED);
    }

    /**
     * hideUser must run first because it returns early once the sender has reporters; adding the
     * reporter first would skip its rebind.
     */
    public void blockAndHide(String senderId, Reporter reporter) {
        hideUser(senderId);
        blockList.addReporter(senderId, reporter);
    }

    /**
     * Returns without rebinding if the sender already has reporters. Otherwise it calls
     * getReporters for the sender and rebinds every row.
     */
    public void hideUser(String senderId) {
        if (blockList.hasReporters(senderId)) {
            return;
        }
        blockList.getReporters(senderId);
        notifyDataSetChanged();
    }

    /**
     * Nothing is removed from items. Each Chat or control row from the session receives a
     * VisibilityPayload, and the partial bind recomputes the toolbar visibility for Chat rows
     * only.
     */
    public void removeMessagesFrom(String senderId) {
        for (int i = 0; i < items.size(); i++) {
            ChatItem item = items.get(i);
            Message message = item.message;
            // Skips rows of other types and rows from other sessions; senderId must be non-null,
            // since equals is called on it.
            if ((message.getEventType() != MessageType.Chat && message.getEventType() != MessageType.HydraControlMessage) || !senderId.equals(message.getSessionId())) {
                continue;
            }
            notifyItemChanged(i, new VisibilityPayload());
        }
    }

    /**
     * Finds the first item, from the top, whose message equals the target and sends it a
     * RebindPayload so the message binder redraws it. The item stays in the list, and later
     * matches are left untouched.
     */
    public void removeMessage(Message targetMessage) {
        int position = 0;
        for (ChatItem item : items) {
            if (item.message.equals(targetMessage)) {
                notifyItemChanged(position, new RebindPayload());
                break;
            }
            position++;
        }
    }

    @Override
    public boolean isPausedNow() {
        return paused;
    }

    public Observable<Boolean> getPausedStream() {
        return pausedSubject;
    }

    public Observable<ConstantFunction> getClearedStream() {
        return clearedSubject;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Scans from the end, so with duplicates the newest position is returned; returns -1 when the
     * message is absent.
     */
    public int indexOf(Message message) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).message.equals(message)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }


    @Override
    public int getItemViewType(int position) {
        ChatItem item = getItem(position);
        switch (item.message.getEventType()) {
            case BroadcastStartedLocally:
                return 3;
            case SharedOnTwitter:
            case SharedOnFacebook:
            case RetweetedOnTwitter:
            case BroadcasterBlockedViewer:
            case InviteFollowers:
            case Join:
                return 2;
            case Chat:
                return 1;
            case FirstGiftSent:
                return 11;
            case LocalPromptGenericMessage:
            case ModeratorMutedMessage:
            case ModeratorUnmutedMessage:
            case LocalPromptModeration:
            case LocalPromptConviction:
                return 7;
            case Screenshot:
            case ShouldReportGuestUser:
            case LocalPromptSuperHearts:
                return 4;
            case LocalPromptReplayScrubbing:
                return 5;
            case LocalPromptToFollowBroadcaster:
            case ShowFollowCTA:
                // Uses the same delegate check as onBindViewHolder, so a guest call-to-action gets
                // the holder built by createGuestCtaViewHolder.
                if (guestCtaBinder.isGuestCta(item.message)) {
                    return 22;
                }
                return 9;
            case LocalPromptToShareBroadcast:
            case ShowShareCTA:
                return 10;
            case JuryVerdict:
            case VoteTimeout:
                return 6;
            case BroadcastTip:
                return 8;
            case HydraControlMessage:
                Long code = item.message.getHydraCode();
                // A control message without a code becomes type 12, a ChatViewHolder row that
                // bindControlMessage sends to bindPrompt.
                if (code == null) {
                    return 12;
                }
                // A null call-in-open flag is treated as false.
                return controlStyler.getNotificationCode(
                        code.intValue(),
                        Preconditions2.defaultIfNull(item.message.isCallInOpen(), false)
                );
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(BaseGuestViewHolder holder, int position) {
        // A negative position, such as RecyclerView.NO_POSITION, leaves the holder untouched.
        if (position < 0) {
            return;
        }

        ChatItem item = getItem(position);
        switch (item.message.getEventType()) {
            case Screenshot: {
                ChatViewHolder viewHolder = (ChatViewHolder) holder;
                viewHolder.messageText.setText(TextFormatter4.format(item.message.getText()));
                viewHolder.iconView.setImageDrawable(resources.getDrawable(GuestIconRes.screenshotIcon));
                viewHolder.boundItem = item;
                break;
            }

            case LocalPromptSuperHearts: {
                ChatViewHolder viewHolder = (ChatViewHolder) holder;
                // The super-hearts prompt is built from a format string that takes the author id,
                // then parsed as HTML.
                viewHolder.messageText.setText(HtmlTextUtils.fromHtmlText(context.getString(GuestStatusStrings.superHeartsPromptText, item.message.getAuthorId())));
                viewHolder.iconView.setImageDrawable(resources.getDrawable(GuestIconRes.superHeartsIcon));
                viewHolder.boundItem = item;
                break;
            }

            case LocalPromptToFollowBroadcaster:
            case ShowFollowCTA:
                // Same check as getItemViewType, so the binder chosen matches the holder created
                // for type 22 or type 9.
                if (guestCtaBinder.isGuestCta(item.message)) {
                    guestCtaBinder.bindGuestCta(holder, item);
                } else {
                    followCtaBinder.bind(holder, item);
                }
                break;

            case LocalPromptToShareBroadcast:
            case ShowShareCTA:
                shareCtaBinder.bind(holder, item);
                break;

            case FirstGiftSent:
                giftBinder.bind(((GiftViewHolder) holder), item, position);
                break;

            case Chat:
                MediaItemViewHolder2 viewHolder = (MediaItemViewHolder2) holder;
                messageBinder.bind(viewHolder, item.message, position);
                viewHolder.setItem(item);
                // The toolbar shows only when the duplicate checker both filters this message and
                // filters it against the current items; otherwise it is hidden. The payload path
                // repeats this rule.
                if (!duplicateChecker.shouldFilter(item.message) || !duplicateChecker.shouldFilterItems(item.message, items)) {
                    viewHolder.getPrimaryControl().toolbar.setVisibility(View.GONE);
                } else {
                    viewHolder.getPrimaryControl().toolbar.setVisibility(View.VISIBLE);
                }
                break;
            case InviteFollowers: {
                AnnouncementViewHolder viewHolder2 = (AnnouncementViewHolder) holder;
                // The background color is resolved from the message offset. mutate() gives this
                // row its own drawable state, so the tint does not reach other views sharing that
                // drawable.
                @ColorInt int color = ColorHelper.resolveColor(resources, item.message.getOffset());
                viewHolder2.itemView.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                // A positive order number picks the plural string, passing the display text and
                // the formatted count; otherwise the plain invite text is used.
                if (item.message.getOrderNumber() > 0) {
                    viewHolder2.messageText.setText(TextFormatter4.format(resources.getQuantityString(ResourceIds58.firstResourceId, item.message.getOrderNumber().intValue(), ChatMessageHelper.INSTANCE.getDisplayText(context, item.message),
                            NumberFormats.formatCount(resources, item.message.getOrderNumber(), true))));
                } else {
                    viewHolder2.messageText.setText(TextFormatter4.format(resources.getString(GuestStatusStrings.inviteFollowersText, ChatMessageHelper.INSTANCE.getDisplayText(context, item.message))));
                }

                // Invite rows never show an icon, unlike the shared and retweeted rows below.
                viewHolder2.iconView.setVisibility(View.GONE);
                viewHolder2.boundItem = item;
                break;
            }
            // Shared-on-Twitter, retweeted and shared-on-Facebook rows follow the same pattern: an
            // offset-derived tint, a formatted line with the display name, and a visible network
            // icon with a content description.
            case SharedOnTwitter: {
                AnnouncementViewHolder viewHolder2 = (AnnouncementViewHolder) holder;
                @ColorInt int color = ColorHelper.resolveColor(resources, item.message.getOffset());

                viewHolder2.itemView.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                viewHolder2.messageText.setText(TextFormatter4.format(resources.getString(GuestStatusStrings.sharedOnTwitterText, ChatMessageHelper.INSTANCE.getDisplayText(context, item.message))));
                viewHolder2.boundItem = item;

                viewHolder2.iconView.setImageDrawable(resources.getDrawable(GuestIconRes.twitterIcon));
                viewHolder2.iconView.setContentDescription(context.getString(IntersectionsStrings.twitterDescription));
                viewHolder2.iconView.setVisibility(View.VISIBLE);
                break;
            }
            case RetweetedOnTwitter: {
                AnnouncementViewHolder viewHolder2 = (AnnouncementViewHolder) holder;
                @ColorInt int color = ColorHelper.resolveColor(resources, item.message.getOffset());

                viewHolder2.itemView.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                viewHolder2.messageText.setText(TextFormatter4.format(resources.getString(GuestStatusStrings.retweetedOnTwitterText, ChatMessageHelper.INSTANCE.getDisplayText(context, item.message))));
                viewHolder2.boundItem = item;

                viewHolder2.iconView.setImageDrawable(resources.getDrawable(GuestIconRes.twitterIcon));
                viewHolder2.iconView.setContentDescription(context.getString(IntersectionsStrings.twitterDescription));
                viewHolder2.iconView.setVisibility(View.VISIBLE);
                break;
            }
            case SharedOnFacebook: {
                AnnouncementViewHolder viewHolder2 = (AnnouncementViewHolder) holder;
                @ColorInt int color = ColorHelper.resolveColor(resources, item.message.getOffset());
                viewHolder2.itemView.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                viewHolder2.messageText.setText(TextFormatter4.format(resources.getString(GuestStatusStrings.sharedOnFacebookText, ChatMessageHelper.INSTANCE.getDisplayText(context, item.message))));
                viewHolder2.boundItem = item;

                viewHolder2.iconView.setImageDrawable(resources.getDrawable(GuestIconRes.facebookIcon));
                viewHolder2.iconView.setContentDescription(context.getString(IntersectionsStrings.facebookDescription));
                viewHolder2.iconView.setVisibility(View.VISIBLE);
                break;
            }
            case JuryVerdict:
            case VoteTimeout: {
                // Spam, Abusive and SexualContent show the details line with the warning color,
                // with Abusive reusing the SexualContent text. LooksOk and every other verdict
                // hide the details.
                MessageType.JuryVerdict verdict = item.message.getSubtype();

                TextView label = (TextView) holder.itemView.findViewById(ClickIds.verdictId);
                TextView details = (TextView) holder.itemView.findViewById(ClickIds.verdictDetailId);
                switch (verdict) {
                    case Spam:
                        setLabel(label, GuestStatusStrings.spamLabel, ColorRes2.verdictWarningColor);
                        details.setVisibility(View.VISIBLE);
                        break;
                    case Abusive:
                    case SexualContent:
                        setLabel(label, GuestStatusStrings.sexualContentText, ColorRes2.verdictWarningColor);
                        details.setVisibility(View.VISIBLE);
                        break;
                    case LooksOk:
                        setLabel(label, GuestStatusStrings.looksOkText, ColorRes2.verdictLooksOkColor);
                        details.setVisibility(View.GONE);
                        break;
                    default:
                        setLabel(label, GuestStatusStrings.defaultVerdictText, ColorRes2.verdictNeutralColor);
                        details.setVisibility(View.GONE);
                        break;
                }
                break;
            }
            case BroadcastTip:
                // Tip text is passed to the tip view as HTML.
                BroadcastTipView tipView = (BroadcastTipView) holder.itemView.findViewById(ClickIds.tipId);
                tipView.setHtmlText(item.message.getText());
                break;
            case LocalPromptModeration: {
                TextView label = (TextView) holder.itemView.findViewById(ClickIds.labelId);
                // The moderation prompt names the message's sender id.
                label.setText(TextFormatter4.format(context.getString(GuestStatusStrings.moderationPromptText, item.message.getSenderId())));
                break;
            }
            case BroadcasterBlockedViewer: {
                AnnouncementViewHolder viewHolder2 = (AnnouncementViewHolder) holder;
                // Blocked-viewer rows use a fixed color rather than the offset-derived one, and
                // name the viewer from the message title.
                viewHolder2.itemView.getBackground().mutate().setColorFilter(resources.getColor(ColorRes2.blockedColor), PorterDuff.Mode.SRC_ATOP);
                viewHolder2.messageText.setText(TextFormatter4.format(context.getString(GuestStatusStrings.blockedViewerText, context.getString(IntersectionsStrings.blockedViewerName, item.message.getTitle()))));
                viewHolder2.iconView.setVisibility(View.GONE);
                break;
            }
            case LocalPromptConviction: {
                Message thisMessage = item.message;
                // With no message the label keeps whatever text the recycled view already had.
                if (thisMessage == null) {
                    break;
                }

                TextView label = (TextView) holder.itemView.findViewById(ClickIds.labelId);
                // Text comes from buildCommentingMessage and depends on the conviction type and
                // moderation reason.
                label.setText(TextFormatter4.format(buildCommentingMessage(thisMessage)));

                break;
            }
            case LocalPromptGenericMessage: {
                TextView label = (TextView) holder.itemView.findViewById(ClickIds.labelId);
                label.setText(TextFormatter4.format(item.message.getText()));
                break;
            }

            case ModeratorMutedMessage: {
                TextView label = (TextView) holder.itemView.findViewById(ClickIds.labelId);
                label.setText(TextFormatter4.format(context.getString(GuestStatusStrings.moderatorMutedText, item.message.getRecipientName(), item.message.getAuthorId())));
                break;
            }

            case ModeratorUnmutedMessage: {
                TextView label = (TextView) holder.itemView.findViewById(ClickIds.labelId);
                label.setText(TextFormatter4.format(context.getString(GuestStatusStrings.moderatorUnmutedText, item.message.getCallId(), item.message.getAuthorId())));
                break;
            }

            case Join:
                // The join binder fills the row; boundItem is set first so the holder knows its
                // item.
                AnnouncementViewHolder viewHolder2 = (AnnouncementViewHolder) holder;
                viewHolder2.boundItem = item;

                joinBinder.bind(viewHolder2, item.message, position);
                break;
            case HydraControlMessage:
                // Control messages are routed again by view type in bindControlMessage.
                bindControlMessage(holder, item, position);
                break;
            case ShouldReportGuestUser: {
                ChatViewHolder messageBoundHolder = (ChatViewHolder) holder;
                // The guest report prompt names the user and always uses the report icon.
                messageBoundHolder.messageText.setText(context.getString(GuestStatusStrings.shouldReportGuestText, item.message.getUserName()));
                messageBoundHolder.iconView.setImageResource(GuestIconRes.reportIcon);
                messageBoundHolder.boundItem = item;
                break;
            }
        }

        // While paused every row is fully opaque and nothing is scheduled; the reset after unpause
        // schedules again.
        if (paused) {
            holder.itemView.setAlpha(1.0f);
            return;
        }

        // A recycled holder may still own a queued rebind for its previous item. That rebind is
        // cancelled only if the queue still maps the animation to this very runnable, so an entry
        // replaced under an equal key is left alone.
        if (holder.pendingAnimation != null && holder.pendingRebind != null) {
            animationQueue.cancelIfSame(holder.pendingAnimation, holder.pendingRebind);
        }

        holder.itemView.setAlpha(item.getAlpha());
        BaseGuestViewHolder.RebindRunnable rebind = new BaseGuestViewHolder.RebindRunnable(holder.itemView, item, holder.clickHandler, this);
        // Keyed by the holder's stable id and the item's duration. The holder keeps both the key
        // and the runnable so its next bind can cancel them.
        ItemAnimation animation = ItemAnimation.create(holder.getItemId(), item.getDuration());
        holder.pendingAnimation = animation;
        holder.pendingRebind = rebind;

        // Age is how long ago the item was stamped. For example, an item stamped 2000 ms ago has
        // its rebind posted after 5000 ms, while one older than 7000 ms is posted after 750 ms.
        animationQueue.schedule(animation, rebind, System.currentTimeMillis() - item.getTimestamp());
    }

    @Override
    public void onBindViewHolder(BaseGuestViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        ChatItem item = getItem(position);
        Message message = item.message;
        if (message.getEventType() != MessageType.Chat) {
            return;
        }
        MediaItemViewHolder2 viewHolder = (MediaItemViewHolder2) holder;
        for (Object payload : payloads) {
            if (payload instanceof VisibilityPayload) {
                if (!duplicateChecker.shouldFilter(item.message) || !duplicateChecker.shouldFilterItems(item.message, items)) {
                    viewHolder.getPrimaryControl().toolbar.setVisibility(View.GONE);
                } else {
                    viewHolder.getPrimaryControl().toolbar.setVisibility(View.VISIBLE);
                }
            } else if (payload instanceof RebindPayload) {
                messageBinder.bind(viewHolder, message, position);
            }
        }
    }

    @Override
    public BaseGuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            default:
                view = LayoutInflater.from(context).inflate(LayoutIds.itemLayout, parent, false);
                return new MediaItemViewHolder2(view, viewCallbacks, this);
            case 2:
                view = LayoutInflater.from(context).inflate(LayoutIds.announcementLayout, parent, false);
                return new AnnouncementViewHolder(view, viewCallbacks, this);
            case 22:
                return guestCtaBinder.createGuestCtaViewHolder(parent, this);
            case 21:
                view = LayoutInflater.from(context).inflate(LayoutIds.messageLayout, parent, false);
                return new ChatViewHolder(view, viewCallbacks, this);
            case 20:
                view = LayoutInflater.from(context).inflate(LayoutIds.promptLayout, parent, false);
                return new BaseGuestViewHolder(view, viewCallbacks, this);
            case 19:
                view = LayoutInflater.from(context).inflate(LayoutIds.captionLayout, parent, false);
                return new MessageCaptionViewHolder(view, viewCallbacks, this);
            case 3:
                view = LayoutInflater.from(context).inflate(LayoutIds.baseLayout, parent, false);
                return new BaseGuestViewHolder(view, viewCallbacks, this);
            case 4:
                view = LayoutInflater.from(context).inflate(LayoutIds.messageLayout, parent, false);
                return new ChatViewHolder(view, viewCallbacks, this);
            case 5: {
                view = LayoutInflater.from(context).inflate(LayoutIds.promptLayout, parent, false);
                TextView message = (TextView) view.findViewById(ClickIds.labelId);
                message.setText(TextFormatter4.format(context.getString(GuestStatusStrings.replayScrubbingText)));
                return new BaseGuestViewHolder(view, viewCallbacks, this);
            }
            case 6:
                view = LayoutInflater.from(context).inflate(LayoutIds.verdictLayout, parent, false);
                return new BaseGuestViewHolder(view, viewCallbacks, this);
            case 8:
                view = LayoutInflater.from(context).inflate(LayoutIds.tipLayout, parent, false);
                return new BaseGuestViewHolder(view, viewCallbacks, this);
            case 7:
                view = LayoutInflater.from(context).inflate(LayoutIds.promptLayout, parent, false);
                return new BaseGuestViewHolder(view, viewCallbacks, this);
            case 11:
                view = LayoutInflater.from(context).inflate(LayoutIds.giftLayout, parent, false);
                return new GiftViewHolder(view, viewCallbacks, this);
            case 13:
            case 14:
            case 15:
                view = LayoutInflater.from(context).inflate(LayoutIds.guestControlLayout, parent, false);
                return new ChatMessageViewHolder(view, viewCallbacks, this);
            case 16:
                view = LayoutInflater.from(context).inflate(LayoutIds.guestRequestLayout, parent, false);
                return new GuestViewHolder3(view, viewCallbacks, this);
            case 12:
            case 17:
            case 18:
                view = LayoutInflater.from(context).inflate(LayoutIds.messageLayout, parent, false);
                return new ChatViewHolder(view, viewCallbacks, this);
            case 9:
                return followCtaBinder.createViewHolder(parent, this);
            case 10:
                return shareCtaBinder.createViewHolder(parent, this);
        }
    }

    /**
     * Icon and text resource ids come from controlStyler and go to the holder as they are,
     * including null.
     */
    private void bindViewerCard(MessageCaptionViewHolder holder, ChatItem item) {
        Message message = item.message;
        Integer icon = controlStyler.getIconForMessage(message);
        Integer string = controlStyler.getTextForMessage(message);

        holder.bindMessage(message, icon, string);
    }

    /**
     * Recomputes the view type for the position to pick the binder that matches the holder
     * onCreateViewHolder made. Type 16 is a request row, 13 to 15 are guest control rows, 20 is a
     * prompt built from guestStringRes and the user name, and 19 is a viewer card. Every other
     * type, 12 included, goes to bindPrompt.
     */
    private void bindControlMessage(BaseGuestViewHolder holder, ChatItem item, int position) {
        int layoutId = getItemViewType(position);
        switch (layoutId) {
            case 16:
                bindRequestMessage((GuestViewHolder3) holder, item, position);
                return;

            case 13:
            case 14:
            case 15:
                bindGuestControl((ChatMessageViewHolder) holder, item, position);
                return;

            case 20:
                String string = resources.getString(guestStringRes, item.message.getUserName());
                TextView label = (TextView)holder.itemView.findViewById(ClickIds.labelId);
                label.setText(TextFormatter4.format(string));
                return;
            case 19:
                bindViewerCard((MessageCaptionViewHolder) holder, item);
                return;
        }

        bindPrompt((ChatViewHolder) holder, item);
    }

    private void bindGuestControl(ChatMessageViewHolder holder, ChatItem item, int position) {
        // Expects the item to be a RequestAcceptState, as addMessage creates for the
        // request-related codes.
        controlBinder.bind(holder, (RequestAcceptState) item, position);
    }

    private void bindRequestMessage(GuestViewHolder3 holder, ChatItem item, int position) {
        RequestAcceptState requestAcceptState = (RequestAcceptState) item;

        boolean canAccept = requestAcceptState.getState() == RequestAcceptState.State.WAITING_FOR_REQUEST_ACCEPT;
        // While requests are not being accepted, a waiting request is switched to
        // REQUEST_ACCEPT_DISABLED on the item itself before binding. The change therefore
        // persists, and onRequestsEnabled can later switch it back.
        if (!acceptingRequests && canAccept) {
            ((RequestAcceptState) item).setState(RequestAcceptState.State.REQUEST_ACCEPT_DISABLED);
        }
        controlBinder.bind(holder, requestAcceptState, position);
    }

    /**
     * Searches newest first for a control message from the given session whose code is
     * GUEST_REQUEST_TO_CALL_IN. It returns that item cast to RequestAcceptState together with its
     * position, or null if none is found. Items without a session id are skipped.
     */
    private Pair<RequestAcceptState, Integer> findGuestRequest(String senderId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            ChatItem item = items.get(i);
            Message message = item.message;

            String senderId1 = message.getSessionId();
            if (senderId1 == null) {
                continue;
            }

            MessageType source = message.getEventType();
            if (source != MessageType.HydraControlMessage || !senderId1.equals(senderId)) {
                continue;
            }

            Long code = message.getHydraCode();
            if (code != null && BroadcastEventType.Companion.fromValue(code.intValue()) == BroadcastEventType.GUEST_REQUEST_TO_CALL_IN) {
                return new Pair<>((RequestAcceptState) item, i);
            }
        }

        return null;
    }

    /**
     * Changes the request item and then resets animations, which rebinds every row unless paused.
     * While paused, the new state appears at the next full rebind.
     */
    private void setRequestState(String senderId, RequestAcceptState.State state) {
        Pair<RequestAcceptState, Integer> request = findGuestRequest(senderId);
        if (request == null) {
            return;
        }

        request.first.setState(state);
        resetAnimations();
    }

    /**
     * Moves the request into COUNTDOWN with the given start time, then rebinds in the same way as
     * setRequestState.
     */
    private void startCountdown(String senderId, long timeMillis) {
        Pair<RequestAcceptState, Integer> request = findGuestRequest(senderId);
        if (request == null) {
            return;
        }

        request.first.setState(RequestAcceptState.State.COUNTDOWN);
        request.first.setCountdownStart(timeMillis);
        resetAnimations();
    }

    /**
     * Icon and text come from controlStyler. A null icon hides the icon view, a null text clears
     * the label, and the text is formatted with the author id.
     */
    private void bindPrompt(ChatViewHolder holder, ChatItem item) {
        Message message = item.message;

        Integer iconRes = controlStyler.getIconForMessage(message);
        Integer textRes = controlStyler.getTextForMessage(message);
        if (iconRes != null) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageDrawable(resources.getDrawable(iconRes));
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        if (textRes != null) {
            holder.messageText.setText(TextFormatter4.format(resources.getString(textRes, message.getAuthorId())));
        } else {
            holder.messageText.setText(null);
        }

        holder.boundItem = item;
    }

    /**
     * Moderator suspend and restore are handled first, using broadcasterName. Otherwise the
     * wording depends on a moderation label from the join reason and on the extra name. Example:
     * CommentingSuspended with a Spam reason and an extra name gives
     * commentingSuspendedWithSender, filled with the name in asterisks and the uppercased spam
     * label. Returns null when no case matches.
     */
    private String buildCommentingMessage(Message message) {
        if (message.getConvictionType() == MessageType.SentenceType.CommentingSuspendedByModerator) {
            return context.getString(GuestStatusStrings.suspendedByModeratorText, broadcasterName, message.getExtra());
        } else if (message.getConvictionType() == MessageType.SentenceType.CommentingRestoredByModerator) {
            return context.getString(GuestStatusStrings.restoredByModeratorText, broadcasterName);
        }

        String disableSourceText = getModerationLabel(message.getJoinReason());
        if (disableSourceText != null && message.getExtra() != null) {
            String nameText = "*" + message.getExtra() + "*";
            switch (message.getConvictionType()) {
                case GlobalCommentingDisabled:
                    return context.getString(GuestStatusStrings.globalCommentingDisabledWithSender, nameText, disableSourceText);
                case GlobalCommentingSuspended:
                    return context.getString(GuestStatusStrings.globalCommentingSuspendedWithSender, nameText, disableSourceText);
                case CommentingDisabled:
                    return context.getString(GuestStatusStrings.commentingDisabledWithSender, nameText, disableSourceText);
                case CommentingSuspended:
                    return context.getString(GuestStatusStrings.commentingSuspendedWithSender, nameText, disableSourceText);
            }
        } else if (disableSourceText != null) {
            switch (message.getConvictionType()) {
                case CommentingDisabled:
                    return context.getString(GuestStatusStrings.commentingDisabledName, disableSourceText);
                case CommentingSuspended:
                    return context.getString(GuestStatusStrings.commentingSuspendedWithName, disableSourceText);
                case GlobalCommentingDisabled:
                    return context.getString(GuestStatusStrings.globalDisabledName, disableSourceText);
                case GlobalCommentingSuspended:
                    return context.getString(GuestStatusStrings.globalSuspendedName, disableSourceText);
            }
        } else {
            switch (message.getConvictionType()) {
                case CommentingDisabled:
                    return context.getString(GuestStatusStrings.commentingDisabled);
                case CommentingSuspended:
                    return context.getString(GuestStatusStrings.commentingSuspended);
                case GlobalCommentingDisabled:
                    return context.getString(GuestStatusStrings.globalCommentingDisabled);
                case GlobalCommentingSuspended:
                    return context.getString(GuestStatusStrings.globalCommentingSuspended);
            }
        }

        return null;
    }

    /**
     * Returns the Spam label, or the shared label for Abusive and SexualContent, uppercased in the
     * current locale. Any other reason, or null, gives null.
     */
    private String getModerationLabel(MessageType.ReportType reportType) {
        if (reportType == null) {
            return null;
        }

        switch (reportType) {
            case Spam:
                return resources.getString(GuestStatusStrings.spamLabel).toUpperCase(LocaleUtils.currentLocale());
            case Abusive:
            case SexualContent:
                return resources.getString(GuestStatusStrings.abusiveLabel).toUpperCase(LocaleUtils.currentLocale());
        }
        return null;
    }

    /**
     * Common append: stamps the current time, appends, notifies through onItemAdded, then records
     * the type for join merging and screenshot checks.
     */
    private void addItem(ChatItem item) {
        item.setTimestamp(System.currentTimeMillis());
        items.add(item);

        onItemAdded(item);
        lastMessageType = item.message.getEventType();
    }

    /**
     * If the duplicate checker filters this message and it has a session id, rows from that
     * session first receive a visibility payload; then the insertion at the last index is
     * notified.
     */
    private void onItemAdded(ChatItem item) {
        Message message = item.message;

        String senderId = message.getSessionId();
        if (duplicateChecker.shouldFilter(message) && senderId != null) {
            removeMessagesFrom(senderId);
        }

        int position = items.size() - 1;

        notifyItemInserted(position);
    }

    /**
     * Values are observed on the main thread, so onRequestsEnabled changes items and notifies from
     * the UI thread.
     */
    private void subscribeToAccepting() {
        disposables.add(acceptingStream
                .observeOn(Schedulers2.mainThread())
                .subscribe(aBoolean -> onRequestsEnabled(aBoolean))
        );
    }

    /**
     * Scans the whole list for call-in request items in the given state, skipping other event
     * types and other codes.
     */
    private Set<RequestAcceptState> findGuestRequests(RequestAcceptState.State state) {
        Set<RequestAcceptState> matching = new HashSet<>();
        for (ChatItem item : items) {
            Message message = item.message;
            MessageType source = message.getEventType();
            if (source != MessageType.HydraControlMessage) {
                continue;
            }

            Long code = message.getHydraCode();
            if (code == null || BroadcastEventType.Companion.fromValue(code.intValue()) != BroadcastEventType.GUEST_REQUEST_TO_CALL_IN) {
                continue;
            }

            RequestAcceptState request = (RequestAcceptState) item;
            if (request.getState() == state) {
                matching.add(request);
            }
        }

        return matching;
    }

    private void onRequestsEnabled(boolean enabled) throws Exception {
        // Repeated emissions that leave the flag unchanged are ignored, so rows are not rebound
        // for nothing. The stream tells whether enough guests are active, so it is inverted here.
        if (acceptingRequests == !enabled) {
            return;
        }
        acceptingRequests = !enabled;

        // Moves requests in one direction only. When accepting resumes, disabled requests become
        // waiting; when it stops, waiting requests become disabled. All rows are then rebound.
        // Example: starting from true, an emission of true sets acceptingRequests to false and
        // disables every waiting request.
        RequestAcceptState.State from = acceptingRequests ? RequestAcceptState.State.REQUEST_ACCEPT_DISABLED : RequestAcceptState.State.WAITING_FOR_REQUEST_ACCEPT;
        Set<RequestAcceptState> requests = findGuestRequests(from);
        RequestAcceptState.State to = null;
        for (RequestAcceptState request : requests) {
            if (acceptingRequests) {
                to = RequestAcceptState.State.WAITING_FOR_REQUEST_ACCEPT;
            } else {
                to = RequestAcceptState.State.REQUEST_ACCEPT_DISABLED;
            }
            request.setState(to);
        }
        notifyDataSetChanged();
    }

    /**
     * Orders animations by start time, then by sequence. Two animations equal in both compare as
     * 0, so the TreeMap treats them as one key and a later put replaces the earlier runnable.
     */
    static class ItemOrderComparator implements Comparator<ItemAnimation> {

        @Override
        public int compare(ItemAnimation lhs, ItemAnimation rhs) {
            int order = Long.valueOf(lhs.getStartTime()).compareTo(rhs.getStartTime());
            if (order == 0) {
                return Integer.valueOf(lhs.getSequence()).compareTo(rhs.getSequence());
            }

            return order;
        }
    }

    /**
     * Holds queued rebinds keyed by animation, in start-time order, and posts each one on the main
     * handler. Cancelling removes both the map entry and the posted callback, so a cancelled
     * rebind never runs.
     */
    class DelayedAnimationQueue {
        private final SortedMap<ItemAnimation, BaseGuestViewHolder.RebindRunnable> scheduled;
        private final LinkedList<ItemAnimation> order;
        private final int capacity;

        DelayedAnimationQueue(int capacity) {
            this.capacity = capacity;
            this.scheduled = new TreeMap<>(new ItemOrderComparator());
            this.order = new LinkedList<>();
        }

        /**
         * Removes every queued runnable from the handler and cancels it before emptying the map;
         * the map iteration has to finish before it is cleared.
         */
        void clearAll() {
            for (BaseGuestViewHolder.RebindRunnable rebind : scheduled.values()) {
                ChatAdapter.getMainHandler(ChatAdapter.this).removeCallbacks(rebind);
                rebind.cancel();
            }

            scheduled.clear();
            order.clear();
        }

        /**
         * Returns the runnable under the latest key, or null when empty. addMessage checks size
         * first, so its isPending call never sees null.
         */
        BaseGuestViewHolder.RebindRunnable peekLast() {
            if (scheduled.isEmpty()) {
                return null;
            }

            return scheduled.get(scheduled.lastKey());
        }

        /**
         * The entry is stored before posting so cancel can find it even before it runs. For items
         * up to 7000 ms old the post delay is 7000 ms minus the age, reaching 0 at exactly 7000
         * ms. Older items get a 1000 ms delay set on the runnable and are posted after 750 ms.
         */
        void schedule(ItemAnimation animation, BaseGuestViewHolder.RebindRunnable rebind, long age) {
            scheduled.put(animation, rebind);

            long animationExpiration = TimeUnit.SECONDS.toMillis(7);
            long backlogThreshold = TimeUnit.SECONDS.toMillis(7);
            if (age > backlogThreshold) {
                long finishTime = TimeUnit.SECONDS.toMillis(1);
                rebind.setDelay(finishTime);
                ChatAdapter.getMainHandler(ChatAdapter.this).postDelayed(rebind, 750);
                return;
            }

            ChatAdapter.getMainHandler(ChatAdapter.this).postDelayed(rebind, animationExpiration - age);
        }

        /**
         * Does nothing for an unknown key; otherwise it drops the entry, removes the posted
         * callback and cancels the runnable.
         */
        void cancel(ItemAnimation animation) {
            BaseGuestViewHolder.RebindRunnable rebind = scheduled.remove(animation);
            if (rebind == null) {
                return;
            }

            ChatAdapter.getMainHandler(ChatAdapter.this).removeCallbacks(rebind);
            rebind.cancel();
        }

        /**
         * Compares runnables by reference, so an entry whose key now belongs to a different
         * runnable is kept.
         */
        void cancelIfSame(ItemAnimation animation, BaseGuestViewHolder.RebindRunnable rebind) {
            BaseGuestViewHolder.RebindRunnable foundRebind = scheduled.get(animation);
            if (foundRebind != rebind) {
                return;
            }

            cancel(animation);
        }

        /**
         * Number of queued rebinds; addMessage reads it before looking at the newest one.
         */
        public int size() {
            return scheduled.size();
        }
    }

    /**
     * Marker payload, matched by instanceof in the partial bind, that reapplies the toolbar
     * visibility rule to a Chat row.
     */
    private class VisibilityPayload {}

    /**
     * Marker payload, matched by instanceof in the partial bind, that reruns the message binder
     * for a Chat row.
     */
    private class RebindPayload {}
}
