package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Provides access to an {@link OnBackPressedDispatcher}.
 */
public interface BackPressHost extends LifecycleOwnerProvider {

    /**
     * Returns an instance of the dispatcher that you can use to control the
     * back press.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();

}
