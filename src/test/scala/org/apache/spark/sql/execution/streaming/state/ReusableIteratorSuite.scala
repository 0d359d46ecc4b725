/*
 * Checks that mapping a store's reusable iterator applies the function, forwards seeks and close
 * to the source, and shares the source's position.
 */
package org.apache.spark.sql.execution.streaming.state

import org.scalatest.funsuite.AnyFunSuite

import org.apache.spark.sql.catalyst.expressions.UnsafeRow

class ReusableIteratorSuite extends AnyFunSuite {

  test("map applies f, re-seeks and closes the source, and shares its position") {
    val (first, second) = (new UnsafeRow, new UnsafeRow)
    val pairs = Seq.fill(3)(new UnsafeRowPair(new UnsafeRow, new UnsafeRow))
    val store = new InMemoryStore(Seq(first -> pairs(0), first -> pairs(1), second -> pairs(2)))
    val source = store.reusableIterator()
    val mapped = source.map(_.key)

    mapped.refreshAndSeekToPrefix(first)
    assert(mapped.next() eq pairs(0).key)
    // Advancing the source advances the mapped iterator too.
    assert(source.next() eq pairs(1))
    // Both pairs under first are used up, one taken through mapped and one through source.
    assert(!mapped.hasNext)

    mapped.refreshAndSeekToPrefix(second)
    // Re-seeking to second starts afresh and yields only its single key.
    assert(mapped.toList === List(pairs(2).key))

    assert(!source.closed)
    mapped.close()
    assert(source.closed)
  }
}
