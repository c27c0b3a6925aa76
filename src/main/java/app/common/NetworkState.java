/*
 * Holds an observable connectivity flag for data binding and separately answers a direct
 * connectivity query from ConnectivityManager. isNetworkConnected does not update the flag.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.databinding.ObservableBoolean;

import com.lorvovex.partnerapp.application.AULorvovexApplication;

public class NetworkState {
  /**
   * One shared instance for all callers of getNetworkState; nothing in this class sets its value.
   */
  private static ObservableBoolean networkState = new ObservableBoolean();

  public static ObservableBoolean getNetworkState() {
    return networkState;
  }

  /**
   * Returns false when there is no connectivity service or no active network. Otherwise it returns
   * whether the active network reports itself connected.
   */
  public static boolean isNetworkConnected() {
    ConnectivityManager connectivityManager = (ConnectivityManager) AULorvovexApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager == null) {
      return false;
    }
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    boolean networkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
    return networkConnected;
  }
}
