/*
 * Closeable connection that prepares SQL statements and reports whether it is read-only.
 */
package db;

public interface DbConnection extends AutoCloseable {
  DbStatement prepare(String sql);

  boolean isReadOnly();
}
