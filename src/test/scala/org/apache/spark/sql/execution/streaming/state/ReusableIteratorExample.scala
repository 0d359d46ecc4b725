package org.apache.spark.sql.execution.streaming.state

import scala.collection.mutable

import org.apache.spark.sql.catalyst.expressions.UnsafeRow

/**
 * A small in-memory store, as a caller of the library writes one: its key/value pairs are filed
 * under prefix rows, and seeking to a prefix row iterates the pairs filed under that same row.
 */
class InMemoryStore(entries: Seq[(UnsafeRow, UnsafeRowPair)]) extends SupportsReusableIterator {
  var askedFor: String = _
  var iterator: InMemoryIterator = _

  def reusableIterator(colFamilyName: String): InMemoryIterator = {
    askedFor = colFamilyName
    iterator = new InMemoryIterator
    iterator
  }

  class InMemoryIterator extends ReusableIterator[UnsafeRowPair] {
    private var rows: Iterator[UnsafeRowPair] = Iterator.empty
    var closed = false

    def refreshAndSeekToPrefix(prefixRow: UnsafeRow): Unit =
      rows = entries.iterator.collect { case (prefix, pair) if prefix eq prefixRow => pair }

    def hasNext: Boolean = rows.hasNext

    def next(): UnsafeRowPair = rows.next()

    def close(): Unit = closed = true
  }
}

/** Maps a store's reusable iterator, seeks it to two prefixes in turn, then closes it. */
object ReusableIteratorExample {
  def main(args: Array[String]): Unit = {
    val names = mutable.Map.empty[UnsafeRow, String]
    def row(name: String): UnsafeRow = {
      val r = new UnsafeRow
      names(r) = name
      r
    }

    val prefixes = Seq(row("user-1"), row("user-2"))
    val store = new InMemoryStore(
      for (prefix <- prefixes; i <- 1 to 2)
        yield prefix -> new UnsafeRowPair(row(s"${names(prefix)}/key-$i"), row(s"value-$i")))

    val source = store.reusableIterator()
    println(s"column family asked for: ${store.askedFor}")
    val mapped = source.map(pair => s"${names(pair.key)} = ${names(pair.value)}")
    for (prefix <- prefixes) {
      mapped.refreshAndSeekToPrefix(prefix)
      println(s"${names(prefix)}: ${mapped.mkString(", ")}")
    }
    mapped.close()
    println(s"store iterator closed: ${store.iterator.closed}")
  }
}
