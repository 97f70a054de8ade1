/*
 * Handles clicks on user label views. onClick takes the label from a UserLabelView and passes it
 * to handleLabelClick. An elections label opens a label info dialog; any other label forwards its
 * icon action to the handler. Clicks on other views, or on views with no label, do nothing.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.user.UserLabelView;
import com.twitter.util.user.UserIdentifier;

public class UserLabelClickListener implements View.OnClickListener {
    private final UserLabelActionHandler labelActions;
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private final UserIdentifier currentUserId;

    public UserLabelClickListener(UserLabelActionHandler labelActions, androidx.fragment.app.FragmentManager fragmentManager, UserIdentifier currentUserId) {
        this.labelActions = labelActions;
        this.fragmentManager = fragmentManager;
        this.currentUserId = currentUserId;
    }

    public void handleLabelClick(BadgeLabel label) {
        if (label.kind == LabelType.ELECTIONS_LABEL) {
            LabelInfoDialog.Builder args = new LabelInfoDialog.Builder(0, label, this.currentUserId);
            args.build().showIn(this.fragmentManager);
        } else {
            MediaEvent action = label.icon;
            // A label with no icon action is ignored.
            if (action != null) {
                this.labelActions.handleAction(action);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view instanceof UserLabelView) {
            BadgeLabel label = ((UserLabelView) view).getUserLabel();
            if (label != null) {
                this.handleLabelClick(label);
            }
        }
    }
}
