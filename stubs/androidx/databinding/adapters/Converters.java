// Stand-in for androidx.databinding.adapters.Converters (androidx.databinding:databinding-adapters),
// which the registry does not serve.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
