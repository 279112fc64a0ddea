/*
 * Opens connections to a named database file and reports whether the driver is initialized.
 */
package db;

public interface DbDriver {
  DbConnection open(String fileName);

  boolean isInitialized();
}
