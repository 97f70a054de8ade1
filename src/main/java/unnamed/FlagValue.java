/*
 * Immutable boolean holder whose equality and hash depend only on that boolean. The constructor is
 * private, so instances come from FlagValueBuilder.
 */
package unnamed;

import java.util.Objects;

public final class FlagValue {
    public final boolean value;

    private FlagValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || FlagValue.class != o.getClass()) {
            return false;
        } else {
            FlagValue other = (FlagValue) o;
            // Objects.equals boxes both booleans, so this reduces to value == other.value; for
            // example, true and true give equal objects.
            return Objects.equals(this.value, other.value);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value);
    }

    public static final class FlagValueBuilder extends Builder<FlagValue> {
        private boolean value;

        @Override
        protected FlagValue createInstance() {
            return new FlagValue(this.value);
        }
    }
}
