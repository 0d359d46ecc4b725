package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command.ShowViewPropertiesSuiteBase

/**
 * The class contains tests for the `SHOW TBLPROPERTIES` command on views in the V1 catalog.
 */
class ShowViewPropertiesSuite extends SparkFunSuite with ShowViewPropertiesSuiteBase
  with ViewCommandSuiteBase
