/*
 * Static defaults for hosts of the NFT avatar NUX creation screen: a binder around the given
 * factory, and an AuthSettingsHolder with that view model's key.
 */
package unnamed

import com.twitter.nft.nux.creation.NFTAvatarNuxCreationViewModel

interface AvatarNuxCreationHost {
    object NuxDefaults {
        @JvmStatic
        fun createViewDelegateAdapter(host: AvatarNuxCreationHost, factory: NFTAvatarNuxCreationViewDelegate.Factory): ComponentBinding<*, *> {
            // Passes the factory's create method as a reference, so a delegate is created only
            // when the binder asks for one.
            return createViewDelegateBinder(factory::create)
        }

        @JvmStatic
        fun createNuxConfig(host: AvatarNuxCreationHost): AuthSettingsHolder {
            return AuthSettingsHolder(
                ViewModelKey(NFTAvatarNuxCreationViewModel::class.java, ""),
                ViewBinderSpecs.BaseViewBinderSpec("NFTAvatarNuxCreation"),
                ViewBinderScopeConfigurations.Default
            )
        }
    }
}
