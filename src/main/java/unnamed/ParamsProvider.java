/*
 * Contract for something that exposes a name and a map of parameters.
 */
package unnamed;

import java.util.Map;

public interface ParamsProvider {

    Map<String, Object> getParams();

    String getName();
}
