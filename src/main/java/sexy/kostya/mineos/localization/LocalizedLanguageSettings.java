/*
 * Collects one language's texts in two maps keyed by message key, one for single strings and one
 * for lists of strings. Each add refuses a key already in its own map, though the same key may
 * appear once in each map.
 */
package sexy.kostya.mineos.localization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalizedLanguageSettings {

  private final Map<String, List<String>> listMessages = new HashMap<>();
  private final Map<String, String> messages = new HashMap<>();

  public Map<String, String> getMessages() {
    return this.messages;
  }

  public Map<String, List<String>> getListMessages() {
    return listMessages;
  }

  public void add(String key, String message) {
    if (this.messages.containsKey(key)) {
      throw new IllegalArgumentException("Key " + key + " is already filled!");
    }

    this.messages.put(key, message);
  }

  public void add(String key, List<String> message) {
    if (this.listMessages.containsKey(key)) {
      throw new IllegalArgumentException("Key " + key + " is already filled!");
    }

    this.listMessages.put(key, message);
  }

}
