/*
 * Maps three fixed keys to their strings; get returns null for any other key, since Map.of maps
 * hold no defaults.
 */
package mc.umlp.cd;

import java.util.Map;

public class CDConstants {

  protected static final Map<String, String> CONSTANTS = Map.of("LANGUAGE_ID", "CD_LANGUAGE_ID", "FILE_ENDING", "cd",
      "SYMBOL_FILE_ENDING", "cdsym");

  public static String get(String key) {
    return CONSTANTS.get(key);
  }
}
