/*
 * Base for ML Kit detectors: subclasses turn one S input into a T result and may throw an ML Kit
 * exception.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.mlkit.common.MlKitException;

public abstract class MlKitDetector<T, S extends DetectorInput> extends ProcessorBase {

    protected MlKitDetector(@RecentlyNonNull ProcessorOptions optionsReadOnly) {
        super(optionsReadOnly);
    }

    @RecentlyNonNull
    public abstract T detect(@RecentlyNonNull S inputImage) throws MlKitException;
}
