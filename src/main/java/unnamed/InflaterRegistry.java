/*
 * Host interface exposing a map from string keys to custom-tag view factories.
 */
package unnamed;

import com.twitter.ui.common.core.CustomTagViewInflater;

import java.util.Map;

public interface InflaterRegistry extends BaseHost {
    Map<String, CustomTagViewInflater.ViewFactory> getInflaters();
}
