package com.twitter.aeromod.av.monetization.di.view;

import android.app.Activity;
import android.view.LayoutInflater;

import com.twitter.aeromod.av.monetization.MonetizationCategoryAdapter;
import com.twitter.aeromod.av.monetization.MonetizationCategoryListController;
import com.twitter.aeromod.av.monetization.MonetizationCategorySelectorArgs;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComposeResult;
import unnamed.Event;
import unnamed.GraphAnnotation;
import unnamed.ItemHost;
import unnamed.ItemList4;
import unnamed.ItemListViewDelegate;
import unnamed.MonetizationCategory;
import unnamed.MonetizationCategoryHelper;
import unnamed.ViewLifecycle2;

/**
 * The category picker's view graph: its content is the list of categories, with the activity as the
 * listener of their selection.
 */
@GraphAnnotation
public interface MonetizationCategorySelectorViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {

    interface ListModule {
        default ItemHost provideContent(MonetizationCategoryListController controller) {
            return () -> ComposeResult.fromView(controller.getContentView());
        }

        /**
         * No file gives the IAB vertical and sub-vertical lists, so both are the categories that the picker
         * is handed (the ids of its arguments, each named by its id).
         */
        default MonetizationCategoryListController provideListController(ViewLifecycle2 lifecycle, Activity activity,
                MonetizationCategorySelectorArgs args) {
            List<MonetizationCategory> handed = new ArrayList<>();
            for (int id : args.getSelectedCategories()) {
                handed.add(new MonetizationCategory(id, String.valueOf(id)));
            }
            Single<ItemList4<MonetizationCategory>> categories = Single.just(new Event<>(handed));
            return new MonetizationCategoryListController(lifecycle, LayoutInflater.from(activity),
                    new ItemListViewDelegate.RetryEvents() { }, categories, categories, args,
                    (MonetizationCategoryAdapter.CategorySelectionListener) activity, new MonetizationCategoryHelper());
        }
    }
}
