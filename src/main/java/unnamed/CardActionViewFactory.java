/*
 * Builds a call-to-action button view in two steps: create inflates a layout chosen by icon type,
 * then applyAppearance restyles the inner button for the action style. The inflater given to the
 * constructor is the only state, and every layout is inflated with no parent view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.twitter.ui.components.button.legacy.TwitterButton;

public class CardActionViewFactory implements DialogCreator<CtaAction.IconType,
        CtaAction.ActionStyle, View> {

    private final LayoutInflater inflater;

    public CardActionViewFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    private View inflateForType(CtaAction.IconType iconType) {
        // Any icon type not named below gets the default button layout.
        switch (iconType) {
            case LINK:
                return inflater.inflate(CtaLayouts.linkButton, null);
            case TWEET_COMPOSER:
                return inflater.inflate(CtaLayouts.composerButton, null);
            case DIRECT_MESSAGE:
                return inflater.inflate(CtaLayouts.directMessageButton, null);
            case INSTALL:
                return inflater.inflate(CtaLayouts.installButton, null);
            case PLAY_GAME:
                return inflater.inflate(CtaLayouts.playGameButton, null);
            default:
                return inflater.inflate(CtaLayouts.defaultButton, null);
        }
    }

    private void applyAppearance(View root, CtaAction.ActionStyle actionStyle) {
        View innerView = root.findViewById(CtaIds.ctaButton);
        // A layout without a TwitterButton under the ctaButton id keeps its inflated look. A null
        // result from findViewById also fails this instanceof test, so it exits here too.
        if (!(innerView instanceof TwitterButton)) {
            return;
        }
        TwitterButton button = ((TwitterButton) innerView);

        // Any style other than these three leaves the button's appearance as it was inflated.
        switch (actionStyle) {
            case ON_MEDIA:
                button.setButtonAppearance(ButtonAppearances.onMedia);
                break;
            case PRIMARY:
                button.setButtonAppearance(ButtonAppearances.primary);
                break;
            case SECONDARY:
                button.setButtonAppearance(ButtonAppearances.secondary);
                break;
        }
    }

    @Override
    public View create(CtaAction.IconType iconType, CtaAction.ActionStyle actionStyle) {
        // Inflation must come first, because applyAppearance searches the new view tree for the
        // inner button.
        View returnView = inflateForType(iconType);
        applyAppearance(returnView, actionStyle);
        return returnView;
    }
}
