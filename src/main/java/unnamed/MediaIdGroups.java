/*
 * Splits a list of timed states into three built lists of their durationMs values: all entries,
 * those with enabled set, and the rest, under a given name.
 */
package unnamed;

import java.util.List;

public class MediaIdGroups {
    public final List<Long> allIds;
    public final String name;
    public final List<Long> promotedIds;
    public final List<Long> unpromotedIds;

    public MediaIdGroups(String name, List<TimedState> list) {
        this.name = name;
        ActionList createActionList = ActionList.create();
        ActionList createActionList2 = ActionList.create();
        ActionList createActionList3 = ActionList.create();
        // A null list skips the loop, so all three lists are built with nothing added.
        if (list != null) {
            for (TimedState timedState : list) {
                // Every entry goes into allIds and into exactly one of the other two, so allIds'
                // size equals the sum of theirs.
                createActionList.add(timedState.durationMs);
                if (timedState.enabled) {
                    createActionList2.add(timedState.durationMs);
                } else {
                    createActionList3.add(timedState.durationMs);
                }
            }
        }
        this.allIds = createActionList.build();
        this.promotedIds = createActionList2.build();
        this.unpromotedIds = createActionList3.build();
    }
}
