/*
 * Runs the shared static-procedure tests in a session whose catalog named testcat is an
 * InMemoryTableCatalog.
 */
package org.apache.spark.sql.connector

import org.apache.spark.SparkFunSuite
import org.apache.spark.sql.{SparkSessionBuilder, StaticProcedureSuiteBase}
import org.apache.spark.sql.connector.catalog.InMemoryTableCatalog
import org.apache.spark.sql.test.SharedSparkSession

class StaticProcedureSuite extends SparkFunSuite with SharedSparkSession with StaticProcedureSuiteBase {
  override protected def configure(builder: SparkSessionBuilder): builder.type = {
    // The catalog is registered by class name under the spark.sql.catalog prefix, so the tests can
    // refer to it as testcat.
    builder.config("spark.sql.catalog.testcat", classOf[InMemoryTableCatalog].getName)
  }
}
