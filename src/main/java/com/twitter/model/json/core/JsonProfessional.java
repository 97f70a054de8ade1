/*
 * Holds parsed professional data and builds a Professional from it, filling defaults when the
 * categories or the eligibility are missing.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.ActionList;
import unnamed.MapChecks;
import unnamed.NotificationUserModelBase;
import unnamed.Professional;
import unnamed.ProfessionalQuickPromoteEligibility;
import unnamed.ProfessionalType;
import unnamed.EligibilityReason;
import unnamed.UnknownTabType;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonProfessional extends NotificationUserModelBase<Professional> {
    @JsonField
    public JsonProfessionalCategory[] categories;

    @JsonField(typeConverter = UnknownTabType.class)
    public ProfessionalType professionalType = ProfessionalType.UNKNOWN;

    @JsonField
    public JsonProfessionalQuickPromoteEligibility quickPromoteEligibility;

    @Override
    public Professional build() {
        if (professionalType == ProfessionalType.UNKNOWN) {
            // An unknown professional type yields no model at all
            return null;
        }

        Professional.ProfessionalBuilder builder = new Professional.ProfessionalBuilder()
                .setProfessionalType(professionalType);

        // When the array is null, or MapChecks.isEmpty reports it empty, an empty list is set, so
        // the category list is never left unset.
        if (categories == null || MapChecks.isEmpty(categories)) {
            builder.setCategoryList(ActionList.emptyList());
        } else {
            ActionList categoriesList = ActionList.newBuilder();
            // Categories are built in array order. Each build result is added as returned,
            // including the null that JsonProfessionalCategory.build gives for a category with a
            // null or empty name.
            for (JsonProfessionalCategory category : categories) {
                categoriesList.add(category.build());
            }
            builder.setCategoryList((List) categoriesList.build());
        }

        if (quickPromoteEligibility == null) {
            // Fall back to a default eligibility when none was given
            builder.setQuickPromoteEligibility(new ProfessionalQuickPromoteEligibility(false, EligibilityReason.Unknown));
        } else {
            // The nested eligibility model's own build supplies the value when JSON provided one.
            builder.setQuickPromoteEligibility(quickPromoteEligibility.build());
        }

        return builder.build();
    }
}
