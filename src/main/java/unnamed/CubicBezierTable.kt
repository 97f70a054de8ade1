/*
 * Fills two lookup tables that map evenly spaced inputs through a fixed cubic Bézier curve, one
 * table in each direction. For sample i the input is i / tableSize. A bisection over the curve
 * parameter finds where one coordinate equals that input, and the table stores the other
 * coordinate there.
 */
package unnamed

import kotlin.math.abs

object CubicBezierTable {

    // For each sample, bisects the curve parameter until one coordinate reaches the sample,
    // then stores the other coordinate at that parameter.
    private fun fillCubicBezierTable(xTable: FloatArray, yTable: FloatArray, tableSize: Int) {
        // xMin and yMin are not reset between samples, because both coordinates rise with the
        // parameter; the parameter found for one sample is a lower bound for the next.
        var xMin = 0.0f
        var yMin = 0.0f

        for (i in 0 until tableSize) {
            val t = i.toFloat() / tableSize

            var xMax = 1.0f
            while (true) {
                val midT = (xMax - xMin) / 2.0f + xMin
                val inverse = 1.0f - midT
                val coefficient = midT * 3.0f * inverse
                val cube = midT * midT * midT
                val cubicLocation = (inverse * 0.175f + midT * 0.35000002f) * coefficient + cube
                if (abs(cubicLocation - t) < 1e-05) {
                    xTable[i] = coefficient * (inverse * 0.5f + midT) + cube
                    break
                }
                if (cubicLocation > t) xMax = midT else xMin = midT
            }

            var yMax = 1.0f
            while (true) {
                val midYT = (yMax - yMin) / 2.0f + yMin
                val inverse = 1.0f - midYT
                val coefficient = midYT * 3.0f * inverse
                val cube = midYT * midYT * midYT
                val cubicLocation = (inverse * 0.5f + midYT) * coefficient + cube
                if (abs(cubicLocation - t) < 1e-05) {
                    yTable[i] = coefficient * (inverse * 0.175f + midYT * 0.35000002f) + cube
                    break
                }
                if (cubicLocation > t) yMax = midYT else yMin = midYT
            }
        }

        // Index tableSize is set to 1 in both tables, so each array needs tableSize + 1 slots.
        yTable[tableSize] = 1.0f
        xTable[tableSize] = yTable[tableSize]
    }

    fun buildCubicBezierTable(xTable: FloatArray, yTable: FloatArray, tableSize: Int) {
        fillCubicBezierTable(xTable, yTable, tableSize)
    }
}
