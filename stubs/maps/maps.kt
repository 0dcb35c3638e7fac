// Stand-in for the maps client's binder plumbing (snapshot callback, delegate transact); no maps service here.
package maps

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

class CallbackBinder(val callback: Any) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

class MapDelegate {
    val sent = ArrayList<Int>()
    fun L(): Parcel = Parcel.obtain()
    fun M(parcel: Parcel, code: Int) { sent.add(code); parcel.recycle() }
}

class MapClient(val delegate: MapDelegate = MapDelegate())
