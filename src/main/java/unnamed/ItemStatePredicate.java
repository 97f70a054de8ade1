/*
 * kind picks the test. 0 passes ToggleItem whose flag is false, 1 passes ExpiredSpace in state 1,
 * and any other value passes ReleasedSpace in state 2. An argument of another type throws
 * ClassCastException.
 */
package unnamed;

public final class ItemStatePredicate implements ItemPredicate {
    public final int kind;

    public ItemStatePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object p0) {
        switch (kind) {
            case 0:
                return !((ToggleItem)p0).flag;
            case 1:
                ExpiredSpace releasedExpiredSpace = (ExpiredSpace)p0;
                String key = SharedStrings.KEY;
                return releasedExpiredSpace.state == 1;
        }
        ReleasedSpace releasedSpace = (ReleasedSpace)p0;
        int defaultState = SpaceStates.DEFAULT;
        return releasedSpace.state == 2;
    }
}
