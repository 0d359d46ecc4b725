package org.apache.spark.sql.catalyst.expressions

/**
 * The engine's row type. The state package only passes rows along, so it has no members here.
 */
class UnsafeRow
