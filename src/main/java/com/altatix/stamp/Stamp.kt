package com.altatix.stamp

/**
 * One stamp kind earned for one scene. [step] is used only for
 * [StampKind.PLAYED] and null for [StampKind.FINISHED].
 *
 * @property scene the scene the stamp was earned for
 * @property kind which stamp this is
 * @property step step count for [StampKind.PLAYED]; null for [StampKind.FINISHED]
 * @property earnedAt time the stamp was earned
 */
data class Stamp(
  val scene: String,
  val kind: StampKind,
  val step: Int? = null,
  val earnedAt: Long,
)
