package unnamed;

/**
 * A player event about one media item: it holds the item (null where an event concerns none), and
 * each kind of event adds its own values.
 */
public class BaseSubgraphRouter {

    public final ParcelableItem2 payload;

    public BaseSubgraphRouter(ParcelableItem2 payload) {
        this.payload = payload;
    }
}
