/*
 * Picks the presenter for a card's media. IMAGE behaviour gets a media presenter. Otherwise, a
 * card with player_stream_url gets a cover player when cover_player_stream_url is also present,
 * and a stream player when it is not. Every other card gets the basic player.
 */
package unnamed;

import android.content.Context;

public class MediaPlayerFactory {

    public static Presenter2 createPlayer(Context context, CardData card, Behaviour behaviour, float roundingRadius, CardPlayerPresenter.Listener callback, CardLogger cardLayoutHelper) {

        // Computed before the branch, but only the stream and basic players receive it.
        boolean isDark = ThemeUtils.isDarkMode(context, behaviour);

        if (Behaviour.IMAGE == behaviour)
            return new CardMediaPresenter(context, card, roundingRadius);
        else if(card.has("player_stream_url")){
            if(card.has("cover_player_stream_url")){
                return new CoverPlayerPresenter(context, card, new PlayerOptions(), cardLayoutHelper);
            }else{
                return new StreamPlayerPresenter(context, card, new PlayerOptions(), isDark, roundingRadius, callback);
            }
        }

        return new CardPlayerPresenter.Basic(context, card, isDark, roundingRadius, callback);
    }

    public static Presenter2 createPlayerForDisplay(Context context, CardData card,  Behaviour behaviour, CardPlayerPresenter.Listener callback, CardLogger cardLayoutHelper) {
        // Inline behaviours get the compact corner radius, all others the default one.
        return createPlayer(context, card, behaviour, behaviour instanceof InlineBehaviour ? context.getResources().getDimension(CardDimens.compactCornerRadius) : context.getResources().getDimension(CardDimens.defaultCornerRadius), callback, cardLayoutHelper);
    }
}
