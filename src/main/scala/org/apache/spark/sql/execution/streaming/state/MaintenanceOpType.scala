/*
 * Declares a sealed type with two values, Snapshot and Cleanup; unlike MaintenanceOpRequest, it
 * has no All case.
 */
package org.apache.spark.sql.execution.streaming.state

sealed trait MaintenanceOpType

object MaintenanceOpType {
  case object Snapshot extends MaintenanceOpType
  case object Cleanup extends MaintenanceOpType
}
