/*
 * View graph for Twitter lists that exposes an untyped list provider wrapped in Lazy.
 */
package com.twitter.app.legacy.list.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.Lazy;

@GraphAnnotation
public interface TwitterListViewObjectGraph extends ViewObjectGraph {

    Lazy<Object> getListProvider();
}
