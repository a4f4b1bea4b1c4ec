package com.altatix.sqlite

import java.io.File

import org.jetbrains.exposed.v1.core.Table
import org.jetbrains.exposed.v1.jdbc.Database
import org.jetbrains.exposed.v1.jdbc.SchemaUtils
import org.jetbrains.exposed.v1.jdbc.transactions.transaction

/**
 * A SQLite file `<name>.db` in [folder], opened through Exposed on sqlite-jdbc; the tables of
 * [schema] that are missing are created.
 */
class SqliteDatabase(folder: File, schema: Schema) {
  /**
   * The tables of one database file.
   *
   * @property version the schema's version
   * @property tables the tables it holds
   * @property name the file's name, without `.db`
   */
  class Schema(val version: Int, val tables: List<Table>, val name: String)

  private val database =
    Database.connect("jdbc:sqlite:${File(folder, "${schema.name}.db").path}", "org.sqlite.JDBC")

  init {
    write { SchemaUtils.create(*schema.tables.toTypedArray()) }
  }

  /** Runs [block], which reads this database, in a transaction; returns its value. */
  fun <T> read(block: () -> T): T = transaction(database) { block() }

  /** Runs [block], which changes this database, in a transaction. */
  fun write(block: () -> Unit): Unit = read(block)
}
