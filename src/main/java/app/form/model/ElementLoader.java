/*
 * Abstract source that turns a model of type T into form elements, holding a parameter map set
 * beforehand.
 */
package app.form.model;

import com.zaldeza.dynamicform.models.EzFormElement;

import java.util.List;
import java.util.Map;

public abstract class ElementLoader<T> {

    protected Map<String, Object> params;

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public abstract List<EzFormElement> load(T model);
}
