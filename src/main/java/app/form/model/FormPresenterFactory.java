/*
 * Chooses the presenter for each form field from its type string, using the shared
 * FormElementMapper as the data source. The type strings are the elementType values
 * FormElementMapper writes, such as TYPE_INPUT_TEXT or TYPE_SWITCH. Each call builds a new
 * presenter, and a type with no case here gets null. Activity results and permission results are
 * not handled at this level: they report 0 and false.
 */
package app.form.model;

import android.content.Intent;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.presenters.AuxiliaryPresenter;
import com.zaldeza.dynamicform.presenters.BasePresenter;
import com.zaldeza.dynamicform.presenters.BasicPresenter;
import com.zaldeza.dynamicform.presenters.DateTimePresenter;
import com.zaldeza.dynamicform.presenters.DefaultPresenter;
import com.zaldeza.dynamicform.presenters.EmptyPresenter;
import com.zaldeza.dynamicform.presenters.GenericPresenter;
import com.zaldeza.dynamicform.presenters.KeyedPresenter;
import com.zaldeza.dynamicform.presenters.StubPresenter;
import com.zaldeza.dynamicform.presenters.SwitchPresenter;

public class FormPresenterFactory extends FormPresenter<EzFormResponse, FormElementMapper> {



    /**
     * Every factory shares the one mapper instance from getInstance.
     */
    public FormPresenterFactory() {
        setDataSource(FormElementMapper.getInstance());
    }

    @Override
    public BasePresenter createFieldPresenter(String key, String type) {
        switch (type) {
            case "TYPE_INPUT_TEXT":
                return new KeyedPresenter();
            case "TYPE_EMAIL":
                return new GenericPresenter();
            case "TYPE_DATE_TIME":
                return new DateTimePresenter();
            case "TYPE_DATE_TIME_PICKER":
                return new BasicPresenter();
            case "TYPE_RADIO":
                return new StubPresenter();
            case "TYPE_TAG_SELECT":
                return new EmptyPresenter();
            case "TYPE_SWITCH":
                return new SwitchPresenter();
            case "TYPE_DROPDOWN":
                return new DefaultPresenter();
            case "TYPE_ADDITIONAL_INFO":
                return new AuxiliaryPresenter();

        }
        // Null for any other type, including TYPE_GPS or TYPE_ADD_MORE, which FormPresenterHost
        // handles before it falls back here.
        return null;
    }


    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        return 0;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
