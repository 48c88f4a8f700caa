package sexy.kostya.mineos.player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sexy.kostya.mineos.achievements.Achievements;

/**
 * The cached sections of player data, one for each Section class.
 */
public class PlayerDatas {

	/**
	 * Holds one CachedSection per Section class; register replaces any earlier entry for the same
	 * class.
	 */
	private static final Map<Class<?>, CachedSection<?>> sections = new ConcurrentHashMap<>();

	static {
		// Registered in the static initializer, so Achievements can be looked up as soon as this
		// class is loaded.
		register(Achievements.class, new CachedSection<Achievements>() {
			@Override
			protected Achievements createNew(String owner) {
				return new Achievements(owner);
			}
		});
	}

	public static <T extends Section> void register(Class<T> clazz, CachedSection<T> section) {
		sections.put(clazz, section);
	}

	/**
	 * The class must be registered first: otherwise sections.get gives null and this call throws a
	 * NullPointerException.
	 */
	public static <T extends Section> T get(Class<T> clazz, String owner) {
		return clazz.cast(sections.get(clazz).get(owner));
	}

	/**
	 * The cached section registered for the section's class.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Section> CachedSection<T> getCachedSection(T section) {
		// Looks up the exact runtime class, so a subclass of a registered class gives null.
		return (CachedSection<T>) sections.get(section.getClass());
	}

	/**
	 * Every registered section drops that owner's data.
	 */
	public static void fullyInvalidate(String owner) {
		sections.values().forEach(section -> section.invalidate(owner));
	}

}
