/*
 * Wraps a Modifier and forwards every Modifier operation to it. BaseModifier.EMPTY wraps the empty
 * Modifier.
 */
package composeui

import androidx.compose.ui.Modifier

/**
 * A Modifier built by the Java composable bodies; it reads as the modifier it wraps, so it can be
 * handed to any Compose call.
 */
open class UiModifier(val modifier: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = modifier.foldIn(initial, operation)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = modifier.foldOut(initial, operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = modifier.any(predicate)

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = modifier.all(predicate)

    /**
     * Returns the inner chain's result, not a UiModifier, so chaining drops the wrapper.
     */
    override fun then(other: Modifier): Modifier = modifier.then(other)

    /**
     * Compares the wrapped modifiers, so two wrappers of one chain are equal, but a bare Modifier
     * never equals a wrapper.
     */
    override fun equals(other: Any?): Boolean = other is UiModifier && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()
}

/** The empty modifier. */
class BaseModifier private constructor() : UiModifier(Modifier) {
    companion object {
        @JvmField
        val EMPTY = BaseModifier()
    }
}
