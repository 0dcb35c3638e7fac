// Stand-in for Room's open-helper factory and database configuration under the app's compiled names.
package za
class b_2(val name: String?)
class x_2 { fun g(config: b_2): Any? = config.name }
