/**
 * Stand-ins for androidx.sqlite's framework statement and program wrappers (package-private or with private fields
 * in the real library), under the names that the merged Room copies in app.db use. Nothing runs them.
 */
package sqliteimpl;
