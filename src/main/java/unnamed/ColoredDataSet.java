/*
 * Gives an entry data set one shared color that getColor returns for the whole set. The color
 * starts as Color.rgb(255, 187, 115) in the constructor and changes only through setColor.
 */
package unnamed;

import android.graphics.Color;

import java.util.List;

public abstract class ColoredDataSet<T extends ChartEntry> extends EntryDataSet<T> implements ColorSource<T> {
    protected int color;

    @Override
    public int getColor() {
        return this.color;
    }

    public ColoredDataSet(List<T> yVals, String label) {
        super(yVals, label);
        this.color = Color.rgb(255, 187, 115);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
