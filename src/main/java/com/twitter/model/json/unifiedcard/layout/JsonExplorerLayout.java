/*
 * Holds a parsed explorer layout and builds an ExplorerLayout from it, with the component groups
 * becoming the builder's slides.
 */
package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.AbstractBuilderProvider;
import unnamed.Component;
import unnamed.ExplorerLayout;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonExplorerLayout extends AbstractBuilderProvider<ExplorerLayout> {

    /* not used */
    @JsonField public List<List<String>> slides;

    @JsonField public List<List<Component>> components;

    /**
     * The string slides list is not passed to the builder; a null components value goes through as
     * null.
     */
    @Override
    public ExplorerLayout.Builder createBuilder() {
        return new ExplorerLayout.Builder()
                .setSlides(components);
    }
}
