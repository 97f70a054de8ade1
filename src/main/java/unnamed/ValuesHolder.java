/*
 * Base holder of a list of ggl-wrapped values, treated as empty when the list has no entries or
 * one entry whose h() is true.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

abstract class ValuesHolder<V, O> implements ValueHolder<V, O> {

    final List<ggl<V>> values;

    ValuesHolder(V v) {
        // Wraps the value in an immutable one-element list.
        this(Collections.singletonList(new ggl<>(v)));
    }

    ValuesHolder(List<ggl<V>> values) {
        // Keeps the list as given; getValues returns this same list.
        this.values = values;
    }

    @Override public boolean isEmpty() {
        return values.isEmpty() ||
                (values.size() == 1 && values.get(0).h());
    }

    @Override public List<ggl<V>> getValues() {
        return values;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder();

        // An empty list gives an empty string, not "values=[]".
        if (!values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(values.toArray()));
        }

        return sb.toString();
    }
}
