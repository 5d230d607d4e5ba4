/*
 * Mutable settings holder that CreditsView reads once during setup: resource ids for the two
 * headings, the line list and the two backgrounds, plus color, text size, typeface, top margin and
 * height for plain and styled lines.
 */
package app.credits;

import android.graphics.Typeface;

public class TextStyle {
    /**
     * String resource for the first item, shown as a PlainText heading.
     */
    private int firstTextRes;
    /**
     * String resource for the second item, shown as StyledText.
     */
    private int secondTextRes;
    /**
     * Colors go to Paint.setColor as packed ARGB ints.
     */
    private int plainColor;
    private int styledColor;
    /**
     * Background used when the surface is narrower than tall; styledBitmapRes is used otherwise.
     */
    private int plainBitmapRes;
    private int styledBitmapRes;
    /**
     * Margins and heights are pixel spacing that layoutItems adds between baselines.
     */
    private int plainMarginTop;
    private int plainHeight;
    private int styledMarginTop;
    private int styledHeight;
    /**
     * Passed to Paint.setTextSize, which takes pixels.
     */
    private int plainTextSize;
    private int styledTextSize;
    private Typeface plainTypeface;
    private Typeface styledTypeface;
    /**
     * Array resource read with obtainTypedArray; entries starting with an asterisk become
     * StyledText lines.
     */
    private int listRes;

    public int getFirstTextRes() {
        return firstTextRes;
    }

    public void setFirstTextRes(int firstTextRes) {
        this.firstTextRes = firstTextRes;
    }

    public int getSecondTextRes() {
        return secondTextRes;
    }

    public void setSecondTextRes(int secondTextRes) {
        this.secondTextRes = secondTextRes;
    }

    public int getListRes() {
        return listRes;
    }

    public void setListRes(int listRes) {
        this.listRes = listRes;
    }

    public int getPlainColor() {
        return plainColor;
    }

    public void setPlainColor(int plainColor) {
        this.plainColor = plainColor;
    }

    public int getStyledColor() {
        return styledColor;
    }

    public void setStyledColor(int styledColor) {
        this.styledColor = styledColor;
    }

    public int getPlainBitmapRes() {
        return plainBitmapRes;
    }

    public int getStyledBitmapRes() {
        return styledBitmapRes;
    }

    public void setStyledBitmapRes(int styledBitmapRes) {
        this.styledBitmapRes = styledBitmapRes;
    }

    public int getPlainMarginTop() {
        return plainMarginTop;
    }

    public void setPlainMarginTop(int plainMarginTop) {
        this.plainMarginTop = plainMarginTop;
    }

    public int getPlainHeight() {
        return plainHeight;
    }

    public void setPlainHeight(int plainHeight) {
        this.plainHeight = plainHeight;
    }

    public int getStyledMarginTop() {
        return styledMarginTop;
    }

    public void setStyledMarginTop(int styledMarginTop) {
        this.styledMarginTop = styledMarginTop;
    }

    public int getStyledHeight() {
        return styledHeight;
    }

    public void setStyledHeight(int styledHeight) {
        this.styledHeight = styledHeight;
    }

    public int getPlainTextSize() {
        return plainTextSize;
    }

    public void setPlainTextSize(int plainTextSize) {
        this.plainTextSize = plainTextSize;
    }

    public int getStyledTextSize() {
        return styledTextSize;
    }

    public void setStyledTextSize(int styledTextSize) {
        this.styledTextSize = styledTextSize;
    }

    public Typeface getPlainTypeface() {
        return plainTypeface;
    }

    public void setPlainTypeface(Typeface plainTypeface) {
        this.plainTypeface = plainTypeface;
    }

    public Typeface getStyledTypeface() {
        return styledTypeface;
    }

    public void setStyledTypeface(Typeface styledTypeface) {
        this.styledTypeface = styledTypeface;
    }

}
