/*
 * Abstract binding base for a promo card. It passes the root and field count to ViewDataBinding
 * and keeps none of the four views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.views.AdjustableImageView;

public abstract class PromoCardBase extends ViewDataBinding {

    protected PromoCardBase(Object bindingComponent, View root, int localFieldCount
            , TextView descriptionView
            , Button button
            , AdjustableImageView imageView
            , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
