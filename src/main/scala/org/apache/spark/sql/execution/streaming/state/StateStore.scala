package org.apache.spark.sql.execution.streaming.state

object StateStore {
  /** The name of the column family a store iterates when no name is given. */
  val DEFAULT_COL_FAMILY_NAME = "default"
}
