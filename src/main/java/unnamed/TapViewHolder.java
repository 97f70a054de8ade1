/*
 * Base view holder that inflates a layout and, when taps are enabled, exposes clicks on the held
 * view as a stream of one constant value.
 */
package unnamed;

import com.jakewharton.rxbinding3.view.RxView;
import android.view.LayoutInflater;

public abstract class TapViewHolder extends BaseViewHolder2 {

    private final io.reactivex.Observable<ConstantFunction> tapEvents;

    protected TapViewHolder(LayoutInflater inflater, int id) {
        super(inflater.inflate(id, null));
        // isTapEnabled is called from the constructor, so a subclass override runs before the
        // subclass's own fields are set; returning false yields an empty stream.
        tapEvents = isTapEnabled()
                ? RxView.clicks(getHeldView())
                .map(TapViewHolder::mapTap)
                : io.reactivex.Observable.empty();
    }

    /**
     * Every click maps to the same instance, so subscribers learn only that a tap happened.
     */
    private static ConstantFunction mapTap(kotlin.Unit unit) throws Exception {
        return ConstantFunction.INSTANCE;
    }

    protected boolean isTapEnabled() {
        return true;
    }

    public io.reactivex.Observable<ConstantFunction> getTapEvents() {
        return tapEvents;
    }

    public abstract void onBind();
}
