package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command.AlterViewAsSuiteBase

/**
 * Runs the unified tests for the `ALTER VIEW ... AS SELECT` command against V1 table catalogs.
 */
class AlterViewAsSuite extends SparkFunSuite with AlterViewAsSuiteBase with ViewCommandSuiteBase
