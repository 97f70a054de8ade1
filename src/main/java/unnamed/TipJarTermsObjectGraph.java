/*
 * Static providers for the tip jar terms screen. Each creates a proxy of
 * TipJarTermsViewObjectGraph.Bindings and delegates to the matching Providers method, passing
 * along any arguments it receives.
 */
package unnamed;

import android.app.Activity;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.tipjar.terms.di.TipJarTermsViewObjectGraph;

public final class TipJarTermsObjectGraph {

    /**
     * Registered under the key pair WeaverViewDelegateBinder.class and TipJarTerms.
     */
    @DelegateBinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "TipJarTerms")
    public static ViewBinder7<?, ?> provideTipJarTermsBinder(TipJarTermsViewDelegate.Factory delegate){
        return TipJarTermsViewObjectGraph.Bindings.Providers.bindViewDelegate(ProxyFactory.createProxy(TipJarTermsViewObjectGraph.Bindings.class), delegate);
    }

    public static AuthSettingsHolder provideTipJarTermsStore(){
        return TipJarTermsViewObjectGraph.Bindings.Providers.createViewObjectDefinition(ProxyFactory.createProxy(TipJarTermsViewObjectGraph.Bindings.class));
    }

    public static ItemHost provideTipJarTermsViewModel(DataInjector injector){
        return TipJarTermsViewObjectGraph.Bindings.Providers.createViewModelProvider(ProxyFactory.createProxy(TipJarTermsViewObjectGraph.Bindings.class), injector);
    }

    public static Mapper2<ClientEventLog, ImplicitTopicPromptData> provideTipJarTermsDialog(Activity activity, TweetDetailSource tweetDetailSource){
        return TipJarTermsViewObjectGraph.Bindings.Providers.createLinkClickListener(ProxyFactory.createProxy(TipJarTermsViewObjectGraph.Bindings.class), activity, tweetDetailSource);
    }

}
