package com.cytato.hdvideodownloadermp4.entity;

/**
 * One entry of a popup menu: label and icon; a text colour of 0 keeps the layout's colour.
 */
public class MenuInfo {
    private String name;
    private int iconId;
    /**
     * No setter and no constructor sets this, so it stays 0 and the layout's colour applies.
     */
    private int textColor;

    public MenuInfo(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTextColor() {
        return textColor;
    }
}
