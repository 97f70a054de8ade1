package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder for an item that displays a progress
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    /**
     * The progressbar to show progress
     */
    final ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
        // The view must contain a ProgressBar with id progress_bar, otherwise showProgress fails.
        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);
    }

    /**
     * Makes the progress bar visible
     */
    public void showProgress() {
        // Only shows the bar; nothing here hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }
}
