/*
 * Passes the given ParcelableItem2 group to BaseItemBinder and adds nothing else.
 */
package unnamed;

public class ItemBinder2 extends BaseItemBinder {
  public ItemBinder2(ParcelableItem2 group) {
    super(group);
  }
}
