/*
 * Maps a MIME or type string to a coarse MimeType by substring match against seven keys, falling
 * back to NONE.
 */
package app.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
  public static enum MimeType {
    PDF, IMAGE, PUBLIC_URL, EXTERNAL_VIDEO, AUDIO, TEXT, VIDEO, NONE
  };

  private static final Map<String, MimeType> typeMap;
  static {
    Map<String, MimeType> map = new HashMap<String, MimeType>();
    map.put("image", MimeType.IMAGE);
    map.put("external_video", MimeType.EXTERNAL_VIDEO);
    map.put("audio", MimeType.AUDIO);
    map.put("video", MimeType.VIDEO);
    map.put("application/pdf", MimeType.PDF);
    map.put("public_url", MimeType.PUBLIC_URL);
    map.put("text", MimeType.TEXT);

    // Wrapping the map as unmodifiable makes later put calls through typeMap throw.
    typeMap = Collections.unmodifiableMap(map);
  };

  /**
   * The input is lowercased and each key is tested with contains. Example: "image/png" → IMAGE,
   * "application/pdf" → PDF, "application/json" → NONE. A null argument throws
   * NullPointerException.
   */
  public static MimeType fromMimeType(String mimeType) {
    mimeType = mimeType.toLowerCase();
    for (String key : typeMap.keySet()) {
      if (mimeType.contains(key) || mimeType.equalsIgnoreCase(key)) {
        return typeMap.get(key);
      }
    }
    return MimeType.NONE; // default
  }

}
