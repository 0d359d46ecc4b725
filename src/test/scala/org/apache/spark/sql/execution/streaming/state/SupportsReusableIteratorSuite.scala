/*
 * Checks that calling reusableIterator with no argument through the trait passes the default
 * column family name to the store.
 */
package org.apache.spark.sql.execution.streaming.state

import org.scalatest.funsuite.AnyFunSuite

class SupportsReusableIteratorSuite extends AnyFunSuite {

  test("reusableIterator called without a name iterates the default column family") {
    val store = new InMemoryStore(Nil)
    (store: SupportsReusableIterator).reusableIterator()
    assert(store.askedFor === StateStore.DEFAULT_COL_FAMILY_NAME)
  }
}
