package sexy.kostya.mineos.player.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sexy.kostya.mineos.player.annotation.mappers.LoadableMapper;

/**
 * A field of a @Storable Section, read from its column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Loadable {

	/**
	 * Empty: the field's name.
	 */
	String column() default "";

	/**
	 * LoadableMapper itself: none.
	 */
	Class<? extends LoadableMapper> mapper() default LoadableMapper.class;

}
