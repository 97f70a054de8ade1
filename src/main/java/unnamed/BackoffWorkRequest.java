/*
 * Builds work requests for a ListenableWorker class that merge their inputs with
 * OverwritingInputMerger. At build time it refuses to combine backoff criteria with a device-idle
 * constraint on API 23 and above. createBackoffRequest is a shortcut that builds with default
 * settings.
 */
package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.OverwritingInputMerger;

public final class BackoffWorkRequest extends WorkRequestBase {

    BackoffWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static BackoffWorkRequest createBackoffRequest(Class<? extends ListenableWorker> clazz) {
        return new Builder(clazz).build();
    }

    public static final class Builder
        extends WorkRequestBase.Builder<Builder, BackoffWorkRequest> {

        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
            // This is set in the constructor, so every request from this builder starts with
            // OverwritingInputMerger as its input merger.
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }

        @Override
        BackoffWorkRequest buildInternal() {
            // The idle check runs only from Android M (API 23) up; on older versions a backoff
            // with an idle constraint is accepted.
            if (backoffSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                workSpec.constraints.isDeviceIdle()) {
                throw new IllegalArgumentException(
                    "Cannot set backoff criteria on an idle mode job");
            }
            return new BackoffWorkRequest(this);
        }

        @Override
        Builder self() {
            return this;
        }
    }
}
