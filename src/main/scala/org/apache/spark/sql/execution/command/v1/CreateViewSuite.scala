package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command

/**
 * The class contains tests for the `CREATE VIEW` command to check V1 In-Memory table catalog.
 */
class CreateViewSuite extends SparkFunSuite with command.CreateViewSuiteBase with ViewCommandSuiteBase
