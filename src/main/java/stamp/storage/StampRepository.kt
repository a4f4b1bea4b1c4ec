package stamp.storage

import com.altatix.stamp.Stamp
import com.altatix.stamp.StampKind
import com.altatix.sqlite.SqliteDatabase

import org.jetbrains.exposed.v1.core.ResultRow
import org.jetbrains.exposed.v1.core.SortOrder
import org.jetbrains.exposed.v1.core.eq
import org.jetbrains.exposed.v1.jdbc.insertIgnore
import org.jetbrains.exposed.v1.jdbc.selectAll

/** Stamp storage via Exposed against a [SqliteDatabase]. */
class StampRepository(private val database: SqliteDatabase) {
  /** Returns the stamps of [scene], ordered by earned time, then step. */
  fun findByScene(scene: String): List<Stamp> =
    database.read {
      StampTable
        .selectAll()
        .where {
          StampTable.sceneColumn eq scene
        }.orderBy(StampTable.earnedAtColumn to SortOrder.ASC, StampTable.stepColumn to SortOrder.ASC)
        .map { toStamp(it) }
    }

  /** Stores [stamp]; a stamp with the same scene, kind and step is left as it is. */
  fun save(stamp: Stamp): Unit =
    database.write {
      // On a matching scene, kind and step the insert is skipped, so the first earnedAt is kept
      // and no error is raised.
      StampTable.insertIgnore { row ->
        row[sceneColumn] = stamp.scene
        row[kindColumn] = stamp.kind.id
        // The step column is not nullable, so a missing step is stored as 0.
        row[stepColumn] = stamp.step ?: 0
        row[earnedAtColumn] = stamp.earnedAt
      }
    }

  // Maps a row back to a stamp; the step is kept only for played stamps.
  private fun toStamp(row: ResultRow): Stamp {
    // Throws NoSuchElementException when the stored kind text matches no StampKind id.
    val kind = StampKind.entries.first { it.id == row[StampTable.kindColumn] }
    return Stamp(
      scene = row[StampTable.sceneColumn],
      kind = kind,
      step =
        if (kind == StampKind.PLAYED) {
          // A played stamp saved with a null step reads back as 0.
          row[StampTable.stepColumn]
        } else {
          // Whatever step was stored is dropped for finished stamps.
          null
        },
      earnedAt = row[StampTable.earnedAtColumn],
    )
  }
}
