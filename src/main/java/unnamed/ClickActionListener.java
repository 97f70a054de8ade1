/*
 * One click listener shared by several screens: the action code picks a branch, and host and extra
 * are cast to the types that branch expects. Each code must therefore be paired with matching
 * objects, or the click throws ClassCastException. Codes 0 to 5 have their own branches, and any
 * other code falls to the item-click default.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.twitter.media.legacy.widget.AttachmentMediaView;
import com.twitter.model.dm.InboxItem;
import com.twitter.onboarding.ocf.NavigationHandler;
import com.twitter.util.user.UserIdentifier;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object extra;

    public ClickActionListener(Object host, int action, Object extra) {
        this.action = action;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SettingsScreen screen = (SettingsScreen) host;
                Button button = (Button) extra;
                // Reports success first, then starts the repository task for the current user on a
                // background scheduler, with RepositoryResultHandler taking its result.
                screen.reportAction("success");
                UserIdentifier user = screen.userProvider.getUser();
                UserRepository repository = screen.repository;
                repository.getClass();
                BackgroundWork.from(new RepositoryTask(repository, 0, user)).runOn(AppSchedulers.background()).then(new RepositoryResultHandler(1, repository));
                // The button is disabled right after the task is scheduled, so further taps on it
                // do not start the task again.
                button.setEnabled(false);
                button.setText(2131951959);
                return;
            }
            case 1: {
                HostActivity activity = (HostActivity) host;
                ConfirmDialogPresenter presenter = (ConfirmDialogPresenter) extra;
                RuntimeChecks.checkParameter(activity, "$activity");
                RuntimeChecks.checkParameter(presenter, "this$0");
                DialogBuilder builder = new DialogBuilder(activity, 0);
                builder.setTitle(2131952648);
                builder.setMessage(2131952647);
                // Only the positive button gets a listener, ConfirmClickListener bound to the
                // presenter; the negative button gets none.
                builder.setPositiveButton(2131952645, new ConfirmClickListener(presenter)).setNegativeButton(2131956720, null).create().show();
                return;
            }
            case 2: {
                ProfileHeaderView header = (ProfileHeaderView) host;
                ProfileImageInfo imageInfo = (ProfileImageInfo) extra;
                ProfileImageArgs.Builder builder = new ProfileImageArgs.Builder();
                builder.image = imageInfo.imageUrl;
                // Opens the profile image from its URL, then emits the image-click event to the
                // header's event sink.
                header.navigator.navigate((ProfileImageArgs) builder.build());
                header.eventSink.emit(ProfileEvent.PROFILE_IMAGE_CLICK);
                return;
            }
            case 3: {
                InboxItem inboxItem = (InboxItem) host;
                InboxItemClickHandler handler = (InboxItemClickHandler) extra;
                RuntimeChecks.checkParameter(inboxItem, "$inboxItem");
                RuntimeChecks.checkParameter(handler, "this$0");
                ConversationArgs.Builder builder = new ConversationArgs.Builder();
                builder.setInboxItem(inboxItem);
                ConversationArgs args = builder.build();
                Activity activity = handler.activityRef.get();
                // The launch is skipped when activityRef yields no activity, so a late click does
                // nothing.
                if (activity != null) {
                    handler.conversationLauncher.launch(activity, handler.owner, args, true);
                    return;
                }
                return;
            }
            case 4: {
                AttachmentMediaView attachmentMediaView = (AttachmentMediaView) host;
                MediaAttachment attachment = (MediaAttachment) extra;
                int state = AttachmentMediaView.DEFAULT_STATE;
                AttachmentMediaView.MediaListener listener = attachmentMediaView.mediaListener;
                // The click is forwarded only when both a media listener and an attachment are
                // present.
                if (listener != null && attachment != null) {
                    listener.onMediaClicked(attachment);
                    return;
                }
                return;
            }
            case 5: {
                NavigationHandler navigationHandler = (NavigationHandler) host;
                NavigationLink link = (NavigationLink) extra;
                // Wraps the link in a LinkAction and navigates with null as the second argument.
                navigationHandler.navigate(new LinkAction(link), null);
                return;
            }
            default: {
                ItemView itemView = (ItemView) host;
                ItemModel model = (ItemModel) extra;
                // The item model goes to the view's item listener as is, with no null check on
                // either.
                itemView.itemListener.onItemClicked(model);
                return;
            }
        }
    }
}
