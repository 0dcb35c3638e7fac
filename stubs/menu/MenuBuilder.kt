// Stand-in for Compose's text context menu builder: the items a menu provider adds.
package menu

/** Collects the menu's items in order. */
class MenuBuilder {
    val items = mutableListOf<Any?>()
}
