/*
 * equals is not overridden, so markers compare by identity, never by name.
 */
package app.context

/** A unique marker value, named for debugging. */
class Symbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}
