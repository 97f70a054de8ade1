/*
 * Static provision point for a PeriscopeManager. It forwards twelve dependencies unchanged to
 * PeriscopeManagerFactory.create and passes the result through Dagger's checkNotNull, which throws
 * NullPointerException on a null result. Nothing is stored here; each call goes to the factory.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class HttpClientProvider2 implements Provider3<PeriscopeManager> {

  public static PeriscopeManager provideNetwork(
      Context context,
      AppConfig2 appConfig,
      SessionManager sessionManager,
      ParticipantManager participantManager,
      KeyValueStore2 keyValue,
      AppEventBus eventBus,
      Executor executor,
      HttpLoggingInterceptor.Level logLevel,
      BackendServiceManager backendServiceManager,
      Handler handler,
      RequestDispatcher requestDispatcher,
      PeriscopeAuthenticator periscopeAuthenticator) {
    return Preconditions.checkNotNull(PeriscopeManagerFactory.create(context, appConfig, sessionManager, participantManager, keyValue,
        eventBus, executor, logLevel, backendServiceManager, handler, requestDispatcher, periscopeAuthenticator));
  }
}
