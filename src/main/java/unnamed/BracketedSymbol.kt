/*
 * Holds a symbol and prints it in angle brackets, so "x" gives "<x>".
 */
package unnamed

class BracketedSymbol(@JvmField val symbol: String) {
    override fun toString(): String {
        return "<$symbol>"
    }
}
