package com.open.androidtvwidget.bridge;

/**
 * Stand-in for AndroidTVWidget's RecyclerViewBridge (the library is not served): the same focus
 * move as EffectNoDrawBridge, for views inside RecyclerViews. It keeps moving the MainUpView it
 * was installed on, even after another bridge replaces it there.
 */
public class RecyclerViewBridge extends EffectNoDrawBridge {
}
