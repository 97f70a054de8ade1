/*
 * Holds one parsed professional category and builds a ProfessionalCategory from it.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.ProfessionalCategory;
import unnamed.StringUtilsKt;

@JsonObject
public class JsonProfessionalCategory extends NotificationUserModelBase<ProfessionalCategory> {
    @JsonField
    public String name;

    @JsonField
    public Integer id;

    @JsonField
    public Boolean display;

    /**
     * Returns null when name is null or empty. A missing display counts as shown: null or true
     * gives true, and only an explicit false gives false. id passes through and may be null.
     */
    @Override
    public ProfessionalCategory build() {
        if (StringUtilsKt.isNullOrEmpty(name)) {
            return null;
        }

        return new ProfessionalCategory.Builder()
                .setName(name)
                .setId(id)
                .setDisplay(display == null || display)
                .build();
    }
}
