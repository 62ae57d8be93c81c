/**
 * Shims for the old support-library classes that the served SmartRefreshLayout jar (refresh-layout-kernel 2.0.5, built
 * against the support library) references. Each extends its androidx counterpart so that the jar links and runs with
 * androidx; only the names the jar uses.
 */
package android.support.v4.widget;
