package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request side of a GraphQL endpoint: the operation to run and its variables, in the order
 * they were given.
 */
public class GraphQlEndpointConfig2 {
    public final String operationName;
    public final Map<String, Object> variables;

    public GraphQlEndpointConfig2(String operationName, Map<String, Object> variables) {
        this.operationName = operationName;
        this.variables = Collections.unmodifiableMap(new LinkedHashMap<>(variables));
    }

    @Override
    public String toString() {
        return operationName + " " + variables;
    }
}
