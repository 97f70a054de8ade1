/*
 * Drives the category selection list. It wires a MonetizationCategoryAdapter, picks one of two
 * category sources by category type, and feeds the loaded list into the view. The subscription is
 * held in a CompositeDisposable and disposed when the view lifecycle is destroyed.
 */
package com.twitter.aeromod.av.monetization;

import android.view.LayoutInflater;

import io.reactivex.Single;
import unnamed.ItemList4;
import unnamed.ItemListViewDelegate;
import unnamed.MonetizationCategory;
import unnamed.MonetizationCategoryHelper;
import unnamed.ViewLifecycle2;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class MonetizationCategoryListController
    extends ItemListViewDelegate<MonetizationCategory, MonetizationCategorySelectorListItemView> {

    final CompositeDisposable subscription;

    public MonetizationCategoryListController(ViewLifecycle2 lifecycle,
                                              LayoutInflater layoutInflater,
                                              ItemListViewDelegate.RetryEvents retryingEventStream,
                                              Single<ItemList4<MonetizationCategory>> iab_vertical,
                                              Single<ItemList4<MonetizationCategory>> iab_subvertical,
                                              MonetizationCategorySelectorArgs args,
                                              MonetizationCategoryAdapter.CategorySelectionListener listener,
                                              MonetizationCategoryHelper monetizationCategoryHelper) {
        // Builds the adapter from the args' current selection and maximum, then delegates to the
        // constructor that accepts a ready adapter.
        this(lifecycle,
            layoutInflater,
            retryingEventStream,
            iab_vertical,
            iab_subvertical,
            new MonetizationCategoryAdapter(
                layoutInflater,
                args.getSelectedCategories(),
                args.getMaxAllowedCategories(),
                listener),
            monetizationCategoryHelper,
            args.getCategoryType());

    }

    MonetizationCategoryListController(
        ViewLifecycle2 lifecycle,
        LayoutInflater layoutInflater,
        ItemListViewDelegate.RetryEvents retryingEventStream,
        Single<ItemList4<MonetizationCategory>> iab_vertical,
        Single<ItemList4<MonetizationCategory>> iab_subvertical,
        MonetizationCategoryAdapter adapter,
        MonetizationCategoryHelper monetizationCategoryHelper,
        int categoryType) {
        super(lifecycle, layoutInflater, retryingEventStream);
        this.subscription = new CompositeDisposable();

        setAdapter(adapter);

        // The category type is stored on the helper before either list source is subscribed.
        monetizationCategoryHelper.setCategoryType(categoryType);

        Disposable disposable;
        // Type 1 uses the subvertical list and raises the selection cap to the list size, so 40
        // items allow all 40 to be checked. Any other type uses the vertical list and keeps the
        // cap taken from args.
        if (categoryType == 1) {
            disposable = iab_subvertical.subscribe((list) -> {
                applyListUpdate(adapter, list);
            });
        } else {
            disposable = iab_vertical.subscribe(this::setItems);
        }
        subscription.add(disposable);
    }

    private void applyListUpdate(
        MonetizationCategoryAdapter adapter, ItemList4<MonetizationCategory> list) throws Exception {
        setItems(list);
        adapter.setMaxSelectable(list.getSize());
    }

    @Override
    protected void onDestroyed() {
        super.onDestroyed();
        // Disposing stops a pending Single from delivering items into a destroyed view.
        subscription.dispose();
    }
}
