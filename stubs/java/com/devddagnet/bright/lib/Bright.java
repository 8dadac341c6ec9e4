/*
 * Stand-in for the Bright colour-brightness helper (com.devddagnet.bright.lib), which Maven Central does not serve.
 * brightness() gives 0..255 for an ARGB colour; isBright() says whether that is above the middle.
 * The setup mode picks the formula: 1 relative luminance (sRGB weights), anything else perceived
 * brightness (the root of the weighted squares).
 */
package com.devddagnet.bright.lib;

import android.graphics.Color;

public final class Bright {

  public static final int LUMINANCE = 1;
  public static final int PERCEIVED = 2;

  private static final int MIDDLE = 128;

  private static Bright instance = new Bright(PERCEIVED);

  private final int mode;

  private Bright(int mode) {
    this.mode = mode;
  }

  /** Makes a Bright for the mode and shares it through getInstance(). */
  public static synchronized Bright setup(int mode) {
    instance = new Bright(mode);
    return instance;
  }

  public static synchronized Bright getInstance() {
    return instance;
  }

  public int brightness(int color) {
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    if (mode == LUMINANCE) {
      return (int) Math.round(0.2126 * r + 0.7152 * g + 0.0722 * b);
    }
    return (int) Math.round(Math.sqrt(0.299 * r * r + 0.587 * g * g + 0.114 * b * b));
  }

  public boolean isBright(int brightness) {
    return brightness >= MIDDLE;
  }
}
