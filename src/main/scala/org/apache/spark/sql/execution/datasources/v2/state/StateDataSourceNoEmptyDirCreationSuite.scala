package org.apache.spark.sql.execution.datasources.v2.state

import java.io.File

import org.apache.spark.SparkFunSuite
import org.apache.spark.util.Utils

class StateDataSourceNoEmptyDirCreationSuite extends SparkFunSuite
  with StateDataSourceTestBase {

  import testImplicits._

  test("deleted offsets directory is not recreated on read") {
    // withTempDir removes the checkpoint afterwards, so each test starts from a fresh directory.
    withTempDir { tempDir =>
      val checkpointPath = tempDir.getAbsolutePath

      runLargeDataStreamingAggregationQuery(checkpointPath)

      val offsetsDir = new File(tempDir, "offsets")
      assert(offsetsDir.exists(), "Offsets directory should exist after running the query")

      // Delete the offsets directory
      Utils.deleteRecursively(offsetsDir)
      assert(!offsetsDir.exists(), "Offsets directory should be deleted")

      // Try to read the state - this should fail, but we verify the directory isn't recreated
      val e1 = intercept[Exception] {
        // collect() runs the read all the way through, not just planning, so a directory created
        // at any stage of the read shows up in the final check.
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .load()
          .collect()
      }
      // Losing the offsets log must show up as this error, not as a silently empty result.
      assertCauseChainContains(e1, classOf[StateDataSourceOffsetLogUnavailable])

      // Verify the offsets directory was NOT recreated
      assert(!offsetsDir.exists(),
        "State data source reader should not recreate the deleted offsets directory")
    }
  }

  test("deleted commits directory is not recreated on read") {
    withTempDir { tempDir =>
      val checkpointPath = tempDir.getAbsolutePath

      runLargeDataStreamingAggregationQuery(checkpointPath)

      val commitsDir = new File(tempDir, "commits")
      assert(commitsDir.exists(), "Commits directory should exist after running the query")

      // Delete the commits directory
      Utils.deleteRecursively(commitsDir)
      assert(!commitsDir.exists(), "Commits directory should be deleted")

      // Try to read the state - this should fail, but we verify the directory isn't recreated
      val e2 = intercept[Exception] {
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .load()
          .collect()
      }
      // The missing commits log must surface as this exception type in the cause chain.
      assertCauseChainContains(e2, classOf[StataDataSourceCommittedBatchUnavailable])

      // Verify the commits directory was NOT recreated
      assert(!commitsDir.exists(),
        "State data source reader should not recreate the deleted commits directory")
    }
  }

  test("deleted commits directory is not recreated on read (state-metadata source)") {
    withTempDir { tempDir =>
      val checkpointPath = tempDir.getAbsolutePath

      runLargeDataStreamingAggregationQuery(checkpointPath)

      val commitsDir = new File(tempDir, "commits")
      assert(commitsDir.exists(), "Commits directory should exist after running the query")

      // Delete the commits directory
      Utils.deleteRecursively(commitsDir)
      assert(!commitsDir.exists(), "Commits directory should be deleted")

      // Reading the state metadata is expected to succeed
      spark.read.format("state-metadata")
        .load(checkpointPath)
        .collect()

      // The commits directory should not be recreated by the state metadata source reader
      assert(!commitsDir.exists(),
        "State-metadata source reader should not recreate the deleted commits directory")
    }
  }

  test("deleted offsets directory is not recreated on read (state-metadata source)") {
    withTempDir { tempDir =>
      val checkpointPath = tempDir.getAbsolutePath

      runLargeDataStreamingAggregationQuery(checkpointPath)

      val offsetsDir = new File(tempDir, "offsets")
      assert(offsetsDir.exists(), "Offsets directory should exist after running the query")

      // Delete the offsets directory
      Utils.deleteRecursively(offsetsDir)
      assert(!offsetsDir.exists(), "Offsets directory should be deleted")

      // Reading the state metadata is expected to succeed
      spark.read.format("state-metadata")
        .load(checkpointPath)
        .collect()

      // The offsets directory should not be recreated by the state metadata source reader
      assert(!offsetsDir.exists(),
        "State-metadata source reader should not recreate the deleted offsets directory")
    }
  }

  test("deleted state directory is not recreated on read (state-metadata source)") {
    withTempDir { tempDir =>
      val checkpointPath = tempDir.getAbsolutePath

      runLargeDataStreamingAggregationQuery(checkpointPath)

      val stateDir = new File(tempDir, "state")
      assert(stateDir.exists(), "State directory should exist after running the query")

      // Delete the state directory
      Utils.deleteRecursively(stateDir)
      assert(!stateDir.exists(), "State directory should be deleted")

      // Reading the state metadata is expected to succeed
      spark.read.format("state-metadata")
        .load(checkpointPath)
        .collect()

      // The state directory should not be recreated by the state metadata source reader
      assert(!stateDir.exists(),
        "State-metadata source reader should not recreate the deleted state directory")
    }
  }

  test("streaming aggregation: no empty state dir created on read") {
    assertStateDirectoryNotRecreatedOnRead(
      runQuery = runLargeDataStreamingAggregationQuery,
      readState = checkpointPath => {
        // The same read is repeated in each operator test so that each can pass its own extra
        // options.
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .load()
          .collect()
      })
  }

  test("drop duplicates: no empty state dir created on read") {
    assertStateDirectoryNotRecreatedOnRead(
      runQuery = runDropDuplicatesQuery,
      readState = checkpointPath => {
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .load()
          .collect()
      })
  }

  test("flatMapGroupsWithState: no empty state dir created on read") {
    assertStateDirectoryNotRecreatedOnRead(
      runQuery = runFlatMapGroupsWithStateQuery,
      readState = checkpointPath => {
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .load()
          .collect()
      })
  }

  test("stream-stream join: no empty state dir created on read") {
    assertStateDirectoryNotRecreatedOnRead(
      runQuery = runStreamStreamJoinQuery,
      readState = checkpointPath => {
        // Join state is read one side at a time, so a side has to be chosen here.
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .option(StateSourceOptions.JOIN_SIDE, "left")
          .load()
          .collect()
      })
  }

  // The expected cause is overridden because this read fails with IllegalArgumentException, not
  // the schema-read failure.
  test("transformWithState: no empty state dir created on read") {
    // Reading transformWithState state is expected to fail with an IllegalArgumentException
    assertStateDirectoryNotRecreatedOnRead(
      runQuery = runTransformWithStateQuery,
      readState = checkpointPath => {
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .option(StateSourceOptions.STATE_VAR_NAME, "countState")
          .load()
          .collect()
      },
      expectedCause = classOf[IllegalArgumentException])
  }

  test("session window aggregation: no empty state dir created on read") {
    assertStateDirectoryNotRecreatedOnRead(
      runQuery = runSessionWindowAggregationQuery,
      readState = checkpointPath => {
        spark.read.format("statestore")
          .option(StateSourceOptions.PATH, checkpointPath)
          .load()
          .collect()
      })
  }

  /**
   * Searches the cause chain rather than the top-level type, because the reader's error can reach
   * the caller wrapped in other exceptions. The failure message names only the outermost
   * exception, so the full chain has to be inspected from the stack trace.
   */
  private def assertCauseChainContains(
      e: Throwable,
      expectedType: Class[_ <: Throwable]): Unit = {
    var current: Throwable = e
    var found = false
    // The walk ends when the type matches or when getCause returns null at the root of the chain.
    while (!found && current != null) {
      if (expectedType.isInstance(current)) {
        found = true
      } else {
        current = current.getCause
      }
    }
    if (!found) {
      fail(s"Expected ${expectedType.getSimpleName} in cause chain, " +
        s"but got: ${e.getClass.getSimpleName}: ${e.getMessage}")
    }
  }

  /**
   * Helper that runs a streaming query, deletes the state directory, and verifies that
   * reading state fails without recreating the directory.
   *
   * @param runQuery Runs a streaming query that produces state at the given checkpoint path.
   * @param readState Reads state from the given checkpoint path (expected to fail).
   * @param expectedCause The expected exception type in the cause chain.
   */
  private def assertStateDirectoryNotRecreatedOnRead(
      runQuery: String => Unit,
      readState: String => Unit,
      expectedCause: Class[_ <: Throwable] =
        classOf[StateDataSourceReadStateSchemaFailure]): Unit = {
    withTempDir { tempDir =>
      val checkpointPath = tempDir.getAbsolutePath

      runQuery(checkpointPath)

      val stateDir = new File(tempDir, "state")
      // Checked first so the later not-exists check cannot pass just because the query never wrote
      // state there.
      assert(stateDir.exists(), "State directory should exist after running the query")

      // Delete the state directory
      Utils.deleteRecursively(stateDir)
      // Confirms the deletion worked; otherwise the final assertion would test a directory that
      // was never removed.
      assert(!stateDir.exists(), "State directory should be deleted")

      // Try to read the state - this should fail, but we verify the directory isn't recreated
      val e = intercept[Exception] {
        readState(checkpointPath)
      }
      // Matching the expected cause shows the read failed for the missing state, not for some
      // unrelated reason that might stop before any directory is touched.
      assertCauseChainContains(e, expectedCause)

      // Verify the state directory was NOT recreated
      assert(!stateDir.exists(),
        "State data source reader should not recreate the deleted state directory")
    }
  }
}
