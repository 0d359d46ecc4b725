package org.apache.spark.sql.execution.streaming.state

import java.io.Closeable

import org.apache.spark.sql.catalyst.expressions.UnsafeRow

/**
 * A reusable iterator interface that supports repeatedly scanning with different
 * prefix keys without instantiating a new iterator instance at each scan.
 */
private[sql] abstract class ReusableIterator[A] extends Iterator[A] with Closeable {

  def refreshAndSeekToPrefix(prefixRow: UnsafeRow): Unit

  /**
   * Overridden so the mapped result can still be re-seeked and closed. It shares the underlying
   * iterator, so seeking, advancing or closing either one affects both.
   */
  override def map[B](f: A => B): ReusableIterator[B] = {
    val self = this
    new ReusableIterator[B] {
      def refreshAndSeekToPrefix(prefixRow: UnsafeRow): Unit =
        self.refreshAndSeekToPrefix(prefixRow)

      def hasNext: Boolean = self.hasNext

      def next() : B = f(self.next())

      def close(): Unit = self.close()
    }
  }

}
