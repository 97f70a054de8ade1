package unnamed;

/**
 * A page's GraphQL query, as the page's query provider hands it to the page's timeline request
 * ({@link ParamsRequest}: the query's key, its variables and the path of the page in the response).
 */
public interface ServiceHandle {
}
