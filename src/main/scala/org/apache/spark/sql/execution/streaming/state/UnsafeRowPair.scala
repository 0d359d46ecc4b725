package org.apache.spark.sql.execution.streaming.state

import org.apache.spark.sql.catalyst.expressions.UnsafeRow

/**
 * A key row and a value row of a state store.
 */
private[sql] class UnsafeRowPair(val key: UnsafeRow, val value: UnsafeRow)
