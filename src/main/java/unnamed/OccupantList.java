/*
 * Holds a snapshot of chat occupants. The constructor copies the given list, so later changes to
 * the caller's list do not appear here, and a null list throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.chatman.api.Occupant;

public class OccupantList implements ViewBase {
    public final List<Occupant> occupants;

    public OccupantList(final List<Occupant> occupants) {
        this.occupants = new ArrayList<>(occupants);
    }
}
