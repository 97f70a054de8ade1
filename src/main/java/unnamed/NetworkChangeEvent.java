/*
 * Wraps a network forecast change for logging; toString states the previous and the current
 * forecast in one sentence.
 */
package unnamed;

import com.twitter.util.forecaster.NetworkForecastChangedEvent;

public class NetworkChangeEvent implements LoggableEvent {

    public final NetworkForecastChangedEvent event;

    public NetworkChangeEvent(NetworkForecastChangedEvent event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return "Network condition changed from " + event.previousForecast
                + " to " + event.currentForecast;
    }
}
