/*
 * Opens the store page for the package name held in the app's data object. A full web store link
 * is cut down to its id, and any other http link opens as it is. For a plain id, the page opens in
 * the Play Store app through a market link when that app is enabled, and otherwise through the web
 * link.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.cytato.hdvideodownloadermp4.base.Base_App;

import app.util.LinkOpener;

public final class RateAppClickListener implements View.OnClickListener {
    /**
     * The listener has no fields, so this one shared instance can serve every view.
     */
    public static final RateAppClickListener instance = new RateAppClickListener();
    @Override
    public final void onClick(View view) {
        Context appContext = Base_App.getInstance();

        String packageName = Base_App.getInstance().getDataDTO().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // With no name there is nothing to open, so the click does nothing.
        if (packageName == null) {
            return;
        }
        String storeUrl = "https://play.google.com/store/apps/details?id=";
        if (packageName.startsWith("http")) {
            // For example, the store prefix followed by com.example.app becomes com.example.app. A
            // link with any other prefix still starts with http and is opened as it is.
            packageName = packageName.replace("https://play.google.com/store/apps/details?id=", "");
            if (packageName.startsWith("http")) {
                LinkOpener.open(appContext, packageName, intent);
                return;
            }
        }
        try {
            // getApplicationEnabledSetting throws when the Play Store package is absent. The catch
            // then keeps the web URL and no target package.
            int applicationEnabledSetting = appContext.getPackageManager().getApplicationEnabledSetting("com.android.vending");
            // Only the default and explicitly enabled states count. Any disabled state keeps the
            // web link.
            if (applicationEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || applicationEnabledSetting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                intent.setPackage("com.android.vending");
                storeUrl = "market://details?id=";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkOpener.open(appContext, storeUrl + packageName, intent);
    }
}
