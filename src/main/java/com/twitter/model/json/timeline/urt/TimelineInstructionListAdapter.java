/*
 * Reads a JSON list of timeline instructions into a List of ImmediateReaction2 by giving
 * ListAdapterBase a TimelineInstructionAdapter for the elements.
 */
package com.twitter.model.json.timeline.urt;

import java.util.List;

import unnamed.ListAdapterBase;
import unnamed.ImmediateReaction2;

public class TimelineInstructionListAdapter extends ListAdapterBase<List<ImmediateReaction2>> {

    protected TimelineInstructionListAdapter() {
        super(new TimelineInstructionAdapter());
    }
}
