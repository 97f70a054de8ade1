/*
 * Picks the title string for a failed navigation result: a dismiss title, the result's own name,
 * or a default title from resources.
 */
package com.twitter.onboarding.ocf;

import android.content.res.Resources;

import unnamed.CommonStrings;

public class FlowTitleResolver {
    private final Resources resources;

    public FlowTitleResolver(Resources resources2) {
        this.resources = resources2;
    }

    /**
     * DismissResult is tested before NamedResult, and every other result type falls back to
     * default_title.
     */
    public String resolveTitle(Navigator.Result result) {
        if (result instanceof Navigator.DismissResult) {
            return this.resources.getString(CommonStrings.dismiss_title);
        }
        if (result instanceof Navigator.NamedResult) {
            return ((Navigator.NamedResult) result).name;
        }
        return this.resources.getString(CommonStrings.default_title);
    }
}
