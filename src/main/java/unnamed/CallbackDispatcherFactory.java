/*
 * Builds a callback dispatcher from four dependencies: an executor, dispatch settings, a view
 * click callback and a runner. The instance get method asks each provider for its value on every
 * call and hands the four values to the static createInstance. Each get therefore constructs a new
 * dispatcher, while create only wires the providers into a factory.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class CallbackDispatcherFactory implements TypedProvider<CallbackDispatcher> {
    private final Provider<Executor> executorProvider;
    private final Provider<DispatchSettings> settingsProvider;
    private final Provider<ViewClickCallback> clickCallbackProvider;
    private final Provider<Runner> runnerProvider;

    public CallbackDispatcherFactory(Provider<Executor> executorProvider, Provider<DispatchSettings> settingsProvider, Provider<ViewClickCallback> clickCallbackProvider, Provider<Runner> runnerProvider) {
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.clickCallbackProvider = clickCallbackProvider;
        this.runnerProvider = runnerProvider;
    }

    public static CallbackDispatcherFactory create(Provider<Executor> executorProvider, Provider<DispatchSettings> settingsProvider, Provider<ViewClickCallback> clickCallbackProvider, Provider<Runner> runnerProvider) {
        return new CallbackDispatcherFactory(executorProvider, settingsProvider, clickCallbackProvider, runnerProvider);
    }

    /**
     * Lets callers that already hold the four values build a dispatcher directly; arguments pass
     * through in constructor order.
     */
    public static CallbackDispatcher createInstance(Executor executor, DispatchSettings settings, ViewClickCallback clickCallback, Runner runner) {
        return new CallbackDispatcher(executor, settings, clickCallback, runner);
    }

    @Override
    public CallbackDispatcher get() {
        // Providers are asked in a fixed order, executor first and runner last, before the
        // dispatcher is constructed.
        Executor executor = this.executorProvider.get();
        DispatchSettings settings = this.settingsProvider.get();
        ViewClickCallback clickCallback = this.clickCallbackProvider.get();
        Runner runner = this.runnerProvider.get();
        return createInstance(executor, settings, clickCallback, runner);
    }
}
