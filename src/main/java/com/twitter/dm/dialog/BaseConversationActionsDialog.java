/*
 * Base list dialog for conversation actions. Its factories call configure with a conversation, an
 * action list and a listener, and the labels are shown in the same order as the actions. The
 * conversation and actions survive recreation through the generated SavedState class. The listener
 * is not saved, so it is looked up again from the target fragment or the activity when attached.
 */
package com.twitter.dm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import unnamed.ConversationAction;
import unnamed.MapChecks;
import unnamed.ListDialog;
import unnamed.ActionList;
import unnamed.InboxItem2;
import unnamed.AutoSaveState;
import unnamed.ActionSheet3;

/**
 * Base class for the Dialogs provided for performing actions on conversations.
 */
@AutoSaveState
public class BaseConversationActionsDialog extends ListDialog {

    /**
     * Interface we use to communicate the user's selection to interested listeners.
     */
    public interface ActionListener {
        /**
         * Callbacks for the items; subclasses decide which action id calls which method.
         */
        void onDefaultAction();

        void onItemTwoSelected();

        void onItemOneSelected();

        void onItemSixSelected();

        void onDismissed();

        void onItemFiveSelected();

        void onItemThreeOwned();

        void onItemThreeOther();
    }

    /**
     * This field and actions are written to the saved state; the listener below is not.
     */
    InboxItem2 conversation;
    List<ConversationAction> actions;
    ActionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // State is restored before the superclass builds the dialog, so conversation and actions
        // are set again after recreation.
        com.twitter.savedstate.SavedStates.restoreFromBundle(this, savedInstanceState);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        new BaseConversationActionsDialog$SavedState<>(this).saveToBundle(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void C2(Activity activity) {
        super.C2(activity);
        Fragment frag = getTargetFragment();
        // A listener passed to configure is kept; only when none was set is it looked up from the
        // target fragment or the activity.
        if(listener==null) {
            listener = ActionSheet3.findListener(
                    ActionListener.class, frag, activity);
        }
    }

    /**
     * Subclass factories call this right after create, with the same list whose labels were passed
     * to setItems.
     */
    void configure(InboxItem2 conv, List<ConversationAction> acts, ActionListener listener) {
        conversation = conv;
        actions = acts;
        this.listener = listener;
    }

    /**
     * Labels keep the list order, so a clicked index maps straight back to the action at that
     * position.
     */
    static String[] toLabels(List<ConversationAction> acts) {
        ActionList labels = ActionList.create();
        for (ConversationAction action : acts) {
            labels.add(action.label);
        }

        return (String[]) ((List) labels.build()).toArray(new String[labels.size()]);
    }

    @Override
    public void show(FragmentManager fm) {
        // When MapChecks.isEmpty reports no actions, nothing is shown, which also avoids an empty
        // dialog.
        if (MapChecks.isEmpty(actions)) {
            return;
        }
        super.show(fm);
    }
}
