/*
 * Builds the action sheet entries for a user and binds them to rows: buildItems picks the entries
 * from the user's state, the constructor hands that list to ActionSheetAdapter, and a click on a
 * row looks up its entry and passes the entry's actionId to the PlayerControls2 listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lists the actions available for a user.
 */
public class ActionMenuAdapter extends ActionSheetAdapter {
    public ActionMenuAdapter(final Context context, final TwitterUser user, final boolean hideFlagActions,
                             final PlayerControls2 playerControls,
                             final ViewClickSource clickViewSource, final ViewBinder6 onCreateViewHolder) {
        // buildItems is static because it runs as a super() argument, before any instance field of
        // this adapter exists.
        super(buildItems(context, user, hideFlagActions), playerControls, clickViewSource, onCreateViewHolder);
    }

    public static List<ActionSheetItem2> buildItems(final Context context, final TwitterUser user, final boolean hideFlagActions) {
        final ActionList items = ActionList.create();

        // A null user, or one without createdAt, yields an empty list; otherwise the list holds
        // two entries, or five when flag actions are not hidden.
        if ((user != null) && user.hasCreatedAt()) {
            items.add(new ActionSheetItem2(ActionStringIds.primary_action, 0,
                    context.getString(CommonStrings.primary_action_label)));
            items.add(new ActionSheetItem2(ActionStringIds.user_action, 6,
                    context.getString(ActionLabels.user_action_label, user.username)));
            if (!hideFlagActions) {
                // Each flag contributes exactly one entry chosen by its state; both flag_2000
                // entries share one action id and differ only in number and label.
                if (FlagUtils2.isFlag2000(user.friendship)) {
                    items.add(new ActionSheetItem2(ActionStringIds.flag_2000_action, 2,
                            context.getString(ActionLabels.flag_2000_set_label, user.username)));
                } else {
                    items.add(new ActionSheetItem2(ActionStringIds.flag_2000_action, 1,
                            context.getString(ActionLabels.flag_2000_unset_label, user.username)));
                }

                // Unlike flag_2000, flag 4 switches its action id as well as its label with the
                // flag state.
                if (FlagUtils2.isFlag4(user.friendship)) {
                    items.add(new ActionSheetItem2(ActionStringIds.flag_4_set_action, 4,
                            context.getString(ActionLabels.flag_4_set_label, user.username)));
                } else {
                    items.add(new ActionSheetItem2(ActionStringIds.flag_4_unset_action, 3,
                            context.getString(ActionLabels.flag_4_unset_label, user.username)));
                }

                items.add(new ActionSheetItem2(ActionStringIds.last_action, 5,
                        context.getString(ActionLabels.last_action_label, user.username)));
            }
        }

        return items.build();
    }

    @Override
    public ActionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.action_item_layout,
                parent, false);

        return new ActionViewHolder(view, listener, clickSource);
    }

    private class ActionViewHolder extends ActionSheetViewHolder {
        ActionViewHolder(final View v, final PlayerControls2 onClickListener, final ViewClickSource trackingService) {
            super(v, onClickListener, trackingService);
        }

        @Override
        public void onClick(final View v) {
            // Forward the action to the controller
            final ActionSheetItem2 item = items.get(b0());
            // Read once into a local so the null check and the call use the same reference.
            final PlayerControls2 eventListener = listener;
            if (eventListener != null) {
                eventListener.seekTo(item.actionId);
            }
        }
    }
}
