package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command.DropViewSuiteBase

/**
 * The class contains tests for the `DROP VIEW` command to check V1 In-Memory
 * table catalog.
 */
class DropViewSuite extends SparkFunSuite with DropViewSuiteBase with ViewCommandSuiteBase
