// Stand-in for Material components (com.google.android.material:material): MaterialColors, a colour that the theme must give.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public final class MaterialColors {
    private MaterialColors() {
    }

    /** The theme's colour for the attribute; a theme that gives none is an error of the component named. */
    public static int getColor(Context context, int colorAttributeResId, String errorMessageComponent) {
        TypedValue value = MaterialAttributes.resolve(context, colorAttributeResId);
        if (value == null) {
            throw new IllegalArgumentException(errorMessageComponent + " requires a value for the "
                    + context.getResources().getResourceName(colorAttributeResId) + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
