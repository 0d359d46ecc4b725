package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command

/**
 * The class contains tests for the `DESCRIBE VIEW` command to check V1 table catalogs.
 */
class DescribeViewSuite extends SparkFunSuite
  with command.DescribeViewSuiteBase with ViewCommandSuiteBase
