package org.apache.spark.sql.execution.command.v2

import org.apache.spark.sql.execution.command

/**
 * The class contains tests for showing the create statement of views in V2 view catalogs.
 */
class ShowCreateViewSuite
  extends command.ShowCreateViewSuiteBase
  with ViewCommandSuiteBase {
}
