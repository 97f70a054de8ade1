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

    public static class GraphQlTimelineInfoBuilder extends Builder {
    }
}
