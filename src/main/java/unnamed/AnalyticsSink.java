/*
 * Receives one analytics event with its category, action, attributes and timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsSink  {
    public void logEvent(String category, String action, Bundle attributes, long timestamp);
}
