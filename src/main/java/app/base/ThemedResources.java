/*
 * Resources subclass that replaces chosen color resources with ColorPalette values, matched by
 * resource entry name, and leaves all other colors to the normal lookup. One static instance is
 * kept and built from the first Resources passed in.
 */
package app.base;

import android.content.res.Resources;
import android.os.Build;

import app.common.ColorPalette;

public class ThemedResources extends Resources {

    private static ThemedResources instance;

    /**
     * Shares the assets, display metrics and configuration of the given Resources, so everything
     * except the switched colors resolves as before.
     */
    private ThemedResources(Resources res) {
        super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
    }

    public static ThemedResources getInstance(Resources res) {
        if (instance == null) {
            instance = new ThemedResources(res);
        }
        return instance;
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        // Forwards with a null theme, so both getColor overloads go through the same switch.
        return getColor(id, null);
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        // Matching is on the entry name, not the id. For example, any color named "au_orange"
        // returns ColorPalette.colorAccent, whatever its XML value.
        switch (getResourceEntryName(id)) {
            case "splash_bg":
                return ColorPalette.colorLightBlue;
            case "statusBar":
                return ColorPalette.colorNavy;
            case "title_bar":
                return ColorPalette.colorHighlight;
            case "appBackground":
                return ColorPalette.colorGrey;
            case "au_purple":
                return ColorPalette.colorPrimary;
            case "au_orange":
                return ColorPalette.colorAccent;
            case "purple_icon_shade":
                return ColorPalette.colorSecondary;
            case "add_lead_button":
                return ColorPalette.colorBlue;
            case "on_boarding_purple":
                return ColorPalette.colorLink;
            case "title_purple":
                return ColorPalette.colorTint;
            default:
                // The theme-aware super method is called only on API 23 and above, where it
                // exists; older versions use the single-argument lookup.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        super.getColor(id, theme) : super.getColor(id);
        }
    }
}
