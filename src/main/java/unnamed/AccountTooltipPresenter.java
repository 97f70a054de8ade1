/*
 * Shows and dismisses one tooltip anchored to the account button through the DialogHandle show and
 * dismiss calls. The constructor prepares one reusable builder. Each show that creates a tooltip
 * first picks its text from a per-user variant number, and dismiss tears the tooltip down so the
 * next show builds a fresh one.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class AccountTooltipPresenter implements DialogHandle {
    private final androidx.fragment.app.FragmentManager fragmentManager;
    private final Tooltip.Builder builder;
    /**
     * Non-null only while a tooltip is on screen, so show never stacks a second tooltip and
     * dismiss never dismisses twice.
     */
    private Tooltip tooltip;

    public AccountTooltipPresenter(Context context, androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.builder = Tooltip.builder(context, AnchorIds.accountButton)
                .setText(ResourceIds73.accountNotifTooltipDefault)
                .setStyle(TooltipStyles.account)
                .setDismissible(true)
                .setArrowDirection(1);
    }

    @Override
    public void dismiss() {
        if (tooltip != null) {
            tooltip.dismiss(true);
            tooltip = null;
        }
    }

    @Override
    public void show() {
        if (tooltip == null) {
            final int notifFlag = NotificationFlags.getTooltipVariant(UserIdentifier.getCurrent());
            final int id;
            // Variants 1 to 4 each map to their own text, and any other value, e.g. 0, falls back
            // to the default text.
            switch (notifFlag) {
                case 1:
                    id = ResourceIds73.accountNotifTooltip1;
                    break;
                case 2:
                    id = ResourceIds73.accountNotifTooltip2;
                    break;
                case 3:
                    id = ResourceIds73.accountNotifTooltip3;
                    break;
                case 4:
                    id = ResourceIds73.accountNotifTooltip4;
                    break;
                default:
                    id = ResourceIds73.accountNotifTooltipDefault;
            }
            builder.setText(id);
            tooltip = builder.show(fragmentManager, "account_notif_tooltip", true);
        }
    }
}
