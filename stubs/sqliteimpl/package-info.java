/**
 * Stand-in for androidx.sqlite's framework program wrapper (FrameworkSQLiteProgram, package-private in the real
 * library), under the name that the merged Room copy app.db.CachedStatement uses; its field is the wrapped framework
 * SQLiteProgram. Nothing runs it.
 */
package sqliteimpl;
