/*
 * Parsed vertical stack layout whose "components" key is read through
 * ListOfComponentUnionConverter and passed unchanged into a ComponentLayout builder.
 */
package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.AbstractBuilderProvider;
import unnamed.Component;
import unnamed.ComponentLayout;
import unnamed.ListOfComponentUnionConverter;

/**
 * A layout that holds only a list of components.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonVerticalStackLayout extends AbstractBuilderProvider<ComponentLayout> {

    @JsonField(name = "components", typeConverter = ListOfComponentUnionConverter.class)
    public List<Component> components;

    @Override
    public ComponentLayout.ComponentLayoutBuilder createBuilder() {
        // The list goes in as parsed, so a missing "components" key gives the builder null.
        return new ComponentLayout.ComponentLayoutBuilder()
               .setComponents(components);
    }
}
