/*
 * Supplies Gson with a type adapter for each of ten notification, connected-account and
 * suggested-broadcast JSON models, chosen by testing the requested raw type against each model
 * class in a fixed order. A non-null result ends Gson's search for that type, and the null at the
 * end lets Gson go on to its other registered factories.
 */
package tv.periscope.android.api.service.notifications.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import tv.periscope.android.api.service.connectedaccounts.model.ConnectedAccountsJSONModel;
import tv.periscope.android.api.service.connectedaccounts.model.ConnectedAccountsListJSONModel;
import tv.periscope.android.api.service.suggestedbroadcasts.model.SuggestedBroadcastsJSONModel;
import tv.periscope.android.api.service.suggestedbroadcasts.model.SuggestionReasonJSONModel;

final class AutoValueGson_NotificationEventDataTypeAdapterFactory extends NotificationEventDataTypeAdapterFactory {

    /**
     * Gson calls this when it needs an adapter for a type. The unchecked cast on each return is
     * backed by the assignability test just before it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses, so a request for a generated implementation
        // class gets the same adapter as the abstract model it extends.
        if (ConnectedAccountsJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ConnectedAccountsJSONModel.typeAdapter(gson);
        }
        if (ConnectedAccountsListJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ConnectedAccountsListJSONModel.typeAdapter(gson);
        }
        if (NotificationEventCollectionJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationEventCollectionJSONModel.typeAdapter(gson);
        }
        if (NotificationEventDataJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationEventDataJSONModel.typeAdapter(gson);
        }
        if (NotificationEventDetailJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationEventDetailJSONModel.typeAdapter(gson);
        }
        if (NotificationEventJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationEventJSONModel.typeAdapter(gson);
        }
        if (NotificationIndicatorJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NotificationIndicatorJSONModel.typeAdapter(gson);
        }
        if (SuggestedBroadcastsJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SuggestedBroadcastsJSONModel.typeAdapter(gson);
        }
        if (SuggestionReasonJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SuggestionReasonJSONModel.typeAdapter(gson);
        }
        if (UnreadNotificationsCountJSONModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UnreadNotificationsCountJSONModel.typeAdapter(gson);
        }
        // Types outside this set, such as String or List, fall through here so that Gson can pick
        // a built-in adapter.
        return null;
    }
}
