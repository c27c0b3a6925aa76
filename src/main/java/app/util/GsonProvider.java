/*
 * Lazily creates one shared Gson instance on the first call and reuses it afterwards.
 */
package app.util;

public class GsonProvider {
    private static com.google.gson.Gson gson;

    public static com.google.gson.Gson getGson() {
        if(gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }
}
