package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class DataCollection<T extends DataSet<? extends Entry>> {

    protected float maxY = -Float.MAX_VALUE;
    protected float minY = Float.MAX_VALUE;
    protected float maxX = -Float.MAX_VALUE;
    protected float minX = Float.MAX_VALUE;
    protected float leftMaxY = -Float.MAX_VALUE;
    protected float leftMinY = Float.MAX_VALUE;
    protected float rightMaxY = -Float.MAX_VALUE;
    protected float rightMinY = Float.MAX_VALUE;
    protected List<T> dataSets;

    public DataCollection() {
        dataSets = new ArrayList<T>();
    }

    /**
     * Constructor taking a variable number of DataSet objects.
     * @param dataSets
     */
    public DataCollection(T... dataSets) {
        this.dataSets = toList(dataSets);
        initialize();
    }

    private List<T> toList(T[] elements) {
        List<T> elementList = new ArrayList<T>();
        for (T element : elements) {
            elementList.add(element);
        }
        return elementList;
    }

    /**
     * Adds a new DataSet and widens the bounds with its values. Null is ignored.
     * @param dataSet
     */
    public void addDataSet(T dataSet) {
        if (dataSet == null) {
            return;
        }
        updateDataSetBounds(dataSet);
        dataSets.add(dataSet);
    }

    /**
     * Adds an Entry to the DataSet at the specified index.
     * @param e
     * @param dataSetIndex
     */
    public void addEntry(Entry e, int dataSetIndex) {
        if (dataSets.size() > dataSetIndex && dataSetIndex >= 0) {
            DataSet dataSet = dataSets.get(dataSetIndex);
            if (!dataSet.isValidForEntry(e)) {
                return;
            }
            updateEntryBounds(e, dataSet.getAxisDependency());
        } else {
            Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.");
        }
    }

    /**
     * Recalculates the overall and the per-axis min and max values from all DataSets.
     */
    protected void calcMinMax() {
        if (dataSets == null) {
            return;
        }
        maxY = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minX = Float.MAX_VALUE;
        for (T dataSet : dataSets) {
            updateDataSetBounds(dataSet);
        }

        leftMaxY = -Float.MAX_VALUE;
        leftMinY = Float.MAX_VALUE;
        rightMaxY = -Float.MAX_VALUE;
        rightMinY = Float.MAX_VALUE;
        T leftDataSet = getFirstLeft(dataSets);

        if (leftDataSet != null) {
            leftMaxY = leftDataSet.getYMax();
            leftMinY = leftDataSet.getYMin();

            for (T dataSet : dataSets) {
                if (dataSet.getAxisDependency() == Axis.Dependency.LEFT) {
                    if (dataSet.getYMin() < leftMinY) {
                        leftMinY = dataSet.getYMin();
                    }
                    if (dataSet.getYMax() > leftMaxY) {
                        leftMaxY = dataSet.getYMax();
                    }
                }
            }
        }

        T rightDataSet = getFirstRight(dataSets);
        if (rightDataSet != null) {
            rightMaxY = rightDataSet.getYMax();
            rightMinY = rightDataSet.getYMin();

            for (T dataSet : dataSets) {
                if (dataSet.getAxisDependency() == Axis.Dependency.RIGHT) {
                    if (dataSet.getYMin() < rightMinY) {
                        rightMinY = dataSet.getYMin();
                    }
                    if (dataSet.getYMax() > rightMaxY) {
                        rightMaxY = dataSet.getYMax();
                    }
                }
            }
        }
    }
    /**
     * Handles the update of min/max bounds with an Entry value
     * @param e
     * @param axis the Axis this entry is associated with
     */
    protected void updateEntryBounds(Entry e, Axis.Dependency axis) {
        if (maxY < e.getY()) {
            maxY = e.getY();
        }
        if (minY > e.getY()) {
            minY = e.getY();
        }

        if (maxX < e.getX()) {
            maxX = e.getX();
        }
        if (minX > e.getX()) {
            minX = e.getX();
        }

        if (axis == Axis.Dependency.LEFT) {
            if (leftMaxY < e.getY()) {
                leftMaxY = e.getY();
            }
            if (leftMinY > e.getY()) {
                leftMinY = e.getY();
            }
        } else {
            if (rightMaxY < e.getY()) {
                rightMaxY = e.getY();
            }
            if (rightMinY > e.getY()) {
                rightMinY = e.getY();
            }
        }
    }

    /**
     * Widens the min and max x and y values with the values of the given DataSet.
     * @param d
     */
    protected void updateDataSetBounds(T d) {
        if (maxY < d.getYMax()) {
            maxY = d.getYMax();
        }
        if (minY > d.getYMin()) {
            minY = d.getYMin();
        }

        if (maxX < d.getXMax()) {
            maxX = d.getXMax();
        }
        if (minX > d.getXMin()) {
            minX = d.getXMin();
        }
        if (d.getAxisDependency() == Axis.Dependency.LEFT) {
            if (leftMaxY < d.getYMax()) {
                leftMaxY = d.getYMax();
            }
            if (leftMinY > d.getYMin()) {
                leftMinY = d.getYMin();
            }
        } else {
            if (rightMaxY < d.getYMax()) {
                rightMaxY = d.getYMax();
            }
            if (rightMinY > d.getYMin()) {
                rightMinY = d.getYMin();
            }
        }
    }

    /**
     * Returns the total number of Entries this DataCollection holds.
     * @return
     */
    public int getEntryCount() {
        int count = 0;
        for (T dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }

    /**
     * Passes both values to every DataSet and recalculates the bounds afterwards.
     */
    public void applyOffsets(float first, float second) {
        for (T dataSet : dataSets) {
            dataSet.applyOffsets(first, second);
        }

        calcMinMax();
    }

    /**
     * Returns the Entry that the given Highlight points to, or null if its DataSet index is
     * out of range.
     * @param highlight
     * @return
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= dataSets.size()) {
            return null;
        }
        return dataSets.get(highlight.getDataSetIndex()).getEntryForXValue(highlight.getX(), highlight.getY());
    }

    /**
     * Returns the first DataSet of the list that depends on the left axis. Can be null.
     * @param dataSets
     * @return
     */
    protected T getFirstLeft(List<T> dataSets) {
        for (T dataSet : dataSets) {
            if (dataSet.getAxisDependency() == Axis.Dependency.LEFT) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Returns the DataSet object at the given index in the DataSet array. Can be null.
     * @param index
     * @return
     */
    public T getDataSetByIndex(int index) {
        if (dataSets == null || index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    /**
     * returns the number of DataSets this object contains
     * @return
     */
    public int getDataSetCount() {
        if (dataSets == null) {
            return 0;
        }
        return dataSets.size();
    }

    public T getFirstRight(List<T> dataSets) {
        for (T dataSet : dataSets) {
            if (dataSet.getAxisDependency() == Axis.Dependency.RIGHT) {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Returns the maximum x-value this DataCollection holds.
     * @return
     */
    public float getXMax() {
        return maxX;
    }

    /**
     * Returns the minimum x-value this DataCollection holds.
     * @return
     */
    public float getXMin() {
        return minX;
    }

    public float getYMax() {
        return maxY;
    }

    /**
     * Returns the maximum y-value for the given axis, falling back to the other axis if unset.
     * @return
     */
    public float getAxisYMax(Axis.Dependency axis) {
        if (axis == Axis.Dependency.LEFT) {
            if (leftMaxY == -Float.MAX_VALUE) {
                return rightMaxY;
            } else {
                return leftMaxY;
            }
        } else {
            if (rightMaxY == -Float.MAX_VALUE) {
                return leftMaxY;
            } else {
                return rightMaxY;
            }
        }
    }

    public float getYMin() {
        return minY;
    }

    /**
     * Returns the minimum y-value for the given axis, falling back to the other axis if unset.
     * @return
     */
    public float getAxisYMin(Axis.Dependency axis) {
        if (axis == Axis.Dependency.LEFT) {
            if (leftMinY == Float.MAX_VALUE) {
                return rightMinY;
            } else {
                return leftMinY;
            }
        } else {
            if (rightMinY == Float.MAX_VALUE) {
                return leftMinY;
            } else {
                return rightMinY;
            }
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /**
     * Sets the given color on every DataSet this object contains.
     * @param color
     */
    public void setColor(int color) {
        for (T dataSet : dataSets) {
            dataSet.setColor(color);
        }
    }

    public void initialize() {
        calcMinMax();
    }
}
