/**
 * Stand-in for the R8-outlined string builder helper that the merged library value class app.encoding.Encoding
 * calls in toString(); nothing calls that toString().
 */
package text;
