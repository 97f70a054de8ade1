// Stand-in for ExoPlayer 2's ContentMetadataMutations (media engine, not served as a jar), under its real name: values to set or remove.
package com.google.android.exoplayer2.upstream.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentMetadataMutations {
    final Map<String, Object> editedValues = new HashMap<>();
    final List<String> removedValues = new ArrayList<>();

    public ContentMetadataMutations set(String name, String value) {
        removedValues.remove(name);
        editedValues.put(name, value);
        return this;
    }

    public ContentMetadataMutations set(String name, long value) {
        removedValues.remove(name);
        editedValues.put(name, value);
        return this;
    }

    public ContentMetadataMutations remove(String name) {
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
