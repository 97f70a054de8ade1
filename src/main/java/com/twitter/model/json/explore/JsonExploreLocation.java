package com.twitter.model.json.explore;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ConnectionConfig;
import unnamed.StringUtilsKt;

/**
 * JSON representation of an explore location: its name (the title shown) and its country (the subtitle),
 * under the keys of the app's other location model.
 */
@JsonObject
public class JsonExploreLocation {

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "country")
    public String country;

    public ConnectionConfig toModelObject() {
        // A location with no country (a whole region) keeps its name as the subtitle that the model wants.
        return new ConnectionConfig.Builder().setTitle(name).setSubtitle(StringUtilsKt.isNotEmpty(country) ? country : name).build();
    }
}
