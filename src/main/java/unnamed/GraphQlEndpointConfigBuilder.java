/*
 * Collects a GraphQL operation's name and variables and hands them to the GraphQL constructor of
 * GraphQlEndpointConfig2, whose result reports isGraphQl() as true because no path is set. Every
 * operation setter overwrites the one name field, so the last call wins whatever name it goes by.
 * Variables sit in a LinkedHashMap, so the built config lists them in the order their names were
 * first added. Build copies that map, so the builder can be changed or reused afterwards without
 * touching configs already built.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the request side of a GraphQL endpoint: the operation (also called query or slice by
 * some callers) and its variables. Every variable setter, under its several names, adds one
 * variable; the optional ones skip a null value. A later value replaces an earlier one of the
 * same name.
 */
public class GraphQlEndpointConfigBuilder {
    /**
     * Insertion-ordered: putting an existing name again replaces its value but keeps its first
     * position, e.g. a=1, b=2, a=3 gives {a=3, b=2}.
     */
    private final Map<String, Object> variables = new LinkedHashMap<>();
    /**
     * Stays null until a setter runs; build passes it on unchecked, so a config can be built with
     * no operation at all.
     */
    private String operationName;

    /**
     * Each operation setter from here to slice assigns this same field, so they differ only in
     * name.
     */
    public GraphQlEndpointConfigBuilder setOperationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder operationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder operation(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder setOperation(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder withOperationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder withOperation(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder setOperationKey(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder setQueryName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder queryName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public GraphQlEndpointConfigBuilder slice(String operationName) {
        this.operationName = operationName;
        return this;
    }

    /**
     * Stores the value as given, null included, so a non-optional setter called with null keeps
     * the name in the map with a null value.
     */
    public GraphQlEndpointConfigBuilder addVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder param(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder putVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder variable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder addParam(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder withParam(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder setParam(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder putParameter(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder addParameter(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder putParam(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder addOption(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder withVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder withInputVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder parameter(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder put(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    /**
     * The value is stored as the Object passed, with no conversion: putLong given an Integer keeps
     * an Integer, so the type in a setter's name is not enforced.
     */
    public GraphQlEndpointConfigBuilder putLong(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder putInt(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder putString(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder intVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    public GraphQlEndpointConfigBuilder stringVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    /**
     * Keeps a reference to the list passed, not a copy; build copies only the map, so changing
     * that list later also changes what a built config holds.
     */
    public GraphQlEndpointConfigBuilder addListVariable(String name, Object value) {
        variables.put(name, value);
        return this;
    }

    /**
     * A null value is ignored rather than removing anything, so an earlier value under the same
     * name stays in place.
     */
    public GraphQlEndpointConfigBuilder addOptionalVariable(String name, Object value) {
        if (value != null) {
            variables.put(name, value);
        }
        return this;
    }

    public GraphQlEndpointConfigBuilder addOptionalParam(String name, Object value) {
        if (value != null) {
            variables.put(name, value);
        }
        return this;
    }

    public GraphQlEndpointConfigBuilder putNullableVariable(String name, Object value) {
        if (value != null) {
            variables.put(name, value);
        }
        return this;
    }

    public GraphQlEndpointConfigBuilder optionalVariable(String name, Object value) {
        if (value != null) {
            variables.put(name, value);
        }
        return this;
    }

    /**
     * Each call builds a new config from the current state, and the constructor copies the
     * variables, so calling build twice gives two independent configs.
     */
    public GraphQlEndpointConfig2 build() {
        return new GraphQlEndpointConfig2(operationName, variables);
    }
}
