// Stand-in for Room's SupportSQLiteDatabase handle under the app's compiled name.
package lb
class a_2(val db: android.database.sqlite.SQLiteDatabase)
