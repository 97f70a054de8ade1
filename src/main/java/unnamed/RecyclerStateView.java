/*
 * Switches a list screen between its recycler, loading, empty and footer views by visibility,
 * using the PlaybackControls methods as toggles. release and reset show and hide the empty view,
 * stop and hide do the same for loading, and start and show do it for the footer. The empty-state
 * message is set once in the constructor; footer and title may be absent from the layout and are
 * null-checked.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerStateView implements PlaybackControls
{
    private final View emptyView;
    private final View footerView;
    private final TextView titleView;
    private final View loadingView;
    private final RecyclerView recyclerView;
    private final View heldView;
    
    public RecyclerStateView(final View heldView, final String s) {
        this.heldView = heldView;
        this.recyclerView = (RecyclerView)heldView.findViewById(ListStateViewIds.recycler);
        this.loadingView = heldView.findViewById(ListStateViewIds.loading);
        this.emptyView = heldView.findViewById(ListStateViewIds.empty);
        ((TextView)heldView.findViewById(ListStateViewIds.message)).setText(s);
        this.footerView = heldView.findViewById(ListStateViewIds.footer);
        this.titleView = (TextView)heldView.findViewById(ListStateViewIds.title);
    }
    
    @Override
    public void addListener(final ItemAdapter<ListItem> adapter) {
        this.recyclerView.setAdapter(adapter);
    }
    
    @Override
    public void release() {
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
        this.emptyView.setVisibility(0);
    }
    
    /**
     * True when no adapter is attached or the adapter has zero items, so it acts as an emptiness
     * check.
     */
    @Override
    public boolean isPlaying() {
        final RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        return adapter == null || adapter.getItemCount() == 0;
    }
    
    @Override
    public void reset() {
        this.emptyView.setVisibility(8);
    }
    
    @Override
    public void setSource(final String text) {
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }
    
    @Override
    public void show() {
        if (this.footerView != null) {
            this.footerView.setVisibility(8);
        }
    }
    
    @Override
    public void hide() {
        this.loadingView.setVisibility(8);
    }
    
    @Override
    public boolean isEnabled() {
        // False when the layout has no footer.
        return this.footerView != null && this.footerView.getVisibility() == 0;
    }
    
    @Override
    public View getHeldView() {
        return this.heldView;
    }
    
    @Override
    public boolean isVisible() {
        return this.loadingView.getVisibility() == 0;
    }
    
    @Override
    public void stop() {
        this.loadingView.setVisibility(0);
    }
    
    @Override
    public void start() {
        if (this.footerView != null) {
            this.footerView.setVisibility(0);
        }
    }
    
    @Override
    public boolean isMuted() {
        // True while the empty view is VISIBLE, as set by release.
        return this.emptyView.getVisibility() == 0;
    }
}
