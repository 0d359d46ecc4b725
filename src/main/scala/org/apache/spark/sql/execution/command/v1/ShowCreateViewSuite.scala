package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command

/**
 * The class contains tests for the `SHOW CREATE VIEW` command that run against the
 * V1 In-Memory table catalog.
 */
class ShowCreateViewSuite extends SparkFunSuite
    with command.ShowCreateViewSuiteBase with ViewCommandSuiteBase
