// Stand-in for a library value type under the app's compiled name.
package hc
class k_2
