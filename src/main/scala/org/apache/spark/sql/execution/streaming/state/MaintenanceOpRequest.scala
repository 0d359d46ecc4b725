/*
 * Declares a sealed set of three request values, All, Snapshot and Cleanup, so that matches on
 * them can be checked for exhaustiveness.
 */
package org.apache.spark.sql.execution.streaming.state

sealed trait MaintenanceOpRequest

object MaintenanceOpRequest {
  case object All extends MaintenanceOpRequest
  case object Snapshot extends MaintenanceOpRequest
  case object Cleanup extends MaintenanceOpRequest
}
