/*
 * Collects strings in order, starting with one. add chains, and build returns the same list, so
 * later adds show in it.
 */
package unnamed;

import java.util.List;

public class StringListBuilder {
    private final List<String> values;

    StringListBuilder(String str) {
        this.values = CollectionUtils.newArrayList();
        this.values.add(str);
    }

    StringListBuilder add(String str) {
        this.values.add(str);
        return this;
    }

    List<String> build() {
        return this.values;
    }
}
