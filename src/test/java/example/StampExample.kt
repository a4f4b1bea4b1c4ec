package example

import com.altatix.sqlite.SqliteDatabase
import com.altatix.stamp.Stamp
import com.altatix.stamp.StampRequest
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.io.File
import stamp.storage.StampRepository
import stamp.storage.StampSchemas

/**
 * Saves each JSON [StampRequest] after the folder `args[0]` as a stamp earned now, then prints
 * each named scene's stamps as one line of JSON.
 */
fun main(args: Array<String>) {
  val json = jacksonObjectMapper()
  val stamps = StampRepository(SqliteDatabase(File(args[0]), StampSchemas.schema))
  val requests = args.drop(1).map { json.readValue<StampRequest>(it) }
  requests.forEach { stamps.save(Stamp(it.scene, it.kind, it.step, System.currentTimeMillis())) }
  requests.map { it.scene }.distinct().forEach { println(json.writeValueAsString(stamps.findByScene(it))) }
}
