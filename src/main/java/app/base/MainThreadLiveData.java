/*
 * Lets setValue be called from any thread: it sets directly on the main looper and posts
 * otherwise.
 */
package app.base;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class MainThreadLiveData<T> extends MutableLiveData<T> {

    @Override
    public void setValue(T t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(t);
        } else {
            this.postValue(t);
        }
    }
}
