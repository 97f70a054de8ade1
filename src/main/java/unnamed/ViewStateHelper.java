/*
 * mapDisplayType turns a flag-bearing display type into a state from 0 to 3. An instance records
 * the last state set and whether one has been set at all, and the predicates compare the current
 * state with each value.
 */
package unnamed;

/**
 * Maps display types to view states and tracks the current state.
 */
public class ViewStateHelper {
    /**
     * Starts at 0 with hasState false, so isTypeZeroState is true before any setState; use
     * hasExplicitState to tell the two cases apart.
     */
    private int state = 0;
    private boolean hasState = false;

    public static int mapDisplayType(int displayType) {
        // Flags are checked in priority order, so a type with both the 800 and 10 flags maps to 2,
        // not 1.
        if (FlagUtils2.isFlag800(displayType)) {
            return 2;
        }
        if (FlagUtils2.isFlag200000(displayType)) {
            return 3;
        }
        if (FlagUtils2.isFlag10(displayType)) {
            return 1;
        }
        return 0;
    }

    private static boolean isTypeOne(int state) {
        return state == 1;
    }

    private static boolean isTypeOneOrAlt(int state) {
        return isTypeOne(state);
    }

    private static boolean isTypeTwo(int state) {
        return state == 2;
    }

    private static boolean isTypeThree(int state) {
        return state == 3;
    }

    private static boolean isTypeZero(int state) {
        return state == 0;
    }

    public boolean hasExplicitState() {
        return hasState;
    }

    public boolean isTypeOneState() {
        return isTypeOneOrAlt(state);
    }

    public boolean isTypeTwoState() {
        return isTypeTwo(state);
    }

    public boolean isTypeThreeState() {
        return isTypeThree(state);
    }

    public boolean isTypeZeroState() {
        return isTypeZero(state);
    }

    /**
     * Any int is accepted; a value outside 0 to 3 makes every type predicate false while
     * hasExplicitState is true.
     */
    public void setState(int state) {
        this.state = state;
        hasState = true;
    }
}
