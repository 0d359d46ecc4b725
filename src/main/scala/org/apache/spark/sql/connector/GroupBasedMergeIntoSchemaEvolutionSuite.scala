/*
 * Builds two test suites that share the row-level operation base and common tests, differing only
 * in their SQL or Scala traits.
 */
package org.apache.spark.sql.connector

class GroupBasedMergeIntoSchemaEvolutionSQLSuite
  extends RowLevelOperationSuiteBase
  with MergeIntoSchemaEvolutionSQLSuiteBase
  with MergeIntoSchemaEvolutionTests
  with MergeIntoSchemaEvolutionExtraSQLTests

/**
 * Same composition as the SQL suite, with the Scala base and extra-test traits swapped in.
 */
class GroupBasedMergeIntoSchemaEvolutionScalaSuite
  extends RowLevelOperationSuiteBase
  with MergeIntoSchemaEvolutionScalaSuiteBase
  with MergeIntoSchemaEvolutionTests
  with MergeIntoSchemaEvolutionExtraScalaTests
