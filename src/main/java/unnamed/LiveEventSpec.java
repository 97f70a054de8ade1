/*
 * Holder for a broadcast id, a live event configuration and a title, exposed as public final
 * fields that the constructor sets once.
 */
package unnamed;

import com.twitter.model.liveevent.LiveEventConfiguration;

public class LiveEventSpec implements LiveEventParams {
    public final String broadcastId;
    public final LiveEventConfiguration configuration;
    public final String title;

    public LiveEventSpec(String broadcastId, LiveEventConfiguration configuration, String title) {
        this.broadcastId = broadcastId;
        this.title = title;
        this.configuration = configuration;
    }
}
