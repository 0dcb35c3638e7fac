// Stand-in for a keyed list item under the app's compiled name.
package u50
class a_2(@JvmField val c: Any?)
