package androidx.databinding;

//PHASE1 import app.dynamicview.DynamicViewBuilder;

/**
 * The app's binding component, as the data-binding compiler generates it: the one object that
 * supplies non-static binding adapters.
 */
public interface DataBindingComponent {
    //PHASE1 DynamicViewBuilder getDynamicViewBuilder();
}
