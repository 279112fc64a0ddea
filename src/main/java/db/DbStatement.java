/*
 * Closeable prepared statement: bind parameters, step through result rows, reset, and read columns
 * by index.
 */
package db;

public interface DbStatement extends AutoCloseable {
  void bindLong(int index, long value);

  void bindText(int index, String value);

  void bindNull(int index);

  void clearBindings();

  boolean step();

  void reset();

  int getColumnCount();

  String getColumnName(int index);

  boolean isNull(int index);

  long getLong(int index);

  String getText(int index);

  // Reads the first column as a boolean
  default boolean getBoolean() {
    // Any nonzero value counts as true, so 2 or -1 both read as true.
    return getLong(0) != 0L;
  }
}
