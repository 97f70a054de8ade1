/*
 * Looks up a Broadcast by key in the store and emits it once, wrapped so that a missing entry
 * becomes an empty optional.
 */
package unnamed;

public class PageDataSource implements DataSource {

    private final KeyValueStore2 graph;

    public PageDataSource(KeyValueStore2 graph) {
        this.graph = graph;
    }

    @Override
    public io.reactivex.Observable<NullableOptional<Broadcast>> fetchPage(String key) {
        Broadcast result = (Broadcast) graph.get(key);
        return io.reactivex.Observable.just(NullableOptional.ofNullable(result));
    }
}
