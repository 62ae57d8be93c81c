/**
 * Stand-ins for R8-renamed internal classes of the Google Mobile Ads SDK. They are plain stand-ins with only the
 * members that the merged library code in this app uses (app/dispatch/AdCallbackHub, app/ads, search/zzc), with
 * trivial bodies: no job reaches that code, so they never run.
 */
package x3;
