package unnamed;

public class PageDataSource implements DataSource {

    private final KeyValueStore2 graph;

    public PageDataSource(KeyValueStore2 graph) {
        this.graph = graph;
    }

    @Override
    public io.reactivex.a<NullableOptional<Broadcast>> fetchPage(String key) {
        Broadcast result = (Broadcast) graph.get(key);
        return io.reactivex.a.just(NullableOptional.ofNullable(result));
    }
}
