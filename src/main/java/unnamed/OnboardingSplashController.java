/*
 * Drives a splash screen that loads the signup flow and exposes it as a stream of SplashState. The
 * constructor starts one request at once and buffers its result in a ReplaySubject. The first
 * retry replays that result, and each later retry starts a fresh request. Each retry emits a
 * loading state and then a loaded state. Failures and timeouts after 10 seconds become a loaded
 * state carrying an error result. reset pushes IDLE_STATE. The stream is replayed and connected at
 * construction, and both subscriptions are disposed when lifecycleEventEmitter completes.
 */
package unnamed;

import com.twitter.onboarding.ocf.Navigator;

import io.reactivex.ObservableSource;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.Scheduler;

public class OnboardingSplashController {
    
    private static final SplashState IDLE_STATE;
    private final Navigator onboardingClient;
    private final PublishSubject<ConstantFunction> retrySubject;
    private final PublishSubject<SplashState> resetSubject;
    private final Disposable subscription;
    private final StateObservable<SplashState> state;
    private final Disposable connection;

    // Hands out the first source on the first subscription and the second one afterwards.
    private static class FirstThenSecondCallable implements Callable<ObservableSource<? extends Result8<Task3, Navigator.Result>>> {
        /**
         * Observable.defer calls call once per subscription, so the flag makes only the first
         * retry use the eager request.
         */
        private final io.reactivex.Observable<Result8<Task3, Navigator.Result>> first;
        private final io.reactivex.Observable<Result8<Task3, Navigator.Result>> second;
        private boolean subscribed;

        private FirstThenSecondCallable(io.reactivex.Observable<Result8<Task3, Navigator.Result>> first, io.reactivex.Observable<Result8<Task3, Navigator.Result>> second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public io.reactivex.Observable<Result8<Task3, Navigator.Result>> call() {
            if (!this.subscribed) {
                this.subscribed = true;
                return this.first;
            }
            return this.second;
        }
    }


    /**
     * isLoading with a null result means a request is running; false with a null result is the
     * idle state.
     */
    public static class SplashState {
        public final boolean isLoading;
        public final Result8<Task3, Navigator.Result> result;

        public SplashState(boolean z, Result8<Task3, Navigator.Result> result8) {
            this.isLoading = z;
            this.result = result8;
        }
    }

    static {
        IDLE_STATE = new SplashState(false, null);
    }

    public OnboardingSplashController(Navigator onboardingClient, Scheduler scheduler, CompletableAction lifecycleEventEmitter) {
        this.retrySubject = PublishSubject.create();
        this.resetSubject = PublishSubject.create();
        this.onboardingClient = onboardingClient;
        ReplaySubject cachedResult = ReplaySubject.create();
        // Starts the request before anyone subscribes; the ReplaySubject keeps the result until
        // the first retry reads it, even if it arrived earlier.
        this.subscription = onboardingClient.navigate(new FlowRequest.Builder().setFlowName("signup").setSource("splash_screen").build()).toObservable().subscribeWith(RxExtensionsKt.toObserver(cachedResult));
        io.reactivex.Observable<Result8<Task3, Navigator.Result>> freshRequest = io.reactivex.Observable.defer(() -> requestFlow());
        io.reactivex.Observable<SplashState> request = io.reactivex.Observable.defer(new FirstThenSecondCallable(cachedResult, freshRequest)).timeout(10, TimeUnit.SECONDS, scheduler).onErrorReturn(e -> toErrorResult(e)).map(result -> toLoadedState(result));
        // switchMap drops an in-flight request when retry is called again. replay(1) gives late
        // subscribers the latest state. Nothing is emitted until retry or reset is called.
        this.state = this.retrySubject.switchMap(unit -> startLoading(request, unit)).mergeWith(this.resetSubject).replay(1);
        // Connected at once so the replayed state keeps updating with no subscriber.
        this.connection = this.state.connect();
        lifecycleEventEmitter.onCompleteRun(() -> disposeSubscriptions());
    }

    private ObservableSource requestFlow() throws Exception {
        return this.onboardingClient.navigate(new FlowRequest.Builder().setFlowName("signup").setSource("splash_screen").build()).toObservable();
    }

    /**
     * Timeouts are logged as an analytics event and other errors go to ErrorReporter; both then
     * yield the same ProgressResult result.
     */
    private static Result8 toErrorResult(Throwable th) throws Exception {
        reportError(th);
        return Result8.of(new Navigator.ProgressResult(-1));
    }

    private static SplashState toLoadedState(Result8 callbackResult) throws Exception {
        return new SplashState(false, callbackResult);
    }

    /**
     * The constant argument is ignored; concatWith makes the loading state always come before the
     * request's result.
     */
    private static ObservableSource<SplashState> startLoading(io.reactivex.Observable<SplashState> request, ConstantFunction constantFunction) throws Exception {
        return io.reactivex.Observable.just(new SplashState(true, null)).concatWith(request);
    }

    /**
     * Disposes both the eager request and the connection of the replayed state stream.
     */
    private void disposeSubscriptions() throws Exception {
        this.subscription.dispose();
        Disposable disposable = this.connection;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static void reportError(Throwable th) {
        if (th instanceof TimeoutException) {
            Analytics.getInstance().log(new ClientEventLog(OnboardingLogEvents.splashSignUpTimeout));
        } else {
            ErrorReporter.report(th);
        }
    }

    public io.reactivex.Observable<SplashState> getState() {
        return this.state;
    }

    public void reset() {
        this.resetSubject.onNext(IDLE_STATE);
    }

    public void retry() {
        this.retrySubject.onNext(ConstantFunction.INSTANCE);
    }
}
