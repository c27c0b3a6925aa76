/*
 * Plain data holder for a form element's display settings, option list, values, nested forms and
 * default, hint and placeholder text; it has no behaviour and no Builder.
 */
package com.zaldeza.dynamicform.models;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.api.response.FormWrapper;

import java.util.List;

public class EzFormViewElement {

    public String title;

    public String description;

    public boolean required;

    public int width;

    public int height;

    public List<EzFormResponse.Option> options;

    public List<String> values;

    public List<FormWrapper> forms;

    public String defaultValue;

    public String hint;

    public String placeholder;


}
