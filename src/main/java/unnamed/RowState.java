/*
 * Groups two nested interfaces: row data exposing an index and a timestamp, and a buildable
 * container whose builder sets an index and a start time.
 */
package unnamed;

public interface RowState {

    public static interface RowStateData {
        public int getIndex();

        public long getTimestamp();
    }

    public static interface RowStateContainer extends Buildable2<RowStateContainer.RowStateContainerBuilder> {
        static interface RowStateContainerBuilder extends BuilderBase.Editor<RowStateContainerBuilder> {
            RowStateContainerBuilder setIndex(int i);

            RowStateContainerBuilder setStartTime(long j);
        }
    }
}
