package app.base;

import android.os.Looper;

import androidx.lifecycle.p;

public class MainThreadLiveData<T> extends p<T> {

    @Override
    public void b(T t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.b(t);
        } else {
            this.a(t);
        }
    }
}
