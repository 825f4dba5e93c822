package com.alterel.uep.view;

/**
 * How SlideBar marks the touched letter; CIRCLE draws a disc in the choose colour behind it.
 */
public enum SlideBarStyle {
    /**
     * The only constant, so a field of this type is either CIRCLE or null.
     */
    CIRCLE
}
