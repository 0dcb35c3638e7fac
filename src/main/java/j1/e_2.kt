package j1

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Shrunk Room helpers: l starts a database builder. */
object e_2 {
    fun <T : RoomDatabase> l(context: Context, type: Class<T>, name: String): RoomBuilder<T> =
        RoomBuilder(Room.databaseBuilder(context, type, name))
}

/**
 * Room's database builder under its shrunk field names: e the type converters, n whether a missing
 * migration is an error, o whether a downgrade may drop the tables; a() builds.
 */
class RoomBuilder<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
    @JvmField val e = ArrayList<Any>()
    @JvmField var n = true
    @JvmField var o = false

    fun a(): T {
        e.forEach { builder.addTypeConverter(it) }
        if (!n) builder.fallbackToDestructiveMigration(true)
        if (o) builder.fallbackToDestructiveMigrationOnDowngrade(true)
        return builder.build()
    }
}
