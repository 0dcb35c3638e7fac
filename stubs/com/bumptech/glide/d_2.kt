// Stand-in: RoundRect.isSimple under the app's compiled name.
package com.bumptech.glide
object d_2 { @JvmStatic fun v(r: a4.RoundRect): Boolean = r.e == r.f && r.f == r.g && r.g == r.h }
