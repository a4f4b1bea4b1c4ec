package stamp.storage

import com.altatix.sqlite.SqliteDatabase

/** The stamps schema as a [SqliteDatabase.Schema]. */
object StampSchemas {
  /** The stamps schema holding the single [StampTable]. */
  val schema =
    SqliteDatabase.Schema(
      1,
      listOf(StampTable),
      name = "stamps",
    )
}
