package com.cytato.hdvideodownloadermp4.entity;

/**
 * One page of the tutorial: caption and picture.
 */
public class JiaochengInfo {
    private String name;
    /**
     * Android resource id of the picture shown on this tutorial page.
     */
    private int iconRes;

    public JiaochengInfo(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
