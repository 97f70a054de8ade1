/*
 * Copies an IconsTable row's description, topic id, icon URL, name, subtitle and follow state into
 * a new InterestTopic, field by field.
 */
package unnamed;

public class UserToDisplayConverter extends AbstractMapper<IconsTable.Row, InterestTopic> {
    @Override
    public InterestTopic transform(IconsTable.Row row) {
        return (new InterestTopic.InterestTopicBuilder())
            .setDescription(row.getDescription())
            .setTopicId(row.getTopicId())
            .setIconUrl(row.getIconUrl())
            .setName(row.getName())
            .setSubtitle(row.getSubtitle())
            .setFollowState(row.getFollowState()).build();
    }
}
