/*
 * Holds a parsed swipeable layout and builds a SwipeableLayout from it, taking the component
 * slides from "slides" when they were given and otherwise deriving them from full_slides.
 */
package com.twitter.model.json.unifiedcard.layout;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.AbstractBuilderProvider;
import unnamed.CollectionUtils;
import unnamed.Component;
import unnamed.ComponentLayout;
import unnamed.SwipeableLayout;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonSwipeableLayout extends AbstractBuilderProvider<SwipeableLayout> {

    /* not used */
    @JsonField public List<List<String>> slides;

    @JsonField(name = "slides", typeConverter = ComponentSlidesUnionConverter.class)
    public List<List<Component>> componentSlides;

    @JsonField(name = "full_slides")
    public List<ComponentLayout> fullSlides;

    @Override
    public SwipeableLayout.SwipeableLayoutBuilder createBuilder() {
        // When no component slides were parsed, each full slide is flattened with toComponents
        // into one slide, in order, so fullSlides must be set in that case. The result is stored
        // back in componentSlides, so a later call reuses it instead of rebuilding it.
        if (componentSlides == null) {
            componentSlides = CollectionUtils.newArrayList();
            for (ComponentLayout layout : fullSlides) {
                componentSlides.add(layout.toComponents());
            }
        }

        return new SwipeableLayout.SwipeableLayoutBuilder()
                .setComponentSlides(componentSlides);
    }
}
