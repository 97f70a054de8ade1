/*
 * Declares column keys as interface constants built with ContentValueBuilder, so implementing
 * types share them, plus a nested builder contract whose getResult yields a NotificationInfo.
 */
package unnamed;

public interface AggregationFields extends BuilderBase {
    String aggregationDataKey = ContentValueBuilder.column("aggregation_data");
    String emptyKey = ContentValueBuilder.column("");
    String emptyIntKey = ContentValueBuilder.columnWithDefault("", 0);
    /**
     * The category column is built as an enum column with an empty Integer array as its value set.
     */
    String categoryKey = ContentValueBuilder.enumColumn("category", new Integer[0]);
    String groupIdKey = ContentValueBuilder.column("group_id");
    String isShowingKey = ContentValueBuilder.column("is_showing");

    public static interface Provider2 extends BuilderBase.Builder {
        public NotificationInfo getResult();
    }
}
