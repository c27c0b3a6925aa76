/*
 * Presenter that adds nothing to BasePresenter, inheriting its empty bind.
 */
package com.zaldeza.dynamicform.presenters;

public class BasicPresenter extends BasePresenter {
}
