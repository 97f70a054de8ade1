/*
 * Converts the data payload of a notification event between JSON and its immutable model: a user
 * count, two user lists, a broadcast, moderator channels and message bodies. write passes all six
 * names to the writer in a fixed order, using nullValue for absent object values. read accepts the
 * keys in any order, skips unknown ones and builds the model once the object ends. Delegate
 * adapters for boxed longs, user lists, broadcasts, channel lists and string lists come from the
 * shared Gson on first use and are cached in volatile fields, and one user-list adapter serves
 * both user fields.
 */
package tv.periscope.android.api.service.notifications.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import tv.periscope.android.api.PsBroadcast;
import tv.periscope.android.api.PsUser;

import unnamed.JsonStreamReader;
import unnamed.JsonStreamWriter;
import unnamed.JsonTokenKind;

final class AutoValue_NotificationEventDataJSONModel extends $AutoValue_NotificationEventDataJSONModel {

    /**
     * userCount is a primitive, so it can never be null. The read path passes null for any of the
     * five reference fields that is missing from the JSON.
     */
    AutoValue_NotificationEventDataJSONModel(long userCount, List<PsUser> users,
            List<PsUser> lowRelevanceUsers, PsBroadcast broadcast,
            List<ModeratorChannelItemModel> moderatorChannels, List<String> messageBodies) {
        super(userCount, users, lowRelevanceUsers, broadcast, moderatorChannels, messageBodies);
    }

