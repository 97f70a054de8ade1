package unnamed;

/**
 * The schema's table of direct-message agent profiles (DmAgentProfilesTable).
 */
public interface AgentProfileTable {

    /** One agent profile's row, read from the cursor's current position. */
    interface Row {
        long getAgentProfileId();

        String getName();

        AvatarType getAvatarImage();
    }
}
