/*
 * Models an optional value as a sealed Some or None, so a when over it is exhaustive; ifPresent
 * runs a block only for Some, reaching its value through a smart cast.
 */
package io.github.veltefen.diva.core

/**
 * A value that is either present ([Some]) or absent ([None]).
 */
sealed interface Option<out T> {
    /**
     * A present [value].
     */
    data class Some<out T>(val value: T) : Option<T>

    /**
     * No value.
     */
    data object None : Option<Nothing>
}

/**
 * Runs [block] with the value of a [Option.Some]; does nothing for [Option.None].
 */
inline fun <T> Option<T>.ifPresent(block: (value: T) -> Unit) {
    if (this is Option.Some) block(value)
}
