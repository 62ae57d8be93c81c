package com.cytato.hdvideodownloadermp4.entity;

/**
 * Describes a shortcut entry: a name, a target URL, an ad flag and an icon. The icon is given
 * either as an int or as an icon URL string. Each constructor fills only one icon form.
 */
public class TuijianInfo {

    private String name;
    private int icon;
    private String url;
    private boolean isAd;

    private String iconUrl;

    /**
     * Use this form for an int icon; iconUrl stays null.
     */
    public TuijianInfo(String name, int icon, String url, boolean isAd) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.isAd = isAd;
    }

    /**
     * Use this form for an icon URL; the int icon stays 0, so callers can tell which form was
     * used.
     */
    public TuijianInfo(String name, String iconUrl, String url, boolean isAd) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.url = url;
        this.isAd = isAd;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
