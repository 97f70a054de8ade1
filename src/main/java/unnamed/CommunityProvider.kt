/*
 * Declares a host that supplies the community screen binder, with getService resolving the
 * implementation through ServiceLocator8.
 */
package unnamed

interface CommunityProvider : BaseHost {

    fun getCommunityScreen(): VoiceServiceBinder

    companion object {
        fun getService(): CommunityProvider {
            return ServiceLocator8.get().resolve(CommunityProvider::class.java) as CommunityProvider
        }
    }
}
