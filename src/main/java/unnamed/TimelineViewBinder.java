/*
 * Binds a HeldViewItem to its parent's view; refresh delegates straight to the item's own refresh.
 */
package unnamed;

public class TimelineViewBinder extends BaseItemViewHolder<HeldViewItem> {
	public TimelineViewBinder(ViewHolderParent parent, HeldViewItem item, DarkModeManager darkModeManager) {
		super(parent.getView(), parent, item, darkModeManager);
	}

	@Override
	public void refresh(){
		this.item.refresh();
	}
}
