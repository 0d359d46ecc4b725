package org.apache.spark.sql.execution.streaming.state

/**
 * Mixin trait for an StateStore that supports returning a reusable iterator.
 */
private[sql] trait SupportsReusableIterator {
  /**
   * Called without a name, this iterates the store's default column family.
   */
  def reusableIterator(
    colFamilyName: String = StateStore.DEFAULT_COL_FAMILY_NAME): ReusableIterator[UnsafeRowPair]
}
