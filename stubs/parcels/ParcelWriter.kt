// Stand-in: writes an interface's binder into a parcel.
package parcels

import android.os.IInterface
import android.os.Parcel

object ParcelWriter {
    @JvmStatic fun writeInterface(parcel: Parcel, value: IInterface?) { parcel.writeStrongBinder(value?.asBinder()) }
}
