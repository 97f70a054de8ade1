package unnamed;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen part that lives as long as its content view: it holds the view that it shows
 * ({@link #setContentView}) and disposes the subscriptions that it adds once the view's lifecycle
 * reports the view destroyed.
 */
public class ViewDelegateBase {

    private final ViewLifecycle2 viewLifecycle;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private View contentView;

    public ViewDelegateBase(ViewLifecycle2 viewLifecycle) {
        this.viewLifecycle = viewLifecycle;
        subscriptions.add(viewLifecycle.observeDestroy().subscribe(event -> onDestroy()));
    }

    /** Runs once the view is destroyed: disposes the subscriptions; subclasses release what they hold first. */
    protected void onDestroy() {
        subscriptions.dispose();
    }

    public ViewLifecycle2 getViewLifecycle() {
        return viewLifecycle;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setHeldView(View view) {
        setContentView(view);
    }

    public void bindView(View view) {
        setContentView(view);
    }

    public View getContentView() {
        return contentView;
    }

    public View getHeldView() {
        return contentView;
    }

    /** Keeps the subscription until the view is destroyed. */
    public void addSubscription(Disposable subscription) {
        subscriptions.add(subscription);
    }
}
