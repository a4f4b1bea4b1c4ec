package stamp.storage

import com.altatix.sqlite.SqliteDatabase
import com.altatix.stamp.Stamp
import com.altatix.stamp.StampKind.FINISHED
import com.altatix.stamp.StampKind.PLAYED
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import org.jetbrains.exposed.v1.jdbc.insert

/** Opening, saving and finding stamps through [StampRepository] over a real [SqliteDatabase]. */
class StampRepositoryTest {
  private val folder: File = Files.createTempDirectory("stamps").toFile()

  private fun open() = SqliteDatabase(folder, StampSchemas.schema)

  /** A new folder gets `stamps.db`, and a second opening finds what the first saved. */
  @Test
  fun opensAndReopens() {
    StampRepository(open()).save(Stamp("intro", FINISHED, earnedAt = 5))
    assertTrue(File(folder, "stamps.db").isFile)
    assertEquals(listOf(Stamp("intro", FINISHED, null, 5)), StampRepository(open()).findByScene("intro"))
  }

  /** Only the scene's stamps, by earnedAt then step; steps read back by kind; a repeat keeps the first. */
  @Test
  fun savesAndFinds() {
    val stamps = StampRepository(open())
    listOf(
      Stamp("intro", PLAYED, 9, 20),
      Stamp("intro", PLAYED, 4, 20),
      Stamp("intro", FINISHED, 7, 10),
      Stamp("intro", PLAYED, null, 30),
      Stamp("outro", PLAYED, 1, 1),
      Stamp("intro", PLAYED, 4, 99),
    ).forEach(stamps::save)
    assertEquals(
      listOf(
        Stamp("intro", FINISHED, null, 10),
        Stamp("intro", PLAYED, 4, 20),
        Stamp("intro", PLAYED, 9, 20),
        Stamp("intro", PLAYED, 0, 30),
      ),
      stamps.findByScene("intro"),
    )
  }

  /** A stored kind that matches no [com.altatix.stamp.StampKind] fails the find. */
  @Test
  fun unknownKindFails() {
    val database = open()
    database.write {
      StampTable.insert {
        it[sceneColumn] = "intro"
        it[kindColumn] = "skipped"
        it[stepColumn] = 0
        it[earnedAtColumn] = 1
      }
    }
    assertFailsWith<NoSuchElementException> { StampRepository(database).findByScene("intro") }
  }
}
