/*
 * Fixes GenericHandler's four type arguments for LiveEventConfiguration handling and adds no
 * members.
 */
package unnamed;

import com.twitter.model.liveevent.LiveEventConfiguration;

public interface LiveEventConfigHandler extends
        GenericHandler<LiveEventConfiguration, HandlerInput,
                TopicsEntity, HandlerOutput> {
}
