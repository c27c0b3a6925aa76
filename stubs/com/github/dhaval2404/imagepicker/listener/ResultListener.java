// Stand-in for com.github.dhaval2404.imagepicker.listener.ResultListener of the dhaval2404 ImagePicker
// library (not served by the registry).
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
