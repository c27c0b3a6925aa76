/*
 * Color ints parsed once from hex strings at class load and exposed as public mutable statics.
 * colorPrimary, colorBlue, colorLink, colorHighlight, colorTint and colorSecondary all hold the
 * same value.
 */
package app.common;

import android.graphics.Color;

public class ColorPalette {
  public static int colorPrimary = Color.parseColor("#4876FF");
  public static int colorAccent = Color.parseColor("#FF850D");

  public static int colorBlue = Color.parseColor("#4876FF");
  public static int colorGrey = Color.parseColor("#E3E3E3");
  public static int colorLink = Color.parseColor("#4876FF");
  public static int colorLightBlue = Color.parseColor("#BECEFF");
  public static int colorNavy = Color.parseColor("#00175C");
  public static int colorHighlight = Color.parseColor("#4876FF");
  public static int colorTint = Color.parseColor("#4876FF");
  public static int colorSecondary = Color.parseColor("#4876FF");
}
