package org.apache.spark.sql.execution.command.v2

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command.ShowViewPropertiesSuiteBase

/**
 * The class contains tests for the `SHOW TBLPROPERTIES` command to check
 * V2 view catalogs.
 */
class ShowViewPropertiesSuite
  extends SparkFunSuite with ShowViewPropertiesSuiteBase with ViewCommandSuiteBase {}
