/*
 * Host contract that hands out a data stream of stream items.
 */
package unnamed;

public interface ItemStreamProvider extends BaseHost {

    DataStream<StreamItem> getItemStream();
}
