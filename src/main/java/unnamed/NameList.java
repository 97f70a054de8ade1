/*
 * Holds a list of names as an immediate reaction, plus a nested integer value type that is valid
 * only when above zero.
 */
package unnamed;

import java.util.List;

public class NameList implements ImmediateReaction2 {
    public final List<String> names;

    public NameList(List<String> lst) {
        names = lst;
    }

    public static class PositiveValue implements Validatable {
        public final int value;

        public PositiveValue(int i) {
            value = i;
        }

        @Override
        public boolean isValid() {
            return value > 0;
        }
    }

}
