package sexy.kostya.mineos.player.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Section whose @Loadable fields live in a table, one row per player.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Storable {

	String table();

	/**
	 * The name of a MultiUtils connector, such as "games".
	 */
	String insertionConnector();

	/**
	 * The column that holds the player's name and picks that player's row.
	 */
	String playerNameColumn() default "player_name";

}
