/*
 * Converts between strings and ChatIdentifierType, mapping "username" to USERNAME, with NONE
 * passed as the first argument.
 */
package unnamed;

public class UsernameSpec extends EnumStringConverter<ChatIdentifierType> {

    public UsernameSpec() {
        super(ChatIdentifierType.NONE, EnumStringConverter.of("username", ChatIdentifierType.USERNAME));
    }

}
