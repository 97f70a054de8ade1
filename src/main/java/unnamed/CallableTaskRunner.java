/*
 * Runs the callable and hands the outcome to the sink: its value to setResult, an MlKitException
 * to setFailure unchanged, and any other Exception wrapped in a new MlKitException with code 13.
 */
package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class CallableTaskRunner implements Runnable {
    public final Callable callable;
    public final ResultSink callback;

    public CallableTaskRunner(Callable callable, ResultSink callback) {
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        ResultSink callback = this.callback;
        Object result;
        try {
            result = callable.call();
        } catch (MlKitException e) {
            callback.setFailure(e);
            return;
        } catch (Exception e2) {
            callback.setFailure(new MlKitException(
                "Internal error has occurred when executing ML Kit tasks", 13, e2));
            return;
        }
        // Reached only when call() returns normally; an Error thrown by call() reaches neither
        // sink method.
        callback.setResult(result);
    }
}
