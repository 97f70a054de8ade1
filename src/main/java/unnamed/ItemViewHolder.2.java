/*
 * View holder that inflates the item layout and passes each list event (binding, recycling,
 * selection, scroll, attach and detach) unchanged to its ItemPresenter. The presenter is attached
 * to the held view once, in the constructor, before any of these events can reach it.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * View holder that forwards item events to its presenter.
 */
public class ItemViewHolder extends BaseViewHolder2 implements ItemView {

  private final ItemPresenter presenter;

  ItemViewHolder(final LayoutInflater inflater, ItemPresenter presenter) {
    // Inflating with a null parent gives a detached view, so the root's XML layout parameters are
    // not resolved against any parent.
    super(inflater.inflate(ProfileLayoutIds.ITEM_LAYOUT, null));
    this.presenter = presenter;
    // This must run after super, so that getHeldView returns the view just inflated.
    this.presenter.attachView(getHeldView());
  }

  @Override
  public void bindItems(ItemAdapter3<? extends ScreenState2> items) {
    presenter.bindItems(items);
  }

  @Override
  public void onRecycle() {
    presenter.onRecycle();
  }

  @Override
  public void onSelect(final int position) {
    presenter.onSelect(position);
  }

  @Override
  public void onScroll(int position) {
    presenter.onScroll(position);
  }


  @Override
  public void onAttach(ItemAdapter3<? extends ScreenState2> items) {
    presenter.onAttach(items);
  }

  @Override
  public void onDetach() {
    presenter.onDetach();
  }
}
