package stamp.storage

import org.jetbrains.exposed.v1.core.Table

/** Typed Exposed table mapping for the `stamps` table. */
internal object StampTable : Table("stamps") {
  internal val sceneColumn = varchar("scene", 240)
  internal val kindColumn = varchar("kind", 20)
  internal val stepColumn = integer("step") // meaningful only for played
  internal val earnedAtColumn = long("earned_at")
  /**
   * Step is part of the key, so a scene can hold one played stamp per distinct step.
   */
  override val primaryKey = PrimaryKey(sceneColumn, kindColumn, stepColumn)
}
