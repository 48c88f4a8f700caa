package sexy.kostya.mineos.player.annotation.mappers;

/**
 * A mapper declares one public method map(X) with a no-argument constructor: X picks how the
 * column is read, and what map gives is put in the field.
 */
public interface LoadableMapper {
}
