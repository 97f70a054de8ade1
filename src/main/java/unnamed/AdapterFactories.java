/*
 * Builds the radio-item list UI from a fragment, its view holders and its adapter. adapterFactory
 * captures the inflater and the selection subject in a DialogCreator lambda that builds one
 * RadioItemController per call. It then returns a Function3 that wraps a list, an Integer and
 * PlayerControls2 into a RadioItemAdapter using that creator. createFromFragment builds RadioItems
 * from the fragment's arguments bundle.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class AdapterFactories {
    public static RadioItemController createViewHolder(LayoutInflater layoutInflater, ItemEventSubject<SelectableItem.Selected> publishSubject, ViewGroup viewGroup, PlayerControls2 playerControls2) {
        // Passing false for attachToRoot keeps the inflated view out of viewGroup, which only
        // supplies layout params; the adapter places the view later.
        return new RadioItemController(RadioItemViewHolder.from(layoutInflater.inflate(LayoutIds.radioItem, viewGroup, false)), playerControls2, publishSubject);
    }

    public static Function3<List<RadioItemData>, Integer, PlayerControls2, RadioItemAdapter> adapterFactory(LayoutInflater layoutInflater, ItemEventSubject<SelectableItem.Selected> publishSubject) {
        // Each call inflates a fresh radio-item view, so every holder the adapter requests gets
        // its own view.
        DialogCreator viewHolderFactory = (viewGroup, playerControls2) -> createViewHolder(layoutInflater, publishSubject, viewGroup, playerControls2);
        return (list, num, playerControls2) -> createAdapter(viewHolderFactory, list, num, playerControls2);
    }

    public static RadioItemAdapter createAdapter(DialogCreator dialogCreator, List list, Integer num, PlayerControls2 playerControls2) {
        return new RadioItemAdapter(list, num, playerControls2, dialogCreator);
    }

    public static RadioItems createFromFragment(Fragment fragment) {
        // The fragment is null-checked before its arguments bundle is read.
        return new RadioItemsBuilder(Preconditions2.checkNotNull(fragment).getArguments()).build();
    }
}
