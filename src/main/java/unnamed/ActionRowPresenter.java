/*
 * Binds a row of up to four actions to a ViewState2. The show methods push text, icons and click
 * listeners into the current renderer. Each click forwards to one ActionCallbacks method and then
 * dismisses the renderer. setState swaps the renderer and prepares it at once; before any setState
 * call, show and update calls go to ViewState2.EMPTY.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionRowPresenter implements Presenter<ViewState2> {

    private final String titleText;
    private final String subtitleText;
    private final Drawable titleIcon;
    private final Drawable subtitleIcon;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;

    private ViewState2 renderer = ViewState2.EMPTY;
    /**
     * Starts as NO_OP, so a click that comes before setCallbacks still has a target.
     */
    private ActionCallbacks callbacks = ActionCallbacks.NO_OP;

    public ActionRowPresenter(Resources resources) {
        titleText = resources.getString(IntersectionsStrings.action_row_title);
        subtitleText = resources.getString(IntersectionsStrings.action_row_subtitle);
        titleIcon = resources.getDrawable(DrawableIds4.action_row_title_icon);
        subtitleIcon = resources.getDrawable(DrawableIds4.action_row_subtitle_icon);
        // The listeners are built once here, so each show call hands the renderer the same
        // instances: first calls onOpen, second onSkip, third onShare and fourth onMute.
        firstClickListener = view -> onFirstClicked(view);
        secondClickListener = view -> onSecondClicked(view);
        thirdClickListener = view -> onThirdClicked(view);
        fourthClickListener = view -> onFourthClicked(view);
    }

    public interface ActionCallbacks {
        void onOpen();
        void onSkip();
        void onShare();
        void onMute();
        ActionCallbacks NO_OP = new ActionCallbacks() {
            @Override
            public void onOpen() {}

            @Override
            public void onSkip() {}

            @Override
            public void onShare() {
                ActionCallbacksDefaults.onShare(this);
            }

            @Override
            public void onMute() {
                ActionCallbacksDefaults.onMute(this);
            }
        };
    }

    private void onFirstClicked(View view) {
        callbacks.onOpen();
        // The callback runs before the renderer is dismissed, and every click handler keeps this
        // order.
        notifyListener();
    }

    private void onSecondClicked(View view) {
        callbacks.onSkip();
        notifyListener();
    }

    private void onThirdClicked(View view) {
        callbacks.onShare();
        notifyListener();
    }

    private void onFourthClicked(View view) {
        callbacks.onMute();
        notifyListener();
    }

    /**
     * Sets only the fourth (mute) icon action; unlike the show methods, it does not call show.
     */
    public void updateFourth(int drawableResId, boolean isEnabled) {
        renderer.setIconAction(fourthClickListener, drawableResId, isEnabled);
    }

    public void showSubtitle(boolean isShare) {
        // The subtitle action opens through the first listener, and the share toggle uses the
        // third listener with isShare as its state.
        renderer.setAction(subtitleText, subtitleIcon, firstClickListener);
        renderer.setToggleAction(thirdClickListener, isShare);
        renderer.show();
    }

    public void showTitle() {
        // The title action uses the second listener, so clicking it calls onSkip.
        renderer.setAction(titleText, titleIcon, secondClickListener);
        renderer.show();
    }

    @Override
    public void setState(ViewState2 state) {
        // Replaces the target of all later show and update calls, then prepares it through render.
        this.renderer = state;
        render();
    }

    @Override
    public void render() {
        renderer.prepare();
    }

    @Override
    public void notifyListener() {
        renderer.dismiss();
    }

    public void setCallbacks(ActionCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
