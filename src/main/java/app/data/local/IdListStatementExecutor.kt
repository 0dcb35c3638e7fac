package app.data.local

import androidx.sqlite.SQLiteConnection

// Runs sql once with ids bound in order to its placeholders; every kind does the same.
internal class IdListStatementExecutor(val kind: Int,
        val sql: String, val ids: ArrayList<Long>) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    when (kind) {
      0 -> execute(_connection)
      1 -> execute(_connection)
      else -> execute(_connection)
    }
  }

  /**
   * ids bind to placeholders 1 to n in list order, e.g. [7, 9] binds 7 then 9. sql needs that many
   * placeholders.
   */
  private fun execute(_connection: SQLiteConnection) {
    val _stmt = _connection.prepare(sql)
    try {
      run {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
      }
      // Stepped once as a write; any result rows are ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
