/*
 * Exposes application-wide Android objects (application, context, session store, resources,
 * content resolver) as a subgraph extending BaseHost. The nested Bindings interface derives each
 * service from the Application through default methods. The companion's instance looks this
 * subgraph up from ApplicationGraph.
 */
package unnamed

import android.accounts.AccountManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources

interface ApplicationProviders : BaseHost {
    val application: Application
    val context: Context

    val sessionStore: AppConfig2
    val resources: Resources
    val contentResolver: ContentResolver

    /**
     * Provides common Android services obtained from the [Application].
     */
    interface Bindings {
        /**
         * Each provider is a default method, so implementers get these bindings without overriding
         * anything.
         */
        fun provideAccountManager(application: Application): AccountManager {
            return AccountManager.get(application)
        }

        fun provideApplicationContext(application: Application): Context {
            return application.getApplicationContext()
        }

        fun provideResources(application: Application): Resources {
            return application.getResources()
        }

        fun provideContentResolver(application: Application): ContentResolver {
            return application.getContentResolver()
        }

        fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager {
            return LocalBroadcastManager.getInstance(application)
        }

        fun providePackageManager(application: Application): PackageManager {
            return application.getPackageManager()
        }
    }

    companion object {
        /**
         * Not cached: each read calls ApplicationGraph.get() and fetches the subgraph again.
         */
        val instance: ApplicationProviders
            get() = ApplicationGraph.get().getSubgraph(ApplicationProviders::class.java)
    }
}
