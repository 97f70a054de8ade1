package unnamed;

import java.util.concurrent.CancellationException;
import androidx.annotation.NonNull;

/**
 * A job that exposes its {@link CancellationException}.
 */
public interface CancellableJob extends CoroutineTask {

    /**
     * Returns the exception for this job's cancellation. It never returns null.
     */
    @NonNull CancellationException getCancellation();

}
