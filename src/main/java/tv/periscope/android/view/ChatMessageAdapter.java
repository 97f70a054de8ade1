/*
 * Feeds a RecyclerView with chat Messages by mapping each message's event type to one of five view
 * types, inflating one layout per type and handing the binding to injected binders.
 * getItemViewType and onBindViewHolder both switch on the event type, so the holder cast in
 * onBindViewHolder depends on both switches agreeing. After the type-specific binding, every
 * non-empty row also receives the message, a subtitle and an icon worked out from the
 * ReporterRegistry. setMessages swaps in a whole list and refreshes every row, and all holders
 * forward clicks to the single shared ViewClickListener.
 */
package tv.periscope.android.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import tv.periscope.android.api.PsUser;
import tv.periscope.chatman.api.Reporter;
import tv.periscope.model.chat.BroadcastEventType;
import tv.periscope.model.chat.Message;

import unnamed.GuestItem;
import unnamed.JoinBinder;
import unnamed.GiftBinder;
import unnamed.BaseGuestViewHolder;
import unnamed.GiftMessageHolder;
import unnamed.GuestViewHolder2;
import unnamed.ViewClickListener;
import unnamed.ReporterRegistry;
import unnamed.TextFormatter4;
import unnamed.ClickIds;
import unnamed.ChatMessageViewHolder;
import unnamed.GuestRequestBinder;
import unnamed.RequestAcceptState;
import unnamed.ChatItemLayouts;
import unnamed.DrawableIds4;
import unnamed.JoinMessageHolder;
import unnamed.GuestStatusStrings;
import unnamed.StringUtils2;
import unnamed.ViewHolderBinder3;

class ChatMessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    /**
     * Rows get this type when no other type matches. onCreateViewHolder creates a hidden, zero-size
     * holder for it, and onBindViewHolder leaves that holder unbound.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    /**
     * Chat, gift, join and control rows each get their own layout in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_CHAT = 1;
    private static final int VIEW_TYPE_GIFT = 2;
    private static final int VIEW_TYPE_JOIN = 3;
    private static final int VIEW_TYPE_CONTROL = 4;
    private final GiftBinder giftBinder;
    private final JoinBinder joinBinder;
    private final GuestRequestBinder controlBinder;
    private final ViewClickListener clickListener;
    private final ViewHolderBinder3<GuestViewHolder2, Message> chatBinder;
    private final ReporterRegistry reporterRepository;
    /**
     * Null until setMessages is called, in which case getItemCount reports 0.
     */
    private List<? extends Message> messages;

    ChatMessageAdapter(ViewHolderBinder3<GuestViewHolder2, Message> chatBinder,
                       GiftBinder giftBinder,
                       JoinBinder joinBinder,
                       GuestRequestBinder controlBinder,
                       ViewClickListener clickListener,
                       ReporterRegistry reporterRepository) {
        this.chatBinder = chatBinder;
        this.clickListener = clickListener;
        this.giftBinder = giftBinder;
        this.joinBinder = joinBinder;
        this.controlBinder = controlBinder;
        this.reporterRepository = reporterRepository;
    }

    /**
     * Joins the display names with the separator placed only between names: reporters A, B and C
     * give "A<sep>B<sep>C" with no trailing separator. The result is then inserted into the
     * reporters label string.
     */
    private static CharSequence joinReporterNames(List<Reporter> reporters, Resources res) {
        String commaSeparator = res.getString(GuestStatusStrings.nameSeparator);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < reporters.size(); ++i) {
            Reporter reporter = reporters.get(i);
            stringBuilder.append(reporter.getDisplayName());
            if (i < reporters.size() - 1) {
                stringBuilder.append(commaSeparator);
            }
        }
        return TextFormatter4.toStyledText(res.getString(GuestStatusStrings.reportersLabel, stringBuilder.toString()));
    }

    private RequestAcceptState toControlMessage(Message message) {
        // The state starts as a copy of the constructor's defaults, and only the three hang-up or
        // countdown events below change it.
        RequestAcceptState state = new RequestAcceptState(message, 0L);

        Long hydraCode = message.getHydraCode();

        // Without a hydra code there is no control state, and the caller skips the control
        // binding.
        if (hydraCode == null) {
            return null;
        }

        BroadcastEventType eventType = BroadcastEventType.Companion.fromCode(hydraCode.intValue());

        switch (eventType) {
            // A finished guest countdown marks the guest as ADDED, and either kind of hang-up
            // marks the guest as REMOVED. Any other event code leaves the default state.
            case GUEST_COMPLETE_COUNTDOWN: {
                state.setState(RequestAcceptState.State.ADDED);
                break;
            }
            case GUEST_HANGUP:
            case BROADCASTER_HANG_UP_ON_GUEST: {
                state.setState(RequestAcceptState.State.REMOVED);
                break;
            }
        }
        return state;
    }

    private CharSequence buildSubtitle(Message m, Resources res) {
        // Messages with an empty user id get no subtitle at all.
        if (StringUtils2.isEmpty(m.getUserId()))
            return null;

        String userId = TextFormatter4.sanitize(m.getUserId());
        Boolean isSystem = m.isSystem();
        String language = m.getLanguage();

        // Reporters for the message's language take priority over the system and VIP labels. For
        // example, a system message in a language that has reporters shows the reporter names, not
        // the system label.
        if (StringUtils2.isNotEmpty(language) && reporterRepository.hasReporters(language)) {
            Set<Reporter> reporters = reporterRepository.getReporters(language);

            // An empty reporter set returns null straight away and does not fall back to the
            // system or VIP labels.
            if (reporters.isEmpty()) {
                return null;
            }

            // Copied into a list so the join can index it; the names follow the set's iteration
            // order.
            return joinReporterNames(new ArrayList<>(reporters), res);
        } else if (isSystem != null && isSystem) {
            return TextFormatter4.toStyledText(res.getString(GuestStatusStrings.systemLabel, userId));
        } else if (PsUser.VipBadge.fromString(m.getLabel()) != PsUser.VipBadge.NONE) {
            return TextFormatter4.toStyledText(res.getString(GuestStatusStrings.vipLabel, userId));
        }

        return null;
    }

    private Drawable buildIcon(Message m, Resources res) {
        String language = m.getLanguage();

        // Reporters are only looked up when the message has a language.
        if (StringUtils2.isNotEmpty(language)) {
            // Uses the same test as the reporter branch of buildSubtitle, so the reporter icon
            // appears exactly on rows whose subtitle lists reporter names.
            boolean hasLanguage = StringUtils2.isNotEmpty(language) && reporterRepository.hasReporters(language);
            boolean hasReporters = !reporterRepository.getReporters(language).isEmpty();

            if (hasLanguage && hasReporters) {
                return res.getDrawable(DrawableIds4.reporterIcon);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder viewHolder, int position) {
        // Placeholder rows stay unbound, so they never receive a subtitle or icon.
        if (viewHolder.getItemViewType() == VIEW_TYPE_EMPTY) {
            return;
        }
        Message m = messages.get(position);

        // Each cast relies on getItemViewType having picked the matching holder type. Control
        // messages that the matcher rejects never get here, because they become placeholder rows
        // that return above.
        switch (m.getEventType()) {
            case Chat: {
                ChatViewHolder holder = (ChatViewHolder) viewHolder;
                chatBinder.bind(holder.getContent(), m, position);
                holder.setMessage(m);
                break;
            }
            case FirstGiftSent:
                GiftViewHolder holder = (GiftViewHolder) viewHolder;
                // The gift binder takes a GuestItem that wraps the message with a zero value, not
                // the raw message.
                giftBinder.bind(holder.getContent(), new GuestItem(m, 0L), position);
                break;
            case Join:
                JoinViewHolder joinHolder = (JoinViewHolder) viewHolder;
                joinBinder.bind(joinHolder.getContent(), m, position);
                break;
            case HydraControlMessage:
                ControlMessageViewHolder controlHolder = (ControlMessageViewHolder) viewHolder;
                RequestAcceptState state = toControlMessage(m);

                // A control message without a hydra code skips only the binder; the shared
                // subtitle and icon steps below still run.
                if (state == null) {
                    break;
                }

                controlBinder.bind((BaseGuestViewHolder) controlHolder.getContent(), state, position);
                break;
        }

        // Runs for every non-empty row after the type-specific binding, whatever its event type.
        viewHolder.setMessage(m);
        Resources res = viewHolder.itemView.getResources();

        viewHolder.setSubtitle(buildSubtitle(m, res));
        viewHolder.setIcon(buildIcon(m, res));
    }

    /**
     * Every holder shares the one clickListener. The empty type and unknown types get a hidden,
     * zero-size holder.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case VIEW_TYPE_CHAT:
                view = LayoutInflater.from(parent.getContext()).inflate(ChatItemLayouts.chatItem, parent, false);
                return new ChatViewHolder(view, clickListener);
            case VIEW_TYPE_JOIN:
                view = LayoutInflater.from(parent.getContext()).inflate(ChatItemLayouts.joinItem, parent, false);
                return new JoinViewHolder(view, clickListener);
            case VIEW_TYPE_GIFT:
                view = LayoutInflater.from(parent.getContext()).inflate(ChatItemLayouts.giftItem, parent, false);
                return new GiftViewHolder(view, clickListener);
            case VIEW_TYPE_CONTROL:
                view = LayoutInflater.from(parent.getContext()).inflate(ChatItemLayouts.hydraControlItem, parent, false);
                return new ControlMessageViewHolder(view, clickListener);
            case VIEW_TYPE_EMPTY:
            default:
                // Reuses the control layout but sets zero layout size and GONE, so placeholder
                // rows take up no space in the list.
                view = LayoutInflater.from(parent.getContext()).inflate(ChatItemLayouts.hydraControlItem, parent, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                view.setVisibility(View.GONE);
                return new ControlMessageViewHolder(view, clickListener);
        }
    }

    public void setMessages(List<? extends Message> messages) {
        // The list is held by reference and every row is rebound. In-place changes to it are not
        // picked up until this is called again or the adapter is notified.
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (messages == null)
            return 0;

        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (messages == null)
            return VIEW_TYPE_EMPTY;

        // Only chat, gift, join and matcher-accepted control messages get a real view type; every
        // other event type falls through to the placeholder type.
        switch (messages.get(position).getEventType()) {
            case Chat:
                return VIEW_TYPE_CHAT;
            case FirstGiftSent:
                return VIEW_TYPE_GIFT;
            case Join:
                return VIEW_TYPE_JOIN;
            case HydraControlMessage:
                Message message = messages.get(position);

                if (message == null) {
                    return VIEW_TYPE_EMPTY;
                }

                // Control messages that the matcher rejects fall through the switch and become
                // placeholder rows.
                if (HydraMessageMatcher.Companion.matches(message)) {
                    return VIEW_TYPE_CONTROL;
                }
        }

        return VIEW_TYPE_EMPTY;
    }

    /**
     * Chat content treats every item as enabled and forwards each click, together with the clicked
     * child view, to the shared listener.
     */
    private static class ChatViewHolder extends MessageViewHolder<GuestViewHolder2> {
        ChatViewHolder(View view, ViewClickListener clickListener) {
            super(view, clickListener);
        }

        @Override
        protected GuestViewHolder2 createContent(View view, ViewClickListener clickListener) {
            return new GuestViewHolder2(view, null, null) {
                @Override
                protected boolean isItemEnabled(GuestItem item) {
                    return true;
                }

                @Override
                public void onClick(View v) {
                    clickListener.onViewClick(v);
                }
            };
        }
    }

    /**
     * Gift rows are wired like chat rows: items are always enabled and clicks are forwarded with
     * the clicked view.
     */
    private static class GiftViewHolder extends MessageViewHolder<GiftMessageHolder> {
        GiftViewHolder(View view, ViewClickListener clickListener) {
            super(view, clickListener);
        }

        @Override
        protected GiftMessageHolder createContent(View view, ViewClickListener clickListener) {
            return new GiftMessageHolder(view, null, null) {
                @Override
                protected boolean isItemEnabled(GuestItem item) {
                    return true;
                }

                @Override
                public void onClick(View v) {
                    clickListener.onViewClick(v);
                }
            };
        }
    }

    /**
     * Join rows follow the same pattern: items are always enabled and clicks go to the shared
     * listener.
     */
    private static class JoinViewHolder extends MessageViewHolder<JoinMessageHolder> {
        JoinViewHolder(View view, ViewClickListener clickListener) {
            super(view, clickListener);
        }

        @Override
        protected JoinMessageHolder createContent(View view, ViewClickListener clickListener) {
            return new JoinMessageHolder(view, null, null) {

                @Override
                protected boolean isItemEnabled(GuestItem item) {
                    return true;
                }

                @Override
                public void onClick(View v) {
                    clickListener.onViewClick(v);
                }
            };
        }
    }

    private static class ControlMessageViewHolder extends MessageViewHolder<ChatMessageViewHolder> {
        ControlMessageViewHolder(View view, ViewClickListener clickListener) {
            super(view, clickListener);
        }

        @Override
        protected ChatMessageViewHolder createContent(View view, ViewClickListener clickListener) {
            // The content is built on the control message container inside the item, not on the
            // whole item view.
            return new ChatMessageViewHolder(view.findViewById(ClickIds.controlMessageContainer), null, null) {
                @Override
                public void onClick(View v) {
                    // Clicks report the whole item view, not the clicked child.
                    clickListener.onViewClick(view);
                }
            };
        }
    }
}
