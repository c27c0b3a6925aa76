package app.form.model;

import com.zaldeza.dynamicform.models.EzFormElement;

import java.util.List;

public interface ElementsProvider {

    /**
     * Exposes the loaded form elements; FormPresenterHost answers with FormPresenter.getElements().
     */
    List<EzFormElement> getElements();
}
