/*
 * Connects a StateObserver to a row of two text views. The constructor registers the presenter as
 * the model's listener, so each onChange copies the title and subtitle into the views. Start and
 * stop are forwarded to the model. onDestroy swaps in the default listener so the model stops
 * calling this presenter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class RowPresenter implements ViewLifecycle, StateObserver.Listener {
    private final RowViews view;
    private final StateObserver model;

    RowPresenter(RowViews view, StateObserver model) {
        this.view = view;
        this.model = model;
        model.setListener(this);
    }

    @Override
    public void onChange(RowState s) {
        view.setTitle(s.getTitle());
        view.setSubtitle(s.getSubtitle());
    }

    @Override
    public void onDestroy() {
        model.setListener(StateObserver.Listener.DEFAULT);
    }

    @Override
    public void onStop() {
        model.stop();
    }

    @Override
    public void onStart(StartArgs args) {
        model.start();
    }

    public static class RowViews {

        final TextView titleView;
        final TextView subtitleView;

        public RowViews(View view) {
            titleView = (TextView) view.findViewById(RowIds.title);
            subtitleView = (TextView) view.findViewById(RowIds.subtitle);
            // 8 is View.GONE, so the accessory view is hidden and takes up no layout space.
            view.findViewById(RowIds.accessory).setVisibility(8);
        }

        void setTitle(String s) {
            titleView.setText(s);
        }

        void setSubtitle(String s) {
            subtitleView.setText(s);
        }
    }
}
