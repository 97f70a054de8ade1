// Stand-in for ExoPlayer 2's ContentMetadataMutations (media engine, not served as a jar), under the name its callers use: values to set or remove.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheMetadataMutations {
    final Map<String, Object> editedValues = new HashMap<>();
    final List<String> removedValues = new ArrayList<>();

    public CacheMetadataMutations set(String name, String value) {
        removedValues.remove(name);
        editedValues.put(name, value);
        return this;
    }

    public CacheMetadataMutations set(String name, long value) {
        removedValues.remove(name);
        editedValues.put(name, value);
        return this;
    }

    public CacheMetadataMutations remove(String name) {
        editedValues.remove(name);
        removedValues.add(name);
        return this;
    }

    /** Applies these mutations to values. */
    public void applyTo(Map<String, Object> values) {
        for (String name : removedValues) values.remove(name);
        values.putAll(editedValues);
    }
}
