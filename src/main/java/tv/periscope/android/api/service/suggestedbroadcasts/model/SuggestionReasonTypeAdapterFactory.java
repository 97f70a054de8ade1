/*
 * Exposes a JSON adapter factory through the static create(), which returns a concrete subclass
 * whose create(Gson, TypeToken) supplies the TypeAdapter for a requested type.
 */
package tv.periscope.android.api.service.suggestedbroadcasts.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import unnamed.JsonAdapterFactory;

public abstract class SuggestionReasonTypeAdapterFactory implements JsonAdapterFactory {

    public static JsonAdapterFactory create() {
        return new AutoValueGson_SuggestionReasonTypeAdapterFactory();
    }

    @Override
    public abstract <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
