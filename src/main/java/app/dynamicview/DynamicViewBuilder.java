/*
 * Contract for drawing a form schema and its saved values into a LinearLayout, with clicks
 * reported to a listener.
 */
package app.dynamicview;

import android.widget.LinearLayout;

import com.zaldeza.dynamicform.api.response.EzFormResponse;

import java.util.HashMap;

public interface DynamicViewBuilder {
    void render(LinearLayout container,
                EzFormResponse ezFormResponse,
                HashMap<String, Object> data,
                DynamicViewBuilderImpl.OnActionListener actionListener);
}
