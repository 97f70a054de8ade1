/*
 * Wraps one non-null Join as a JoinEvent; equality, hash and text form all come from that join.
 */
package tv.periscope.model.chat;

import unnamed.Join;

final class SimpleJoinEvent extends JoinEvent {
    private final Join join;

    SimpleJoinEvent(Join join) {
        if (join != null) {
            this.join = join;
            return;
        }
        throw new NullPointerException("Null join");
    }

    @Override
    public Join getJoin() {
        return this.join;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any JoinEvent, not only this class, and compares just the wrapped joins.
        if (o instanceof JoinEvent) {
            return this.join.equals(((JoinEvent) o).getJoin());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on the join, which keeps it consistent with equals.
        return this.join.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "JoinEvent{join=" + this.join + "}";
    }
}
