// Stand-in name for Compose UI's LayoutCoordinates as handed to onPlaced.
package androidx.compose.ui.layout

class u_2(val coordinates: LayoutCoordinates)
