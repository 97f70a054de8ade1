/*
 * Request base that treats a response as valid only when the parent accepts it and its results are
 * non-empty. Subclasses fill a new GraphQL config builder in buildRequest, and createRequest is
 * final, so every request is built through that hook. The one-argument constructor passes a null
 * key.
 */
package unnamed;

public abstract class TypedRequestBase<A, Res> extends RequestBase<A, Res> {

    protected TypedRequestBase(Class<Res> typeClass) {
        this(typeClass, null);
    }

    protected TypedRequestBase(Class<Res> typeClass, final String key) {
        super(typeClass, key);
    }

    @Override
    public boolean isValid(ApiResponse<Res, EntityList> response) {
        return super.isValid(response) && MapChecks.isNonEmpty(response.results);
    }

    @Override
    public RankedItemFilter<ApiResponse<Res, EntityList>> createObserver() {
        return new ItemCountLimiter<>();
    }

    @Override
    public final GraphQlEndpointConfig2 createRequest(A arguments) {
        GraphQlEndpointConfigBuilder builder = new GraphQlEndpointConfigBuilder();
        buildRequest(builder, arguments);
        return builder.build();
    }

    public abstract void buildRequest(GraphQlEndpointConfigBuilder builder, A arguments);
}
