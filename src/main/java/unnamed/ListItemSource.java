/*
 * A Presenter of ItemModel values under a list-specific type, adding no members.
 */
package unnamed;

public interface ListItemSource extends Presenter<ItemModel> {
}
