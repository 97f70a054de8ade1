package unnamed;

/**
 * The topics table of the timeline schema (interest_topic), as its readers ask for it; the
 * generated TwitterSchema maps it to InterestTopicTable.
 */
public interface IconsTable extends TypeNode {
}
