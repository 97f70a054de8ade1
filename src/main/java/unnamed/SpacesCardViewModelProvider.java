package unnamed;

import com.twitter.app.arch.mvi.MviViewModel;
import com.twitter.rooms.cards.view.SpacesCardViewModel;

/**
 * Static factory. The binding's result passes through ProvisionChecks.provide before it is
 * returned.
 */
public final class SpacesCardViewModelProvider implements Provider3<MviViewModel<SpaceState2, SpaceCardEvent, SpaceIntent>> {
	public static MviViewModel<SpaceState2, SpaceCardEvent, SpaceIntent> create(SpacesCardViewModel spacesCardViewModel) {
		return ProvisionChecks.provide(SpacesCardViewModelBindings.provideViewModel(spacesCardViewModel));
	}
}
