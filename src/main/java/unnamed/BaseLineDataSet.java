/*
 * Abstract data set that stores a line colour, a line width, a visibility flag and a highlight
 * flag, read back through short-named interface getters; the y values go straight to the
 * superclass.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

public abstract class BaseLineDataSet<T extends kba> extends db8<Object> implements udd<T>, ycd<Object> {
	public int color = Color.rgb(255, 187, 115);
	public float lineWidth = 0.5F;
	public boolean visible = true;
	public boolean isHighlightEnabled = true;

	public BaseLineDataSet(ArrayList yVals) {
		super(yVals);
		// The raw 0.5 set by the field initializer is replaced by the value nmv.c derives from it.
		lineWidth = nmv.c(0.5F);
	}

	@Override
	public final int X() {
		return color;
	}

	@Override
	public final boolean A() {
		return visible;
	}

	@Override
	public final float J() {
		return lineWidth;
	}

	@Override
	public final boolean d0() {
		return isHighlightEnabled;
	}

	@Override
	public final void T() {
		return;
	}

}
