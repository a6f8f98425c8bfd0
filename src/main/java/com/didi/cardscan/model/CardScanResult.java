/*
 * Holds a card scan's recognized text together with its image.
 */
package com.didi.cardscan.model;

import android.graphics.Bitmap;

public class CardScanResult {
    public String text;

    public Bitmap image;
}
