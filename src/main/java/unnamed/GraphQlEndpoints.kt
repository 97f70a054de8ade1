/*
 * Offers static factories that turn a result class and a path of keys into a
 * GraphQlEndpointConfig, or, with no arguments, a config whose null result type makes
 * parseResponse return without reading the body. Each typed factory drops null entries from the
 * path before handing it on, so the stored path holds no nulls, and the config puts "data" in
 * front of it when it descends. No state is kept: each call returns a new config, and the private
 * constructor leaves the companion as the only way in.
 */
package unnamed

/**
 * Makes the response side of a GraphQL endpoint from the result's type and the path of keys
 * under the response's data object that leads to it. Each factory, under the names its callers
 * use, makes the same spec; the ones without a type make a spec of a response without a result.
 */
class GraphQlEndpoints private constructor() {
    companion object {
        /**
         * For create(Foo.class, "viewer", null, "timeline") the path becomes [viewer, timeline],
         * so parsing reads data.viewer.timeline as Foo; with no keys at all, the data object
         * itself is read as Foo.
         */
        @JvmStatic
        fun <R, E> create(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        /**
         * This and every typed factory down to fromPath have the same body as create; only their
         * names differ.
         */
        @JvmStatic
        fun <R, E> createParser(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> createReader(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> parserFor(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> readerFor(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> endpointFor(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> endpointSpec(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> forResponse(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> forResultPath(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> forClass(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> forType(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> of(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> createResultSpec(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> resultFor(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> forRequest(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> forPath(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        @JvmStatic
        fun <R, E> fromPath(resultType: Class<R>, vararg path: String?): GraphQlEndpointConfig<R, E> =
            GraphQlEndpointConfig(resultType, path.filterNotNull())

        /**
         * From here on, each factory takes no arguments and builds the config with its defaults: a
         * null result type and an empty path, so its parseResponse ignores the response whatever
         * the status.
         */
        @JvmStatic
        fun <R, E> constantParser(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> defaultEndpoint(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> defaults(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> emptyResultSpec(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> endpoint(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> entityListParser(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> responseParser(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> responseReader(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> responseTransformer(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        /**
         * As with the others, the name carries no behaviour: this returns the same empty-result
         * spec as defaults().
         */
        @JvmStatic
        fun <R, E> scheduledSpaceSubscription(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()
    }
}
