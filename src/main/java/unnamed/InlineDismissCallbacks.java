/*
 * Callbacks for an inline dismiss view in a timeline: binding an item with its data and presenter,
 * plus resume, pause, saving and restoring state through a Bundle, and destroy.
 */
package unnamed;

import android.os.Bundle;

import com.twitter.ui.widget.timeline.InlineDismissView;
import androidx.annotation.NonNull;

public interface InlineDismissCallbacks {

    public abstract void bindItem(@NonNull InlineDismissView dismissView,
            @NonNull TimelineItemData data, @NonNull ViewPresenter presenter);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onSaveState(@NonNull Bundle outState);

    public abstract void onRestoreState(@NonNull Bundle savedInstanceState);

    public abstract void destroy();

}
