/*
 * Supplies the sample page header's presenter and view holder. Each method creates a proxy of
 * SampleHeaderModule through ProxyFactory and passes it to the matching static provider in
 * SampleHeaderProviders. The presenter provider also receives the provider registry, and the view
 * holder provider receives the inflater and parent group.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.twitter.aeromod.unifiedlanding.sample.plugin.implementation.header.di.SamplePageHeaderObjectGraph;

public final class SamplePageHeaderProviders {
    public static PageHeaderPresenter createPresenter(ProviderRegistry providerRegistry) {
        return SamplePageHeaderObjectGraph.SampleHeaderComponent.SampleHeaderModule.SampleHeaderProviders.providePageHeader(ProxyFactory.createProxy(SamplePageHeaderObjectGraph.SampleHeaderComponent.SampleHeaderModule.class), providerRegistry);
    }

    public static HeldViewHolder2 createViewObject(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return SamplePageHeaderObjectGraph.SampleHeaderComponent.SampleHeaderModule.SampleHeaderProviders.provideHeaderViewHolder(ProxyFactory.createProxy(SamplePageHeaderObjectGraph.SampleHeaderComponent.SampleHeaderModule.class), layoutInflater, viewGroup);
    }
}
