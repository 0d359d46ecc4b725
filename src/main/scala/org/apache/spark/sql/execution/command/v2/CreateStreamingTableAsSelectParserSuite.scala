/*
 * Runs the shared pipeline-dataset AS SELECT parser tests from the mixed-in base trait, supplying
 * STREAMING TABLE as the dataset SQL syntax they use.
 */
package org.apache.spark.sql.execution.command.v2

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.execution.command.CreatePipelineDatasetAsSelectParserSuiteBase

class CreateStreamingTableAsSelectParserSuite
    extends SparkFunSuite
    with CreatePipelineDatasetAsSelectParserSuiteBase {
  override val datasetSqlSyntax: String = "STREAMING TABLE"
}
