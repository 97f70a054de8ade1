/*
 * Collects pipeline items and a stream-to-node map through a builder. build hands the builder's
 * own list and map to the new config without copying, so further builder calls also change configs
 * already built. Each collection is created lazily on first use, so a config built before any
 * addItem or putEntry returns null from the matching getter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PipelineConfig {

    private final List<PipelineStream.Item> items;
    private final Map<PipelineStream, PipelineNode> entries;

    private PipelineConfig(Builder builder) {
        this.entries = builder.entryMap;
        this.items = builder.itemList;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<PipelineStream, PipelineNode> getEntries() {
        return entries;
    }

    public List<PipelineStream.Item> getItems() {
        return items;
    }

    public static class Builder {

        private Map<PipelineStream, PipelineNode> entryMap;
        private List<PipelineStream.Item> itemList;

        public Builder addItem(PipelineStream stream, PipelineStream.Item item, PipelineNode node) {
            if (itemList == null) {
                itemList = new ArrayList<>();
            }

            itemList.add(item);

            // addItem also records the node for the stream, so a second item for the same stream
            // keeps both items in the list but replaces the earlier node.
            putEntry(stream, node);
            return this;
        }

        public PipelineConfig build() {
            return new PipelineConfig(this);
        }

        public Builder putEntry(PipelineStream stream, PipelineNode node) {
            if (entryMap == null) {
                entryMap = new HashMap<>();
            }
            // HashMap.put overwrites any node already mapped to an equal stream.
            entryMap.put(stream, node);
            return this;
        }
    }
}
