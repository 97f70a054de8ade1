/*
 * Notification filters view graph; on top of the common view graph it exposes one
 * FilterViewComponent accessor.
 */
package com.twitter.notifications.settings.di.filters;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.FilterViewComponent;
import unnamed.GraphAnnotation;

@GraphAnnotation
public interface NotificationFiltersViewObjectGraph extends ViewObjectGraph {
    FilterViewComponent getFilterViewComponent();
}
