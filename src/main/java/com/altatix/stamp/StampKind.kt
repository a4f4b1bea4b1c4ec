package com.altatix.stamp

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The kinds of stamp a scene can earn: [FINISHED] and [PLAYED].
 *
 * Over the wire these are the `id` strings `finished` / `played` (the Jackson/JSON
 * representation); in the database they are the same text.
 *
 * @property id the wire/DB string for this kind (`"finished"` or `"played"`)
 */
enum class StampKind(
  /** Stable wire/db string for this kind. */
  @get:JsonValue
  val id: String,
) {
  /**
   * Carries no step; save stores its missing step as 0 so it still fits the primary key.
   */
  FINISHED("finished"),

  /** Carries a step count. */
  PLAYED("played"),
}
