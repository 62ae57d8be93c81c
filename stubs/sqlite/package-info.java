/**
 * Stand-ins for androidx.sqlite's SupportSQLiteQuery and SupportSQLiteProgram under the names that the merged Room
 * copy app.db.CachedStatement uses (the real methods are renamed): only the members it uses. Nothing runs them.
 */
package sqlite;
