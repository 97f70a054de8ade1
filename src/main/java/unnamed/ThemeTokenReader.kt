/*
 * Composable getters that each read the current value of the line-heights composition local and
 * return one of its token values as a Long.
 */
package unnamed

import androidx.compose.runtime.Composable

object ThemeTokenReader {

    @Composable fun getTokenA(): Long {
        // Reading current ties the result to the nearest provider in composition, so these getters
        // only work when called from composable code.
        return getLineHeightsLocal().current.tokenA()
    }

    @Composable fun getTokenB(): Long {
        return getLineHeightsLocal().current.tokenB()
    }

    @Composable fun getTokenC(): Long {
        return getLineHeightsLocal().current.tokenC()
    }

    @Composable fun getTokenD(): Long {
        return getLineHeightsLocal().current.tokenD()
    }

    @Composable fun getTokenE(): Long {
        return getLineHeightsLocal().current.tokenE()
    }

    @Composable fun getTokenF(): Long {
        return getLineHeightsLocal().current.tokenF()
    }

    @Composable fun getTokenG(): Long {
        return getLineHeightsLocal().current.tokenG()
    }

    @Composable fun getTokenH(): Long {
        return getLineHeightsLocal().current.tokenH()
    }

    @Composable fun getTokenI(): Long {
        return getLineHeightsLocal().current.tokenI()
    }

    @Composable fun getTokenJ(): Long {
        return getLineHeightsLocal().current.tokenJ()
    }

}
