package org.apache.spark.sql.execution.command.v1

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command

/**
 * The class contains tests for the `ALTER VIEW .. SET TBLPROPERTIES` command to check
 * V1 table catalogs.
 */
class AlterViewSetTblPropertiesSuite extends SparkFunSuite
  with command.AlterViewSetTblPropertiesSuiteBase
  with ViewCommandSuiteBase {
}
