// Stand-in for Compose's object-to-int map of recorded reads.
package collections

class CountMap : HashMap<Any?, Int>()
