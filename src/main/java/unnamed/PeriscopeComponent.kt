/*
 * Provides the Periscope objects and the wiring between them. SharedPreferences feed
 * SessionManager, which is bound into BackendServiceManager. The PeriscopeManager built by
 * createPeriscopeManager is then attached back to that BackendServiceManager. The authenticator
 * reaches PeriscopeManager through a Provider, and on creation it subscribes to user login, logout
 * and settings streams.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.logging.HttpLoggingInterceptor
import tv.periscope.android.api.ApiManager
import tv.periscope.android.api.AuthedApiService
import javax.inject.Provider

interface PeriscopeComponent : ComponentGraph {

    interface PeriscopeComponentFactory {
        fun createPeriscopeManager(
            appContext: Context,
            appConfig: AppConfig2,
            sessionManager: SessionManager,
            userCache: ParticipantManager,
            broadcastCache: KeyValueStore2,
            eventBus: EventBus,
            executor: Executor,
            logLevel: HttpLoggingInterceptor.Level,
            backendServiceManager: BackendServiceManager,
            uiHandler: Handler,
            httpRequestController: RequestDispatcher,
            periscopeAuthenticator: PeriscopeAuthenticator
        ): PeriscopeManager {
            // This is a second bus, separate from the eventBus parameter, built with the same
            // debug setting; PeriscopeManager receives both.
            val eventBus2 = EventBus.builder().throwSubscriberException(appConfig.isDebug).build()
            // The manager is attached to backendServiceManager right after it is built, so the
            // service manager holds the same instance the caller gets back.
            return PeriscopeManager(
                appContext,
                sessionManager,
                userCache,
                broadcastCache,
                eventBus,
                executor,
                logLevel,
                backendServiceManager,
                eventBus2,
                uiHandler,
                httpRequestController.httpClient(),
                periscopeAuthenticator
            ).also { backendServiceManager.attachApiManager(it) }
        }

        fun provideAuthedApiService(apiManager: ApiManager): AuthedApiService =
            apiManager.authedApiService()

        fun provideBackendServiceManager(sessionManager: SessionManager): BackendServiceManager =
            BackendServiceManager().apply { bindSessionManager(sessionManager) }

        /**
         * Broadcasts are kept in a BoundedCache created with size 100 and published through the
         * given bus.
         */
        fun provideBroadcastCache(eventBus: EventBus): KeyValueStore2 =
            BroadcastStore(eventBus, BoundedCache(100))

        fun provideEventBus(appConfig: AppConfig2): EventBus {
            return EventBus.builder().throwSubscriberException(appConfig.isDebug).build()
        }

        /**
         * A scheduled pool with a core size of one, so submitted tasks run on a single thread.
         */
        fun provideExecutor(): Executor =
            Executors.newScheduledThreadPool(1)

        fun provideExternalUserActionDelegate(
            appContext: Context,
            httpRequestController: RequestDispatcher
        ) = UserMuteController(appContext, httpRequestController)

        /**
         * Reads debug from ConfigProvider7 rather than an AppConfig2; debug gives BASIC HTTP
         * logging, otherwise NONE.
         */
        fun provideLogLevel(): HttpLoggingInterceptor.Level =
            if (ConfigProvider7.get().isDebug) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE

        fun providePeriscopeAuthenticator(
            appContext: Context,
            sessionCoordinator: SessionCoordinator,
            requestController: RequestDispatcher,
            apiManagerLazy: Provider<PeriscopeManager>,
            userCache: ParticipantManager,
            userManager: UserManager2,
            sessionManager: SessionManager,
            broadcastCache: KeyValueStore2,
            periscopePrefs: SharedPreferences,
            authChangeListener: PeriscopeAuthenticator.AuthChangeListener,
            externalUserActionDelegate: UserMuteController
        ): PeriscopeAuthenticator {
            val accountAuthenticator = PeriscopeAuthenticator(
                appContext,
                sessionCoordinator,
                requestController,
                apiManagerLazy,
                userCache,
                sessionManager,
                broadcastCache,
                periscopePrefs
            )
            accountAuthenticator.registerListeners(authChangeListener, externalUserActionDelegate)
            // The subscriptions start as soon as the authenticator is provided, before it is
            // returned.
            PeriscopeComponent.bindSessionEvents(userManager, sessionCoordinator, accountAuthenticator)
            return accountAuthenticator
        }

        fun providePeriscopePrefs(appContext: Context): SharedPreferences =
            appContext.getSharedPreferences("Periscope Library Prefs", Context.MODE_PRIVATE)


        fun provideSessionCoordinator(appContext: Context) =
            SessionCoordinator(appContext)

        fun provideSessionManager(periscopePrefs: SharedPreferences) =
            SessionManager(periscopePrefs, SessionSerializer())

        fun provideUserCache(
            periscopePrefs: SharedPreferences,
            eventBus: EventBus,
            externalUserActionDelegate: StringSetStore
        ): ParticipantManager = UserCache2(periscopePrefs, eventBus, externalUserActionDelegate)
    }

    companion object {
        // Keeps the authenticator in step with the signed-in users and their settings.
        fun bindSessionEvents(
            userManager: UserManager2,
            sessionCoordinator: SessionCoordinator,
            periscopeAuthenticator: PeriscopeAuthenticator
        ) {
            // switchMap follows each new current user's settings and drops the previous user's
            // stream. skip(1) ignores the first value emitted, so only later changes that disable
            // Periscope cause a logout.
            userManager.observeCurrentUser()
                .switchMap { identifier -> userManager.getUser(identifier).observeSettings().skip(1) }
                .subscribe { updatedSettings ->
                    if (!PeriscopeAuthenticator.isPeriscopeEnabled(updatedSettings)) {
                        periscopeAuthenticator.logout()
                    }
                }
            userManager.observeUserLogins().subscribe { identifier ->
                periscopeAuthenticator.setCurrentUser(userManager.getUser(identifier))
            }
            // Logs out and clears credentials before the coordinator ends the session and clears
            // data for the user who logged out.
            userManager.observeUserLogouts().subscribe { identifier ->
                periscopeAuthenticator.logout()
                periscopeAuthenticator.clearCredentials()
                sessionCoordinator.endSession(identifier)
                sessionCoordinator.clearUserData(identifier)
            }
        }
    }

}
