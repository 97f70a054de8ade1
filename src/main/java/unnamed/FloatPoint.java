package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coordinate point represented by 2 float's.
 */
public class FloatPoint extends ObjectPool.Poolable {
    /**
     * One pool with capacity 32 backs every obtain() and recycle() call. The instance passed in is
     * the pool's template for new entries.
     */
    private static ObjectPool<FloatPoint> pool = ObjectPool.create(32, new FloatPoint(0f, 0f));

    static {
        pool.setRefillRatio(0.5F);
    }

    public float pointX;
    public float pointY;

    public FloatPoint() {
        // not using an object pooling if the user is using the no-args constructor:
        // to get an object instance from the pool, call obtain() instead.
    }

    public FloatPoint(float x, float y) {
        this.pointX = x;
        this.pointY = y;
    }

    /**
     * Gets an object instance from the pool.
     * @param x The x value for object creation.
     * @param y The y value for object creation.
     * @return An object instance.
     */
    public static FloatPoint obtain(float x, float y) {
        // Pooled instances keep the values from their last use, so both coordinates are
        // overwritten before the instance is returned.
        FloatPoint instance = pool.get();
        instance.pointX = x;
        instance.pointY = y;

        return instance;
    }

    /**
     * Recycles an object. This object should not be used by any means after calling this method.
     * @param object Object being recycled.
     */
    public static void recycle(FloatPoint object) {
        pool.recycle(object);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        // Creates the fresh instances the pool hands out, starting at (0, 0).
        return new FloatPoint(0f, 0f);
    }

    public static final Parcelable.Creator<FloatPoint> CREATOR = new Parcelable.Creator<FloatPoint>() {
        @Override
        public FloatPoint createFromParcel(Parcel in) {
            // Points read from a parcel are allocated directly rather than taken from the pool, so
            // they don't need recycle().
            final FloatPoint floatPoint = new FloatPoint(0, 0);
            floatPoint.readFromParcel(in);

            return floatPoint;
        }

        @Override
        public FloatPoint[] newArray(int size) {
            return new FloatPoint[size];
        }
    };

    /**
     * Reads x then y, so the writer must put the two floats in that same order.
     */
    public void readFromParcel(Parcel in) {
        pointX = in.readFloat();
        pointY = in.readFloat();
    }
}
