/*
 * Loads two bundled font files from assets, each once, and keeps them in the enum singleton so
 * later calls return the same Typeface object. Each getter locks both the instance and the class,
 * so concurrent first calls load a font only once. The assets come from the context of whichever
 * call loads that font first.
 */
package com.galvebex.hdd.utils;

import android.content.Context;
import android.graphics.Typeface;

public enum TypefaceHelper {
    INSTANCE;

    private Typeface primaryTypeface;
    private Typeface secondaryTypeface;

    public synchronized Typeface getF1(Context context) {
        synchronized (TypefaceHelper.class) {
            if (primaryTypeface == null) {
                primaryTypeface = Typeface.createFromAsset(context.getAssets(), "font/f1.ttf");
            }
            return primaryTypeface;
        }
    }

    public synchronized Typeface getF2(Context context) {
        synchronized (TypefaceHelper.class) {
            if (secondaryTypeface == null) {
                secondaryTypeface = Typeface.createFromAsset(context.getAssets(), "font/f2.ttf");
            }
            return secondaryTypeface;
        }
    }
}
