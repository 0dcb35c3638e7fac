// Stand-in for an unknown library controller under the app's compiled name.
package x0
class n_2 { var last: Any? = null; fun k(value: Any?) { last = value } }
