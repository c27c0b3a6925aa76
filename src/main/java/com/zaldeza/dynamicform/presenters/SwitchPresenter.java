/*
 * Copies a Switch widget's checked state into an EzFormSwitchElement; the passed view must be a
 * Switch.
 */
package com.zaldeza.dynamicform.presenters;

import android.view.View;
import android.widget.Switch;

import com.zaldeza.dynamicform.models.EzFormSwitchElement;

public class SwitchPresenter extends BasePresenter {
    public void updateSwitchState(final View view, final EzFormSwitchElement element) {
        element.checked = ((Switch) view).isChecked();
    }
}
