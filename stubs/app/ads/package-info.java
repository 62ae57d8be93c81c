/**
 * Stand-ins for obfuscated internals of the Google Mobile Ads SDK (and of the ExoPlayer copy it bundles) that lie in
 * the app package app.ads. They are plain stand-ins with only the members that the merged library code in this app
 * uses (app/dispatch/AdCallbackHub, app/ads, search/zzc), with trivial bodies: no
 * job reaches that code, so they never run.
 */
package app.ads;
