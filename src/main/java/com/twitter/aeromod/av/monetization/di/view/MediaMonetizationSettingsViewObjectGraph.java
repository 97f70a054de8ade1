package com.twitter.aeromod.av.monetization.di.view;

import com.twitter.aeromod.av.monetization.MonetizationCategoryRow;
import com.twitter.aeromod.av.monetization.MonetizationCategorySelectorArgs;
import com.twitter.aeromod.av.monetization.MonetizationCategorySelectorResult;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.AsyncResultHandler;
import unnamed.ComposeResult;
import unnamed.GraphAnnotation;
import unnamed.ItemHost;
import unnamed.MonetizationViewFactory;
import unnamed.Navigator;

/**
 * The media monetization settings' view graph: its content is the settings row, which the graph makes
 * with the activity as its listener and the category picker as its launcher.
 */
@GraphAnnotation
public interface MediaMonetizationSettingsViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {

    interface RowModule {
        default ItemHost provideContent(MonetizationCategoryRow row) {
            return () -> ComposeResult.fromView(row.getContentView());
        }

        default MonetizationCategoryRow.RowChangeListener provideRowChangeListener(androidx.fragment.app.FragmentActivity activity) {
            return MonetizationViewFactory.provide(activity);
        }

        default AsyncResultHandler<MonetizationCategorySelectorArgs, MonetizationCategorySelectorResult> provideSelectorLauncher(
                Navigator<?> navigator) {
            return navigator.createResultHandler(MonetizationCategorySelectorResult.class);
        }
    }
}
