/*
 * Hosts the participant list fragment and titles the screen by list type. On first creation it
 * reads the type from the intent extras and adds the fragment. On recreation it takes the type
 * from the saved bundle and leaves the fragment to the fragment manager's own restore. List type 0
 * gives the Participants title, and any other value gives Members.
 */
package com.twitter.app.dm;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import unnamed.AndroidIds;
import unnamed.BaseSearchActivity;
import unnamed.Graph;
import unnamed.ListFragment;
import unnamed.NodeTypes;
import unnamed.ParticipantArgs;
import unnamed.ParticipantListFragment;
import unnamed.StringRes;

public class DMViewGroupParticipantsActivity extends BaseSearchActivity {
    private static final String KEY_PARTICIPANT_LIST_TYPE = "participant_list_type_intent";
    private int listType;

    @Override
    public void initActivityState(Bundle state, Graph graph) {
        // The fragment is added only when there is no saved state, because after recreation the
        // restored fragment is already in the container.
        if (state != null) {
            listType = state.getInt(KEY_PARTICIPANT_LIST_TYPE);
        } else {
            Bundle extras = getIntent().getExtras();
            ParticipantArgs args = new ParticipantArgs(extras);
            listType = args.getListType();

            ListFragment fragment = new ParticipantListFragment();
            fragment.setArguments(ParticipantArgs.getFragmentArgs(extras));
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction()
                    .add(AndroidIds.CONTENT_CONTAINER, fragment)
                    .commit();
        }

        if (listType == 0) {
            getViewHost().setTitle(getResources().getString(StringRes.TITLE_PARTICIPANTS));
        } else {
            getViewHost().setTitle(getResources().getString(StringRes.TITLE_MEMBERS));
        }
    }

    @Override
    public Graph.Builder buildActivityState(Bundle state, Graph.Builder builder) {
        return builder.withNodeType(NodeTypes.USERS).withEnabled(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps listType for recreation, when the intent extras are not read again.
        outState.putInt(KEY_PARTICIPANT_LIST_TYPE, listType);
    }
}
