// Stand-in for a library value type under the app's compiled name.
package xc
class g_2
