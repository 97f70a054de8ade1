/*
 * Builds the list of actions for a chat message's action sheet and defines those actions.
 * buildActions always starts with a copy action and stops there when the participant manager has
 * something pending for the message's session. Otherwise it adds share, moderation (delete or ban)
 * and report actions, chosen by the caller's role, a feature switch, whether reporters exist for
 * the message language, and whether the broadcast's replay is pending. Report actions extend
 * ReportActionBase and pair a ReportSender report with a playback step. Delete and ban act through
 * the chat listener and dismiss the event.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public class ChatMessageMenu extends ChatMenuBase {
    private final ChatContext chatContext;
    private final ReportSender reporter;
    /**
     * Used by isPendingReplay to look up the broadcast stored under the dateIso argument.
     */
    private final KeyValueStore2 keyValueStore;
    private final DismissListener dismissListener;
    private final ParticipantManager participantManager;
    private final PlaybackControls2 playbackControls;
    /**
     * Decides the moderation action: delete when reporters exist for the message language, ban
     * otherwise.
     */
    private final ReporterRegistry reporterRegistry;
    /**
     * Gates whether Chat messages get any moderation action at all.
     */
    private final FeatureSwitches featureSwitches;
    private final ChatMessageListener2 chatListener;

    ChatMessageMenu(Event2 event, ChatContext chatContext, ReportSender reporter, DismissListener dismissListener, ParticipantManager participantManager, KeyValueStore2 keyValueStore, ImageUrlLoader imageUrlLoader, PlaybackControls2 playbackControls, ReporterRegistry reporterRegistry, FeatureSwitches featureSwitches, ChatMessageListener2 chatListener) {
        super(event, imageUrlLoader);
        this.chatContext = chatContext;
        this.reporter = reporter;
        this.dismissListener = dismissListener;
        this.participantManager = participantManager;
        this.keyValueStore = keyValueStore;
        this.playbackControls = playbackControls;
        this.featureSwitches = featureSwitches;
        this.reporterRegistry = reporterRegistry;
        this.chatListener = chatListener;
    }


    /**
     * The returned list keeps insertion order: copy, share, moderation, then either one report
     * action or dismiss plus four category reports. Example: a non-broadcaster, a Chat message,
     * the switch on, no reporters for its language and no pending replay gives copy, ban, dismiss,
     * abusive, spam, sexual content and other. The list is never empty. isUserPrivileged is not
     * read.
     */
    @Override
    public List<MenuAction> buildActions(String dateIso, Message message, boolean isCurrentUserBroadcaster, boolean isUserPrivileged) {
        List<MenuAction> actions = new ArrayList<>();
        actions.add(new CopyAction(dateIso, message, event, chatContext, imageUrlLoader, playbackControls));
        // A pending entry for the sender's session returns a list with copy only.
        if (participantManager.hasPending(message.getSessionId())) {
            return actions;
        }
        // Share needs both the broadcaster role and a listener from the base menu, and passes that
        // listener on to the action.
        if (isCurrentUserBroadcaster && listener != null) {
            ShareAction shareAction = new ShareAction(dateIso, message, event, chatContext, playbackControls);
            shareAction.setListener(listener);
            actions.add(shareAction);
        }
        // Only Chat messages get a moderation action, and only when the feature switch's config is
        // enabled.
        if (message.getEventType() == MessageType.Chat && featureSwitches.getConfig().isEnabled()) {
            if (reporterRegistry.hasReporters(message.getLanguage())) {
                actions.add(new DeleteMessageAction(chatListener, message, event, playbackControls));
            } else {
                actions.add(new BanUserAction(chatListener, message, event, playbackControls));
            }
        }
        // dateIso is used here as the broadcast id. With a pending replay, a single ReportAction
        // is offered unless the sender is muted in the room. Without one, Chat and Join messages
        // get dismiss plus four category reports, and other types get no report actions.
        if (isPendingReplay(dateIso)) {
            if (!participantManager.isMuted(message.getSessionId(), message.getRoomId())) {
                actions.add(new ReportAction(dateIso, message, event, chatContext, reporter, playbackControls));
            }
        } else if (message.getEventType() == MessageType.Chat || message.getEventType() == MessageType.Join) {
            actions.add(new DismissAction(dismissListener));
            actions.add(new AbusiveReportAction(dateIso, message, event, chatContext, reporter, playbackControls));
            actions.add(new SpamReportAction(dateIso, message, event, chatContext, reporter, playbackControls));
            actions.add(new SexualContentReportAction(dateIso, message, event, chatContext, reporter, playbackControls));
            actions.add(new OtherReportAction(dateIso, message, event, chatContext, reporter, playbackControls));
        }
        return actions;
    }

    /**
     * Returns false when no broadcast is stored under the id; otherwise returns whether the
     * participant manager has the replay URL pending.
     */
    private boolean isPendingReplay(String broadcastId) {
        Broadcast broadcast = keyValueStore.getBroadcast(broadcastId);
        return broadcast != null && participantManager.hasPending(broadcast.getReplayUrl());
    }

    /**
     * Closes the sheet through the listener without reporting. execute returns false whether or
     * not a listener was supplied.
     */
    private static class DismissAction implements MenuAction {
        private final DismissListener listener;

        DismissAction(DismissListener listener) {
            this.listener = listener;
        }

        @Override
        public int getPriority() {
            return MenuActionDefaults.defaultPriority(this);
        }

        @Override
        public int getBackgroundColor() {
            return ColorRes2.F;
        }

        @Override
        public String getDescription(Context context) {
            return MenuActionDefaults.defaultDescription(this, context);
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public int getIconRes() {
            return DrawableIds4.p0;
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.X);
        }

        @Override
        public int getTextColor() {
            return ColorRes2.F;
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return ActionSheetItemBinder.INSTANCE;
        }

        @Override
        public boolean execute() {
            if (listener != null) {
                listener.onDismiss();
            }
            return false;
        }
    }

    /**
     * Report row whose perform reports the event as Abusive and then skips playback back.
     */
    private static class AbusiveReportAction extends ReportActionBase {

        private final ReportSender reporter;
        private final ActionSheetItemBinder binder;
        private final PlaybackControls2 playbackControls;

        AbusiveReportAction(String dateIso, Message message, Event2 event, ChatContext chatContext, ReportSender reporter, PlaybackControls2 playbackControls) {
            super(dateIso, message, event, chatContext);
            this.reporter = reporter;
            // The anonymous binder hides the icon after the default binding, so the row shows text
            // only.
            this.binder = new ActionSheetItemBinder() {
                @Override
                public void bind(ActionViewHolder holder, MenuAction action, int position) {
                    super.bind(holder, action, position);
                    holder.contentView.setIconVisibility(View.GONE);
                }
            };
            this.playbackControls = playbackControls;
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.b0);
        }

        @Override
        protected void perform() {
            // The listener passed along here is inherited from the chat action base.
            reporter.report(event, MessageType.ReportType.Abusive, listener);
            playbackControls.skipBack();
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return binder;
        }
    }

    /**
     * Unlike the static report actions, this is an inner class holding the outer menu. Its row
     * also hides the username and shows an explanatory description colored ColorRes2.H, and its
     * label uses ColorRes2.E. perform skips back before reporting, the reverse of the abusive and
     * spam actions.
     */
    private class OtherReportAction extends ReportActionBase {
        private final ActionSheetItemBinder binder;
        private final ReportSender reporter;
        private final PlaybackControls2 playbackControls;

        OtherReportAction(String dateIso, Message message, Event2 event, ChatContext chatContext, ReportSender reporter, PlaybackControls2 playbackControls) {
            super(dateIso, message, event, chatContext);
            this.reporter = reporter;
            this.playbackControls = playbackControls;
            // The description string is read from the item view's context on every bind.
            this.binder = new ActionSheetItemBinder() {
                @Override
                public void bind(ActionViewHolder holder, MenuAction action, int position) {
                    super.bind(holder, action, position);
                    String reportMessage = holder.itemView.getContext().getString(StringRes2.d0);
                    holder.contentView.setIconVisibility(View.GONE);
                    holder.contentView.setUsernameVisibility(View.GONE);
                    holder.contentView.setDescriptionVisibility(View.VISIBLE);
                    holder.contentView.setDescriptionText(reportMessage, ColorRes2.H);
                }
            };
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.c0);
        }

        @Override
        public int getTextColor() {
            return ColorRes2.E;
        }

        @Override
        protected void perform() {
            playbackControls.skipBack();
            reporter.report(event, MessageType.ReportType.Other, listener);
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return binder;
        }
    }

    /**
     * Dismisses the event, passes the message to onMessageDeleted, then skips playback forward.
     */
    private static class DeleteMessageAction implements MenuAction {
        private final PlaybackControls2 playbackControls;
        private final Message message;
        private final Event2 event;
        private final ChatMessageListener2 chatListener;

        DeleteMessageAction(ChatMessageListener2 chatListener, Message message, Event2 event, PlaybackControls2 playbackControls) {
            this.chatListener = chatListener;
            this.message = message;
            this.event = event;
            this.playbackControls = playbackControls;
        }

        @Override
        public String getDescription(Context context) {
            return MenuActionDefaults.defaultDescription(this, context);
        }

        @Override
        public int getPriority() {
            return MenuActionDefaults.defaultPriority(this);
        }

        @Override
        public int getIconRes() {
            return DrawableIds4.g0;
        }

        @Override
        public int getBackgroundColor() {
            return ColorRes2.F;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.Y);
        }

        @Override
        public int getTextColor() {
            return ColorRes2.F;
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return ActionSheetItemBinder.INSTANCE;
        }

        /**
         * Returns false like the other actions here. BanUserAction runs its steps in a different
         * order: it notifies the listener before dismissing.
         */
        @Override
        public boolean execute() {
            event.dismiss();
            chatListener.onMessageDeleted(message);
            playbackControls.skipForward();
            return false;
        }
    }

    /**
     * Same row layout as the other-report action, but the description uses ColorRes2.F. perform
     * skips back before reporting SexualContent.
     */
    private class SexualContentReportAction extends ReportActionBase {

        private final ActionSheetItemBinder binder;
        private final ReportSender reporter;
        private final PlaybackControls2 playbackControls;

        SexualContentReportAction(String dateIso, Message message, Event2 event, ChatContext chatContext, ReportSender reporter, PlaybackControls2 playbackControls) {
            super(dateIso, message, event, chatContext);
            this.reporter = reporter;
            this.playbackControls = playbackControls;
            this.binder = new ActionSheetItemBinder() {
                @Override
                public void bind(ActionViewHolder holder, MenuAction action, int position) {
                    super.bind(holder, action, position);
                    String reportMessage = holder.itemView.getContext().getString(StringRes2.f0);
                    holder.contentView.setIconVisibility(View.GONE);
                    holder.contentView.setUsernameVisibility(View.GONE);
                    holder.contentView.setDescriptionVisibility(View.VISIBLE);
                    holder.contentView.setDescriptionText(reportMessage, ColorRes2.F);
                }
            };
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.e0);
        }

        @Override
        protected void perform() {
            playbackControls.skipBack();
            reporter.report(event, MessageType.ReportType.SexualContent, listener);
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return binder;
        }
    }

    /**
     * Mirrors the abusive action: the icon is hidden, and perform reports Spam and then skips
     * back.
     */
    private class SpamReportAction extends ReportActionBase {
        private final ActionSheetItemBinder binder;
        private final ReportSender reporter;
        private final PlaybackControls2 playbackControls;

        SpamReportAction(String dateIso, Message message, Event2 event, ChatContext chatContext, ReportSender reporter, PlaybackControls2 playbackControls) {
            super(dateIso, message, event, chatContext);
            this.reporter = reporter;
            this.playbackControls = playbackControls;
            this.binder = new ActionSheetItemBinder() {
                @Override
                public void bind(ActionViewHolder holder, MenuAction action, int position) {
                    super.bind(holder, action, position);
                    holder.contentView.setIconVisibility(View.GONE);
                }
            };
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.g0);
        }

        @Override
        protected void perform() {
            reporter.report(event, MessageType.ReportType.Spam, listener);
            playbackControls.skipBack();
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return binder;
        }
    }

    /**
     * Shared look for report rows: icon resource 0, background 0, always visible, and text in
     * ColorRes2.F unless a subclass overrides it, as the other-report action does. Subclasses
     * supply the label, binder and perform.
     */
    public abstract static class ReportActionBase extends ChatActionBase {
        ReportActionBase(String dateIso, Message message, Event2 event, ChatContext chatContext) {
            super(dateIso, message, event, chatContext);
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public int getTextColor() {
            return ColorRes2.F;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public int getBackgroundColor() {
            return 0;
        }
    }

    /**
     * Chosen over delete when no reporters exist for the message language. Unlike delete, it
     * supplies its own description string and returns ColorRes2.H from getPriority. Its execute
     * notifies the listener before dismissing and rewinds playback instead of skipping forward.
     */
    private static class BanUserAction implements MenuAction {

        private final Message message;
        private final Event2 event;
        private final ChatMessageListener2 chatListener;
        private final PlaybackControls2 playbackControls;

        BanUserAction(ChatMessageListener2 chatListener, Message message, Event2 event, PlaybackControls2 playbackControls) {
            this.chatListener = chatListener;
            this.message = message;
            this.event = event;
            this.playbackControls = playbackControls;
        }

        @Override
        public String getDescription(Context context) {
            return context.getResources().getString(StringRes2.S);
        }

        @Override
        public int getPriority() {
            return ColorRes2.H;
        }

        @Override
        public int getIconRes() {
            return DrawableIds4.g0;
        }

        @Override
        public int getBackgroundColor() {
            return ColorRes2.F;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(StringRes2.W);
        }

        @Override
        public int getTextColor() {
            return ColorRes2.F;
        }

        @Override
        public ActionSheetItemBinder getBinder() {
            return ActionSheetItemBinder.INSTANCE;
        }

        @Override
        public boolean execute() {
            chatListener.onMessageDeleted(message);
            event.dismiss();
            playbackControls.rewind();
            return false;
        }
    }
}
