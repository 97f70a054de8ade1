package unnamed;

import android.app.Activity;
import android.view.View;

/** A card's media presenter: its view, its content view, and the lifecycle that the card drives. */
public interface Presenter2 {
    boolean isVisible();

    View getContentView();

    void reset();

    void onShown();

    void onHidden();

    void unbind();

    void release();

    void setEnabled(boolean enabled);

    void bind(Activity activity, Tweet tweet, ScribeAssociation scribeAssociation);

    View getView();
}
