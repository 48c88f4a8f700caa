/*
 * Defines the ranked set of permission groups, each with a numeric id, a long and a short prefix,
 * and a singular and a plural display name. Rank comes from the id, not the declaration order, so
 * comparisons elsewhere compare ids. A static table maps each id back to its constant, which lets
 * a stored integer be turned into a group.
 */
package sexy.kostya.mineos.perms;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public enum PermissionGroup {

  /**
   * Arguments are, in order: id, long prefix, short prefix, singular name and plural name, with
   * the '&' codes kept as written. Ids leave gaps (PREMIUM 300, PREMIUM_PLUS 301, SPONSOR 340), so
   * a new group can be placed between two existing ones.
   */
  PLAYER(0, "&7", "&7", "&7\u0418\u0433\u0440\u043e\u043a", "&7\u0418\u0433\u0440\u043e\u043a\u0438"),
  VIP(100, "&6&lVIP &f", "&6&lVIP &f", "&6&lVIP", "&6&lVIP"),
  VIP_PLUS(200, "&3&lVIP+ &f", "&3&lVIP+ &f", "&3&lVIP+", "&3&lVIP+"),
  PREMIUM(300, "&2Premium &f", "&2&lPremium &f", "&2&lPremium", "&2&lPremium"),
  PREMIUM_PLUS(301, "&6Premium&c+ &f", "&6&lPremium&c+ &f", "&6&lPremium&c+", "&6&lPremium&c+"),
  SPONSOR(340, "&d&l\u0421\u043f\u043e\u043d\u0441\u043e\u0440 &d", "&d&l\u0421\u043f\u043e\u043d\u0441\u043e\u0440 &d", "&d&l\u0421\u043f\u043e\u043d\u0441\u043e\u0440", "&d&l\u0421\u043f\u043e\u043d\u0441\u043e\u0440\u044b"),
  YOUTUBE(350, "&6&lYOUTUBE &6", "&6&lYOUTUBE &6", "&6&lYoutube", "&6&lYoutubers"),
  SPECIAL(399, "&d&lUNIQUE &d", "&d&lUNIQUE &d", "&d&l\u0412\u0430\u0436\u043d\u0430\u044f \u043f\u0435\u0440\u0441\u043e\u043d\u0430", "&d&lUniques"),
  BUILDER(400, "&e&l\u0421\u0442\u0440\u043e\u0438\u0442\u0435\u043b\u044c &e", "&e&l\u0421\u0442\u0440\u043e\u0438\u0442\u0435\u043b\u044c &e", "&e&l\u0421\u0442\u0440\u043e\u0438\u0442\u0435\u043b\u044c", "&e&l\u0421\u0442\u0440\u043e\u0438\u0442\u0435\u043b\u0438"),
  HELPER(500, "&a&l\u041c\u043b. \u041c\u043e\u0434\u0435\u0440\u0430\u0442\u043e\u0440 &a", "&a&l\u041c\u043b. \u041c\u043e\u0434\u0435\u0440 &a", "&a&l\u041c\u043b. \u041c\u043e\u0434\u0435\u0440\u0430\u0442\u043e\u0440", "&a&l\u041c\u043b. \u041c\u043e\u0434\u0435\u0440\u0430\u0442\u043e\u0440\u044b"),
  MODERATOR(600, "&a&l\u041c\u043e\u0434\u0435\u0440\u0430\u0442\u043e\u0440 &a", "&a&l\u041c\u043e\u0434\u0435\u0440 &a", "&a&l\u041c\u043e\u0434\u0435\u0440\u0430\u0442\u043e\u0440", "&a&l\u041c\u043e\u0434\u0435\u0440\u0430\u0442\u043e\u0440\u044b"),
  DEVELOPER(700, "&9&l\u0420\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a &9", "&9&l\u0420\u0430\u0437\u0440\u0430\u0431 &9", "&9&l\u0420\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a", "&9&l\u0420\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0438"),
  ADMINISTRATOR(800, "&c&l\u0410\u0434\u043c\u0438\u043d\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440 &c", "&c&l\u0410\u0434\u043c\u0438\u043d &c", "&c&l\u0410\u0434\u043c\u0438\u043d\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440", "&c&l\u0410\u0434\u043c\u0438\u043d\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440\u044b"),
  OWNER(900, "&4&l\u0412\u043b\u0430\u0434\u0435\u043b\u0435\u0446 ", "&4&l\u0412\u043b\u0430\u0434\u0435\u043b\u0435\u0446 ", "&4&l\u0412\u043b\u0430\u0434\u0435\u043b\u0435\u0446", "&4&l\u0412\u043b\u0430\u0434\u0435\u043b\u044c\u0446\u044b");

  /**
   * Filled once by the static block below. If two constants shared an id, only the later one would
   * be reachable here.
   */
  private static final Map<Integer, PermissionGroup> byIds;

  private final int id;
  private final String uncoloredLongPrefix;
  private final String uncoloredShortPrefix;
  private final String normalName;
  private final String pluralName;

  static {
    // An enum's static initializer runs after every constant is constructed, so values() is
    // complete at this point and sizes the map exactly.
    byIds = new HashMap<>(PermissionGroup.values().length);

    Arrays.stream(PermissionGroup.values())
            .forEach(permissionGroup -> PermissionGroup.byIds.put(permissionGroup.id, permissionGroup));
  }

  PermissionGroup(int id, String uncoloredLongPrefix, String uncoloredShortPrefix, String normalName, String pluralName) {
    this.id = id;
    this.uncoloredLongPrefix = uncoloredLongPrefix;
    this.uncoloredShortPrefix = uncoloredShortPrefix;
    this.normalName = normalName;
    this.pluralName = pluralName;
  }

  public int getId() {
    return this.id;
  }

  public String getUncoloredLongPrefix() {
    return this.uncoloredLongPrefix;
  }

  public String getUncoloredShortPrefix() {
    return this.uncoloredShortPrefix;
  }

  public String getNormalName() {
    return this.normalName;
  }

  public String getPluralName() {
    return this.pluralName;
  }

  /**
   * Staff means an id of at least BUILDER's 400, so BUILDER through OWNER count as staff, while
   * SPECIAL at 399 does not.
   */
  public final boolean isStaff() {
    return this.id >= BUILDER.id;
  }

  public String getName() {
    return this.name();
  }

  /**
   * Returns null for an id no constant carries, such as getById(150); chaining a getter onto that
   * result throws.
   */
  public static PermissionGroup getById(int id) {
    return byIds.get(id);
  }

}
