/**
 * Stand-in for Gson's com.google.gson.reflect.TypeToken under the name that the merged Gson interface
 * app.json.TypeAdapterFactory uses. Nothing implements or calls that interface.
 */
package reflect;
