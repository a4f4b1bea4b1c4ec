package com.altatix.stamp

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** The JSON wire form of [StampKind] inside [Stamp] and [StampRequest]. */
class StampJsonTest {
  private val json = jacksonObjectMapper()

  /** Kinds are written and read as their ids; a missing step reads as null. */
  @Test
  fun kindsTravelAsIds() {
    assertTrue("\"kind\":\"played\"" in json.writeValueAsString(Stamp("intro", StampKind.PLAYED, 3, 1)))
    assertTrue("\"kind\":\"finished\"" in json.writeValueAsString(Stamp("intro", StampKind.FINISHED, null, 1)))
    assertEquals(
      StampRequest("intro", StampKind.FINISHED),
      json.readValue<StampRequest>("""{"scene":"intro","kind":"finished"}"""),
    )
  }
}
