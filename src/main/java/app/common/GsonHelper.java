/*
 * Returns whatever GsonProvider.getGson gives, under the static name getInstance.
 */
package app.common;

import com.google.gson.Gson;

/**
 * The name the Kotlin screens use for GsonProvider.
 */
public class GsonHelper extends GsonProvider {
  public static Gson getInstance() {
    return getGson();
  }
}
