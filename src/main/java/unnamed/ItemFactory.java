/*
 * Creates a bindable item of type T from a user profile.
 */
package unnamed;

public interface ItemFactory<T extends BindableItem> {

    T create(UserProfile profile);
}
