/*
 * Static provider methods that each forward straight to one ScribeModule factory and return its
 * result. Callers get sequence caches, processors, stores and log handlers this way. The methods
 * keep no state and add no logic of their own.
 */
package unnamed;

import java.util.Set;
import javax.inject.Provider;

public final class ClientEventSequenceProviders {
    public static UserScopedFactory2<ClientEventSequence> provideSequenceCache(Provider<Sequence<ClientEventSequence>> store) {
        return ScribeModule.provideSequenceNumbers(store);
    }

    public static LazyValue<ClientEventSequence> provideSequenceProcessor() {
        return ScribeModule.provideScribeClient();
    }

    public static Serializer2<ClientEventSequence> provideSequenceStore() {
        return ScribeModule.provideSequenceNumberFactory();
    }

    public static Set<AbstractLogHandler<?>> provideLogHandlers(ClientEventRegistry registry) {
        return ScribeModule.provideScribeSinks(registry);
    }
}
