/*
 * Converts a page of notification events, an events list plus a cursor string, between JSON and
 * the immutable model. write sends both names to the writer in a fixed order, using nullValue for
 * absent values. read accepts the keys in any order, treats a JSON null the same as a missing key
 * and skips unknown keys. Element adapters are fetched from the shared Gson on first use and
 * cached in the adapter instance.
 */
package tv.periscope.android.api.service.notifications.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import unnamed.JsonStreamReader;
import unnamed.JsonStreamWriter;
import unnamed.JsonTokenKind;

final class AutoValue_NotificationEventCollectionJSONModel extends $AutoValue_NotificationEventCollectionJSONModel {

    AutoValue_NotificationEventCollectionJSONModel(List<NotificationEventJSONModel> events, String cursor) {
        super(events, cursor);
    }

    /**
     * Gson adapter for the model. It holds no per-call state other than the lazily cached delegate
     * adapters, so one instance can serve repeated reads and writes.
     */
    static final class GsonTypeAdapter extends TypeAdapter<NotificationEventCollectionJSONModel> {
        private final Gson gson;
        /**
         * Volatile so that an adapter cached by one thread is visible to other threads; a race
         * between threads only causes a repeated lookup from gson.
         */
        private volatile TypeAdapter<List<NotificationEventJSONModel>> eventsAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonStreamWriter jsonWriter, NotificationEventCollectionJSONModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("events");
            // A null list is passed to the writer as nullValue after its name, rather than the
            // name being skipped.
            if (object.events() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<NotificationEventJSONModel>> eventsAdapter = this.eventsAdapter;
                if (eventsAdapter == null) {
                    // getParameterized keeps the element type, so Gson's list adapter handles each
                    // element with NotificationEventJSONModel's adapter instead of seeing a raw
                    // List.
                    eventsAdapter = (TypeAdapter<List<NotificationEventJSONModel>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, NotificationEventJSONModel.class));
                    this.eventsAdapter = eventsAdapter;
                }
                eventsAdapter.write(jsonWriter, object.events());
            }
            jsonWriter.name("cursor");
            if (object.cursor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.cursor());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public NotificationEventCollectionJSONModel read(JsonStreamReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonTokenKind.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<NotificationEventJSONModel> events = null;
            String cursor = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed here and leaves the field at its null
                // default, so {"cursor": null} reads the same as a body with no "cursor" key.
                if (jsonReader.peek() == JsonTokenKind.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "events":
                            TypeAdapter<List<NotificationEventJSONModel>> eventsAdapter = this.eventsAdapter;
                            if (eventsAdapter == null) {
                                eventsAdapter = (TypeAdapter<List<NotificationEventJSONModel>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, NotificationEventJSONModel.class));
                                this.eventsAdapter = eventsAdapter;
                            }
                            events = eventsAdapter.read(jsonReader);
                            break;
                        case "cursor":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            cursor = stringAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown keys are skipped together with their whole value, which
                            // leaves the reader positioned at the next name.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Fields absent from the input stay null. For example, {"events": []} yields an empty
            // events list and a null cursor.
            return new AutoValue_NotificationEventCollectionJSONModel(events, cursor);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "NotificationEventCollectionJSONModel" + ")";
        }
    }
}