    static final class GsonTypeAdapter extends TypeAdapter<NotificationEventDataJSONModel> {
        private final Gson gson;
        /**
         * A boxed adapter is used because getAdapter works on classes: writing userCount autoboxes
         * the primitive, and reading it unboxes the result.
         */
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * One List<PsUser> adapter is shared by hydrated_users and hydrated_low_relevance_users,
         * since both hold the same element type.
         */
        private volatile TypeAdapter<List<PsUser>> psUserListAdapter;
        private volatile TypeAdapter<PsBroadcast> broadcastAdapter;
        private volatile TypeAdapter<List<ModeratorChannelItemModel>> moderatorChannelsAdapter;
        private volatile TypeAdapter<List<String>> stringListAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonStreamWriter jsonWriter, NotificationEventDataJSONModel object) throws IOException {
            // A null model is written as a bare JSON null, which the check at the top of read
            // turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("user_count");
            // user_count has no null branch. The primitive is boxed and always written, so a model
            // whose count is zero still emits a user_count value of 0.
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, object.userCount());
            jsonWriter.name("hydrated_users");
            if (object.users() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PsUser>> psUserListAdapter = this.psUserListAdapter;
                if (psUserListAdapter == null) {
                    psUserListAdapter = (TypeAdapter<List<PsUser>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, PsUser.class));
                    this.psUserListAdapter = psUserListAdapter;
                }
                psUserListAdapter.write(jsonWriter, object.users());
            }
            // Reuses the adapter cached while writing hydrated_users. If users was null, this is
            // the first list written, and the adapter is fetched and cached here instead.
            jsonWriter.name("hydrated_low_relevance_users");
            if (object.lowRelevanceUsers() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PsUser>> psUserListAdapter = this.psUserListAdapter;
                if (psUserListAdapter == null) {
                    psUserListAdapter = (TypeAdapter<List<PsUser>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, PsUser.class));
                    this.psUserListAdapter = psUserListAdapter;
                }
                psUserListAdapter.write(jsonWriter, object.lowRelevanceUsers());
            }
            // The broadcast is a single object, so its adapter is fetched by class, with no type
            // token and no unchecked cast.
            jsonWriter.name("hydrated_broadcast");
            if (object.broadcast() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PsBroadcast> broadcastAdapter = this.broadcastAdapter;
                if (broadcastAdapter == null) {
                    broadcastAdapter = this.gson.getAdapter(PsBroadcast.class);
                    this.broadcastAdapter = broadcastAdapter;
                }
                broadcastAdapter.write(jsonWriter, object.broadcast());
            }
            jsonWriter.name("moderator_channels");
            if (object.moderatorChannels() == null) {
                jsonWriter.nullValue();
            } else {
                // The element type must be given through getParameterized so that each channel
                // item goes through ModeratorChannelItemModel's adapter.
                TypeAdapter<List<ModeratorChannelItemModel>> moderatorChannelsAdapter = this.moderatorChannelsAdapter;
                if (moderatorChannelsAdapter == null) {
                    moderatorChannelsAdapter = (TypeAdapter<List<ModeratorChannelItemModel>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, ModeratorChannelItemModel.class));
                    this.moderatorChannelsAdapter = moderatorChannelsAdapter;
                }
                moderatorChannelsAdapter.write(jsonWriter, object.moderatorChannels());
            }
            // Message bodies go through a List<String> adapter, so each element is written as a
            // JSON string.
            jsonWriter.name("message_bodies");
            if (object.messageBodies() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    stringListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, String.class));
                    this.stringListAdapter = stringListAdapter;
                }
                stringListAdapter.write(jsonWriter, object.messageBodies());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public NotificationEventDataJSONModel read(JsonStreamReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and returns a null model, instead of
            // failing at beginObject.
            if (jsonReader.peek() == JsonTokenKind.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // userCount starts at 0, so a missing or null user_count gives 0, while the other
            // fields default to null.
            long userCount = 0L;
            List<PsUser> users = null;
            List<PsUser> lowRelevanceUsers = null;
            PsBroadcast broadcast = null;
            List<ModeratorChannelItemModel> moderatorChannels = null;
            List<String> messageBodies = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here before the switch. This also keeps a null
                // user_count from being unboxed into the primitive.
                if (jsonReader.peek() == JsonTokenKind.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Each case overwrites its local, so a key that is repeated in the input keeps
                    // its last value.
                    switch (_name) {
                        case "user_count":
                            TypeAdapter<Long> longAdapter = this.longAdapter;
                            if (longAdapter == null) {
                                longAdapter = this.gson.getAdapter(Long.class);
                                this.longAdapter = longAdapter;
                            }
                            userCount = longAdapter.read(jsonReader);
                            break;
                        case "hydrated_users":
                            TypeAdapter<List<PsUser>> psUserListAdapter = this.psUserListAdapter;
                            // On the read path, the shared user-list adapter is cached by
                            // whichever of the two user keys arrives first.
                            if (psUserListAdapter == null) {
                                psUserListAdapter = (TypeAdapter<List<PsUser>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, PsUser.class));
                                this.psUserListAdapter = psUserListAdapter;
                            }
                            users = psUserListAdapter.read(jsonReader);
                            break;
                        case "hydrated_low_relevance_users":
                            // A second local name is needed because all cases of a switch share
                            // one scope. It still reads and fills the same shared
                            // psUserListAdapter field.
                            TypeAdapter<List<PsUser>> psUserListAdapter2 = this.psUserListAdapter;
                            if (psUserListAdapter2 == null) {
                                psUserListAdapter2 = (TypeAdapter<List<PsUser>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, PsUser.class));
                                this.psUserListAdapter = psUserListAdapter2;
                            }
                            lowRelevanceUsers = psUserListAdapter2.read(jsonReader);
                            break;
                        case "hydrated_broadcast":
                            TypeAdapter<PsBroadcast> broadcastAdapter = this.broadcastAdapter;
                            if (broadcastAdapter == null) {
                                broadcastAdapter = this.gson.getAdapter(PsBroadcast.class);
                                this.broadcastAdapter = broadcastAdapter;
                            }
                            broadcast = broadcastAdapter.read(jsonReader);
                            break;
                        case "moderator_channels":
                            TypeAdapter<List<ModeratorChannelItemModel>> moderatorChannelsAdapter = this.moderatorChannelsAdapter;
                            if (moderatorChannelsAdapter == null) {
                                moderatorChannelsAdapter = (TypeAdapter<List<ModeratorChannelItemModel>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, ModeratorChannelItemModel.class));
                                this.moderatorChannelsAdapter = moderatorChannelsAdapter;
                            }
                            moderatorChannels = moderatorChannelsAdapter.read(jsonReader);
                            break;
                        case "message_bodies":
                            TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                            if (stringListAdapter == null) {
                                stringListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, String.class));
                                this.stringListAdapter = stringListAdapter;
                            }
                            messageBodies = stringListAdapter.read(jsonReader);
                            break;
                        default:
                            // Keys outside the six handled here are skipped whole, for example a
                            // nested object under an unrecognised name.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Built only after endObject, from whatever was seen. For
            // {"user_count":3,"message_bodies":["hi"]}, the result has userCount 3 and
            // messageBodies ["hi"], with users, lowRelevanceUsers, broadcast and moderatorChannels
            // all null.
            return new AutoValue_NotificationEventDataJSONModel(userCount, users, lowRelevanceUsers,
                    broadcast, moderatorChannels, messageBodies);
        }

        @Override
        public String toString() {
            // Returns a fixed label naming the model, the same for every instance.
            return "TypeAdapter(" + "NotificationEventDataJSONModel" + ")";
        }
    }
}
