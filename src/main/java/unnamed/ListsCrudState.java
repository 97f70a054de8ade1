/*
 * View state for a single mode int. The constructor runs ModeValidator.validate on the mode before
 * storing it, and equality compares the raw ints. hashCode maps the mode through
 * ModeUtils.toIndex, and toString maps it through ModeNames.nameOf.
 */
package unnamed;

public final class ListsCrudState implements ViewState {

    @NonNullType
    public final int mode;

    public ListsCrudState(@NonNullType final int mode) {
        ModeValidator.validate(mode, "mode");
        this.mode = mode;
    }

    @Override
    public final boolean equals(@NullableType Object other) {
        if (this == other) return true;
        if (!(other instanceof ListsCrudState)) return false;
        ListsCrudState otherState = (ListsCrudState) other;
        return this.mode == otherState.mode;
    }

    @Override
    public final int hashCode() {
        return ModeUtils.toIndex(this.mode);
    }

    @Override
    @NonNullType
    public final String toString() {
        return "ListsCrudViewState(mode=" + ModeNames.nameOf(mode) + ")";
    }
}
