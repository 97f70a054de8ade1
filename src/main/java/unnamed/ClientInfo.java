/*
 * Read-only client description: type, name, URL, token and string parameters.
 */
package unnamed;

import java.util.Map;

public interface ClientInfo {
    int getType();

    String getName();

    String getUrl();

    String getToken();

    Map<String, String> getParams();
}
