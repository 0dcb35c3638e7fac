// Stand-in for Room's connection holder (the open database) under the app's compiled name.
package androidx.constraintlayout.core.widgets.analyzer
class f_2 { @JvmField var i: lb.a_2? = null }
