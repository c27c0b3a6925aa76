/*
 * Names the three states a resource can report: success, error and loading.
 */
package com.lorvovex.partnerapp.api;

public enum ResourceStatus {

    SUCCESS,
    ERROR,
    LOADING

}
