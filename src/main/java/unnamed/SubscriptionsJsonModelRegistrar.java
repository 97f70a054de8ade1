/*
 * Registers three JSON parsers with the model registry binder, pairing SubscriptionProductFeature,
 * SubscriptionProductFeatures and UndoTweetResponse with their Json model classes; each
 * registration passes null as the third argument.
 */
package unnamed;

import com.twitter.model.json.common.JsonModelRegistry;
import com.twitter.subscriptions.features.json.JsonFeature;
import com.twitter.subscriptions.features.json.JsonSubscriptionProductFeaturesForClient;
import com.twitter.subscriptions.features.json.JsonUndoTweetResponse;

public final class SubscriptionsJsonModelRegistrar implements JsonModelRegistry.Registrar {
    @Override
    public void register(JsonModelRegistry.Binder binder) {
        binder.registerParser(SubscriptionProductFeature.class, JsonFeature.class, null);
        binder.registerParser(SubscriptionProductFeatures.class, JsonSubscriptionProductFeaturesForClient.class, null);
        binder.registerParser(UndoTweetResponse.class, JsonUndoTweetResponse.class, null);
    }
}
