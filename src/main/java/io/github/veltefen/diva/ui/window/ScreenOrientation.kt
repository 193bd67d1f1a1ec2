/*
 * Two orientation values; WindowUtils compares against them for its portrait and landscape checks.
 */
package io.github.veltefen.diva.ui.window

enum class ScreenOrientation {
    Portrait,
    Landscape,
}
