/*
 * Creates one Gson on the first getGson call and returns that same instance afterwards.
 */
package app.common;

import com.google.gson.Gson;

public class GsonProvider {
  private static Gson gson=null;
  public static Gson getGson() {
    if(gson == null){
      gson = new Gson();
    }
    return gson;
  }
}
