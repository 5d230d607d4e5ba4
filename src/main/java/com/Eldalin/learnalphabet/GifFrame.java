/*
 * Pairs one decoded GIF frame bitmap with its delay in milliseconds.
 */
package com.Eldalin.learnalphabet;

import android.graphics.Bitmap;

class GifFrame {

    public Bitmap image;
    public int delay;

    public GifFrame(Bitmap im, int del) {
        image = im;
        delay = del;
    }
}
