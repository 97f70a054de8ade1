/*
 * Holds a timeline query's operation, variables and result path as read-only fields, filled by a
 * builder that copies or replaces its inputs, so changes to the builder after build do not reach a
 * built query. SERIALIZER writes the three parts in a fixed order and reads them back in that
 * order, rebuilding through the same builder. Each variable value carries an int tag that picks
 * how it is written and read; lists nest by recursion, and types without a tag of their own become
 * text or a double.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A GraphQL timeline query: the operation, its variables, and the path of keys under the
 * response's data object that leads to the timeline. Built by {@link Builder} (also named
 * {@link GraphQlTimelineInfoBuilder}), whose setters carry the several names their callers use.
 */
public class GraphQlQuery2 {
    public final String operationName;
    public final List<String> timelinePath;
    public final Map<String, Object> variables;

    GraphQlQuery2(Builder builder) {
        this.operationName = builder.operationName;
        // Wraps the builder's list without copying; that holds up because the builder only ever
        // replaces timelinePath with a new list, never changes it in place.
        this.timelinePath = Collections.unmodifiableList(builder.timelinePath);
        this.variables = Collections.unmodifiableMap(new LinkedHashMap<>(builder.variables));
    }

    public static class Builder {
        private String operationName;
        private List<String> timelinePath = Collections.emptyList();
        private final Map<String, Object> variables = new LinkedHashMap<>();

        public Builder setOperationName(String operationName) {
            this.operationName = operationName;
            return this;
        }

        public Builder operation(String operationName) {
            return setOperationName(operationName);
        }

        public Builder setQueryName(String operationName) {
            return setOperationName(operationName);
        }

        public Builder queryName(String operationName) {
            return setOperationName(operationName);
        }

        public Builder setTimelinePath(String... keys) {
            // Cloning detaches the stored path from the caller's array, so editing that array
            // after this call changes nothing here.
            this.timelinePath = Arrays.asList(keys.clone());
            return this;
        }

        public Builder setResponsePath(String... keys) {
            return setTimelinePath(keys);
        }

        public Builder setResultPath(String... keys) {
            return setTimelinePath(keys);
        }

        public Builder setResponseKeys(String... keys) {
            return setTimelinePath(keys);
        }

        public Builder fields(String... keys) {
            return setTimelinePath(keys);
        }

        public Builder path(String... keys) {
            return setTimelinePath(keys);
        }

        public Builder addVariable(String name, Object value) {
            variables.put(name, value);
            return this;
        }

        public Builder variable(String name, Object value) {
            return addVariable(name, value);
        }

        public Builder putVariable(String name, Object value) {
            return addVariable(name, value);
        }

        public Builder param(String name, Object value) {
            return addVariable(name, value);
        }

        public GraphQlQuery2 build() {
            return new GraphQlQuery2(this);
        }
    }

    /**
     * Adds nothing: its setters are inherited and return Builder, so a chain of calls loses the
     * subclass type after the first one.
     */
    public static class GraphQlTimelineInfoBuilder extends Builder {
    }

    /** Writes the operation, the timeline's path and the variables (strings, numbers, flags and lists of them). */
    public static final Serializer2<GraphQlQuery2> SERIALIZER = new ObjectSerializer2<GraphQlQuery2>() {
        @Override
        protected void serializeValue(Output output, GraphQlQuery2 query) throws java.io.IOException {
            // The order written here (operation, path count, keys, variable count, then name and
            // value pairs) must match deserializeValue exactly, since the stream carries no field
            // names.
            output.writeString(query.operationName).writeInt(query.timelinePath.size());
            for (String key : query.timelinePath) {
                output.writeString(key);
            }
            output.writeInt(query.variables.size());
            for (Map.Entry<String, Object> variable : query.variables.entrySet()) {
                output.writeString(variable.getKey());
                writeVariable(output, variable.getValue());
            }
        }

        private void writeVariable(Output<?> output, Object value) throws java.io.IOException {
            // Tags are 5 for a list (then its size and each item), 1 Long, 2 Integer, 3 Boolean, 4
            // any other Number as a double, 0 anything else as text. Long and Integer are tested
            // before Number so they keep their exact type; e.g. [7L, "x"] writes 5, 2, 1, 7, 0,
            // "x".
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                output.writeInt(5).writeInt(list.size());
                for (Object item : list) {
                    writeVariable(output, item);
                }
            } else if (value instanceof Long) {
                output.writeInt(1).writeLong((Long) value);
            } else if (value instanceof Integer) {
                output.writeInt(2).writeInt((Integer) value);
            } else if (value instanceof Boolean) {
                output.writeInt(3).writeBoolean((Boolean) value);
            } else if (value instanceof Number) {
                // A Short, Float or BigDecimal lands here and is read back as a Double, so its
                // type is lost, along with any precision a double cannot hold.
                output.writeInt(4).writeDouble(((Number) value).doubleValue());
            } else {
                // Any other object, such as a map, is written as its text and comes back as a
                // String, not as its own type.
                output.writeInt(0).writeString(value == null ? null : value.toString());
            }
        }

        @Override
        protected GraphQlQuery2 deserializeValue(Input input, int version) throws java.io.IOException {
            Builder builder = new Builder().setOperationName(input.readString());
            String[] path = new String[input.readInt()];
            for (int i = 0; i < path.length; i++) {
                path[i] = input.readString();
            }
            builder.setTimelinePath(path);
            // Variables are re-added in stream order, so the rebuilt map keeps the order they were
            // written in.
            for (int count = input.readInt(); count > 0; count--) {
                builder.addVariable(input.readString(), readVariable(input));
            }
            return builder.build();
        }

        private Object readVariable(Input input) throws java.io.IOException {
            switch (input.readInt()) {
                case 5:
                    List<Object> list = new java.util.ArrayList<>();
                    for (int count = input.readInt(); count > 0; count--) {
                        list.add(readVariable(input));
                    }
                    return list;
                case 1:
                    return input.readLong();
                case 2:
                    return input.readInt();
                case 3:
                    return input.readBoolean();
                case 4:
                    return input.readDouble();
                // Tag 0 and any tag not listed above both read a string.
                default:
                    return input.readString();
            }
        }
    };
}
