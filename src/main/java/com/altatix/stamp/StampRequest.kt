package com.altatix.stamp

/**
 * Request to earn a stamp.
 *
 * @property scene the scene the stamp is earned for
 * @property kind which stamp this is
 * @property step step count for [StampKind.PLAYED]; null for [StampKind.FINISHED]
 */
data class StampRequest(val scene: String, val kind: StampKind, val step: Int? = null)
