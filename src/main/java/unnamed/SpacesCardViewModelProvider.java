package unnamed;

import com.twitter.app.arch.mvi.MviViewModel;
import com.twitter.rooms.cards.view.SpacesCardViewModel;
import dagger.internal.Preconditions;

/**
 * Static factory. The binding's result passes through Preconditions.checkNotNullFromProvides before it is
 * returned.
 */
public final class SpacesCardViewModelProvider implements Provider3<MviViewModel<SpaceState2, SpaceCardEvent, SpaceIntent>> {
	public static MviViewModel<SpaceState2, SpaceCardEvent, SpaceIntent> create(SpacesCardViewModel spacesCardViewModel) {
		return Preconditions.checkNotNullFromProvides(SpacesCardViewModelBindings.provideViewModel(spacesCardViewModel));
	}
}
