/*
 * Two static hooks delegating to AdapterFactories: one obtains a SelectionFragmentHost from a
 * Fragment, the other returns a factory building a SelectionItemAdapter from an item list, Integer
 * and PlayerControls2.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.List;
import io.reactivex.subjects.PublishSubject;

public final class ComposerViewFactories {
  public static SelectionFragmentHost provideFragmentGraph(Fragment fragment) {
    return AdapterFactories.createFromFragment(fragment);
  }

  public static TriFunction<List<SelectionItem>, Integer, PlayerControls2, SelectionItemAdapter> createListFactory(
      LayoutInflater layoutInflater,
      PublishSubject<SelectableItem.Selected> eventSubject) {
    return AdapterFactories.adapterFactory(layoutInflater, eventSubject);
  }
}
