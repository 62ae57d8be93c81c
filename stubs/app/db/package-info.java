/**
 * Stand-in for Room's RoomDatabase under the name that the merged Room copy app.db.StatementHolder uses (its real
 * members are renamed): only the members it calls. Nothing runs it.
 */
package app.db;
