/*
 * Fills a Matrix for a target through the supplied callback and keeps it as a 16-float array,
 * together with its cached inverse. Nothing is recomputed until invalidate marks both as dirty.
 * getInverse reads through getMatrixValues, so one invalidate refreshes both on the next read. Two
 * Matrix objects alternate so that a new matrix can be compared with the previous one.
 */
package unnamed

import android.graphics.Matrix

/**
 * Caches the current transform matrix as a float array, and recomputes it when it's invalidated.
 */
internal class TransformCache<T>(private val getMatrix: (T, Matrix) -> Unit) {
    private var matrixValues: FloatArray? = null
    private var currentMatrix: Matrix? = null
    private var previousMatrix: Matrix? = null
    private var isMatrixDirty = true

    private var inverseMatrixValues: FloatArray? = null
    private var isInverseMatrixDirty = true
    private var isInverseMatrixValid = true

    /**
     * The returned array is the internal buffer and is overwritten on the next recompute.
     */
    fun getInverse(target: T): FloatArray? {
        var inverseRef = inverseMatrixValues

        if (inverseRef == null) {
            inverseRef = newMatrixValues()
            inverseMatrixValues = inverseRef
        }

        if (isInverseMatrixDirty) {
            // This may refill the forward array first if it is dirty.
            val matrixValues = getMatrixValues(target)
            isInverseMatrixValid = matrixValues.invertTo(inverseRef)
            isInverseMatrixDirty = false
        }

        // Null means the last computed matrix had a zero determinant. That result is kept until
        // the next invalidate.
        return if (isInverseMatrixValid) inverseRef else null
    }

    fun getMatrixValues(target: T): FloatArray {
        var valuesRef = matrixValues

        if (valuesRef == null) {
            valuesRef = newMatrixValues()
            matrixValues = valuesRef
        }

        if (!isMatrixDirty) {
            return valuesRef
        }

        var currentMatrixVar = currentMatrix
        if (currentMatrixVar == null) {
            currentMatrixVar = Matrix()
            currentMatrix = currentMatrixVar
        }

        // The target is read only here, and only when the matrix is dirty. Changes to the target
        // made without calling invalidate are not seen.
        getMatrix(target, currentMatrixVar)

        val prev = previousMatrix
        // If the new matrix equals the previous one, the array already holds these values and
        // nothing is copied. Otherwise the values are copied and the two Matrix objects swap
        // roles. On the first pass currentMatrix becomes null and is recreated on the next
        // compute.
        if (prev == null || currentMatrixVar != prev) {
            getValuesAs4x4(valuesRef, currentMatrixVar)
            currentMatrix = prev // swap
            previousMatrix = currentMatrixVar
        }

        isMatrixDirty = false
        return valuesRef
    }

    fun invalidate() {
        isMatrixDirty = true
        isInverseMatrixDirty = true
    }
}
