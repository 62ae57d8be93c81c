/*
 * Holds one detected video link together with the URL and title of the page it was found on, as
 * three mutable strings with no checks.
 */
package com.cytato.hdvideodownloadermp4.entity;

public class DetectedVideoInfo {
    private String url;
    private String sourcePageUrl;
    private String sourcePageTitle;

    /**
     * The arguments are stored unchanged, so a null URL or title stays null until a setter
     * replaces it.
     */
    public DetectedVideoInfo(String url, String sourcePageUrl, String sourcePageTitle) {
        this.url = url;
        this.sourcePageUrl = sourcePageUrl;
        this.sourcePageTitle = sourcePageTitle;
    }

    public String getSourcePageTitle() {
        return sourcePageTitle;
    }

    public String getSourcePageUrl() {
        return sourcePageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setSourcePageTitle(String sourcePageTitle) {
        this.sourcePageTitle = sourcePageTitle;
    }

    public void setSourcePageUrl(String sourcePageUrl) {
        this.sourcePageUrl = sourcePageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
