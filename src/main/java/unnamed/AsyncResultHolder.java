/*
 * Models the state of an asynchronous operation as one of three AsyncResult subclasses: in
 * progress, success, or failure carrying its Throwable. Success and InProgress hold no data, so
 * the interface exposes one shared instance of each, while a new Failure is made for each error.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface AsyncResultHolder {
    @SuppressLint("SyntheticAccessor")
    AsyncResult.Success SUCCESS_INSTANCE = new AsyncResult.Success();

    @SuppressLint("SyntheticAccessor")
    AsyncResult.InProgress IN_PROGRESS_INSTANCE = new AsyncResult.InProgress();

    abstract class AsyncResult {
        AsyncResult() {}

        public static final class Failure extends AsyncResult {
            private final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }

            @Override
            public String toString() {
                // String.format turns a null message into the text null, so a throwable without a
                // message prints as FAILURE (null).
                return String.format("FAILURE (%s)", throwable.getMessage());
            }
        }

        public static final class InProgress extends AsyncResult {
            /**
             * The constructor is private, so only code inside AsyncResultHolder can create one,
             * and IN_PROGRESS_INSTANCE is the intended value.
             */
            private InProgress() {}

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends AsyncResult {
            private Success() {}

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
