/*
 * Maps the type names User and UserUnavailable to parsers that read the JSON object into a
 * TwitterUser or a UserUnavailable, and hands that map to JsonTypeAdapter; the map is built once
 * and shared by every instance.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

/**
 * Picks the parser for a user result by its type name.
 */
public class UserResultAdapter extends JsonTypeAdapter<TwitterRequest> {
    private static final JsonParsersMap<TwitterRequest> TYPE_MAPPER =
            new JsonParsersMap.Builder<TwitterRequest>()
                    .register("User", UserResultAdapter::parseUser)
                    .register("UserUnavailable", UserResultAdapter::parseUserUnavailable)
                    .build();

    private static TwitterRequest parseUser(JsonParser jsonParser) {
        TwitterUser user = JsonParser2.parseObject(jsonParser, TwitterUser.class);
        return user;
    }

    private static TwitterRequest parseUserUnavailable(JsonParser jsonParser) {
        return JsonParser2.parseObject(jsonParser, UserUnavailable.class);
    }

    public UserResultAdapter() {
        super(TYPE_MAPPER);
    }
}
