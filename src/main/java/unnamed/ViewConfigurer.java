/*
 * Sets the editor's account id, user id, count, timestamp and label from the matching EditorArgs
 * fields through chained calls. It returns the editor it was given, not the value the chain
 * returns.
 */
package unnamed;

/**
 * Configures an editor from a {@link EditorArgs} object.
 */

public class ViewConfigurer extends Configurer<EditorArgs, SettingsEditable.SettingsEditor> {

    @Override
    public SettingsEditable.SettingsEditor configure(EditorArgs args, SettingsEditable.SettingsEditor editor) {
        editor.withAccountId(args.accountId)
                .withUserId(args.userId)
                .withCount(args.count)
                .withTimestamp(args.timestamp)
                .withLabel(args.label);
        return editor;
    }

}
