package unnamed;

public interface RowState extends StateModel {

    public static interface RowStateData {
        public int getIndex();

        public long getTimestamp();
    }

    /**
     * Editor for a row's index and start time.
     */
    public static interface RowStateContainer extends SourceWriter<RowStateContainer.RowStateContainerBuilder> {
        static interface RowStateContainerBuilder extends StateModel.Editor<RowStateContainerBuilder> {
            RowStateContainerBuilder setIndex(int i);

            RowStateContainerBuilder setStartTime(long j);
        }
    }
}
