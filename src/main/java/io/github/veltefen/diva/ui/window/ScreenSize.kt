/*
 * Size classes listed Small to XLarge; enum comparisons follow this declaration order.
 */
package io.github.veltefen.diva.ui.window

enum class ScreenSize {
    Small,
    Medium,
    Large,
    XLarge,
}
