package unnamed;

/**
 * Builds the request side of a plain HTTP endpoint of the API: its verb, path, parameters,
 * headers and body (see {@link GraphQlEndpointConfig2.Builder}).
 */
public class HttpEndpointBuilder extends GraphQlEndpointConfig2.Builder<HttpEndpointBuilder> {
}
