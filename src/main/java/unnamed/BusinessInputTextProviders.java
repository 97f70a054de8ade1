/*
 * Static providers that hand their work to the default methods of
 * BusinessInputTextRetainedObjectGraph.BindingDeclarations. Each call creates a proxy of that
 * interface with ProxyFactory, passes it with any arguments to the matching DefaultImpls method,
 * and returns that result unchanged.
 */
package unnamed;

import com.twitter.business.api.BusinessInputTextContentViewArgs;
import com.twitter.business.moduleconfiguration.businessinfo.inputtext.di.BusinessInputTextRetainedObjectGraph;

/**
 * Provides {@link BusinessInputTextContentViewArgs} and
 * {@link PhoneNumberUtilProvider} from {@link BusinessInputTextRetainedObjectGraph}.
 *
 */
public final class BusinessInputTextProviders {

    /**
     * Provides the {@link BusinessInputTextContentViewArgs} for the given intent arguments.
     */
    public static BusinessInputTextContentViewArgs provideContentViewArgs(IntentArgs2 intentArgs) {
        // A new proxy is created on every call and is used only as the receiver that the static
        // DefaultImpls method takes.
        ProxyFactory<BusinessInputTextRetainedObjectGraph.BindingDeclarations> delegateProxyFactory =
                ProxyFactory.createProxy(BusinessInputTextRetainedObjectGraph.BindingDeclarations.class);
        BusinessInputTextContentViewArgs contentViewArgs =
                BusinessInputTextRetainedObjectGraph.BindingDeclarations.DefaultImpls.provideContentViewArgs(delegateProxyFactory, intentArgs);
        return contentViewArgs;
    }

    /**
     * @return A {@link PhoneNumberUtilProvider} instance.
     */
    public static PhoneNumberUtilProvider provideInputTextRetained() {
        ProxyFactory<BusinessInputTextRetainedObjectGraph.BindingDeclarations> delegateProxyFactory =
                ProxyFactory.createProxy(BusinessInputTextRetainedObjectGraph.BindingDeclarations.class);
        // Takes no input, so the PhoneNumberUtilProvider comes entirely from the default method.
        PhoneNumberUtilProvider retained =
                BusinessInputTextRetainedObjectGraph.BindingDeclarations.DefaultImpls.provideInputTextRetained(delegateProxyFactory);
        return retained;
    }
}
