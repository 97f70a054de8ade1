/*
 * Declares a view model whose state exposes an account's description, names, and enabled,
 * protected and verified flags.
 */
package unnamed;

public interface AccountInfo extends ViewModelBase {
   public interface AccountInfoState extends ConversationEntry.Model {
      String getDescription();

      String getDisplayName();

      String getName();

      boolean isEnabled();

      boolean isProtected();

      boolean isVerified();
   }
}
