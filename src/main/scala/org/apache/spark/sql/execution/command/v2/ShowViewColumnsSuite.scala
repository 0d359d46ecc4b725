/*
 * Builds a runnable test class by mixing two suite traits into SparkFunSuite.
 */
package org.apache.spark.sql.execution.command.v2

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command.ShowViewColumnsSuiteBase

/**
 * Has no body, so every test and setup comes from the mixed-in traits.
 */
class ShowViewColumnsSuite
  extends SparkFunSuite with ShowViewColumnsSuiteBase with ViewCommandSuiteBase
