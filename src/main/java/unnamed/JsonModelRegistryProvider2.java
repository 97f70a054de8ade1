/*
 * Object subgraph that exposes a JSON model registry to whatever depends on it.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;

public interface JsonModelRegistryProvider2 extends ObjectSubgraph {
    JsonModelRegistry getJsonModelRegistry();
}
