/*
 * Routes a notification request to a per-type handler. It reads the routing metadata and type name
 * from the request, turns the metadata category into a numeric type, builds RoutingInfo from both
 * and delegates to the handler registered under that number. Intent callbacks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import java.util.Locale;
import java.util.Map;

public class TypeRoutingHandler implements IntentHandler {

    private final Map<Integer, NotificationTypeHandler> handlers;

    public TypeRoutingHandler(Map<Integer, NotificationTypeHandler> handlers) {
        this.handlers = handlers;
    }

    @Override
    public void onIntent(Bundle intentExtras, UserIdentifier receiverId, Intent intent) { }

    @Override
    public NotificationResult.Builder handle(NotificationRequest request, NotificationInfo notificationInfo) {
        final RoutingMetadata metadata = (RoutingMetadata) ObjectUtils.cast(((PayloadHolder) request.get(NotificationRequest.METADATA)).getPayload());
        final String type = (String) request.get(NotificationRequest.TYPE);
        // Lowercases with Locale.US so the category name maps the same way under every device
        // locale.
        final int notificationType = RoutingInfo.typeFromName(((NotificationCategory) metadata.get(RoutingMetadata.CATEGORY)).name().toLowerCase(Locale.US));

        final RoutingInfo routingInfo = new RoutingInfo.Builder()
                .setTypeName(type)
                .setTypeId(notificationType)
                .build();

        // A type with no entry in the map makes get return null, and this call then throws
        // NullPointerException.
        return handlers.get(notificationType).handle(notificationInfo , routingInfo);
    }
}
