/*
 * Holds one selectable entry: an integer id, a name and a drawable icon fixed at construction,
 * plus a selected flag that only setSelected changes.
 */
package com.Eldalin.learnalphabet;

import android.graphics.drawable.Drawable;

public class LetterItem {

	private Drawable icon;

    private String name;

    private int id = -1;

    private boolean selected;

    public LetterItem(int id, String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    /**
     * The no-argument form leaves id at -1 and both name and icon null.
     */
    public LetterItem() {
        this(-1, null, null);
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
