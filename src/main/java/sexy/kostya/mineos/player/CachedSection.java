/*
 * Keeps one cache of sections per section type, keyed by lowercased owner name, and loads their
 * annotated fields from the database. On the first preload, the section's class is scanned once: a
 * Storable annotation on the class supplies the table, connector and owner column, and each
 * Loadable field is recorded. Preload then selects the owner's row, reads each recorded field by
 * its type, optionally passes the value through a mapper, and sets it by reflection. If no row
 * exists, it inserts one and retries once. Update methods build a one-column UPDATE that is either
 * queued or run at once.
 */
package sexy.kostya.mineos.player;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.player.annotation.Loadable;
import sexy.kostya.mineos.player.annotation.Storable;
import sexy.kostya.mineos.player.annotation.mappers.LoadableMapper;
import sexy.kostya.mineos.sql.Connector;

public abstract class CachedSection<T extends Section> {

  private final Map<String, T> cache = new HashMap<>();

  /**
   * Null until a Storable class is parsed; getInsertionConnector throws while it is null.
   */
  Connector insertionConnector;
  private boolean parsedAnnotations = false;
  private String storableTable;
  private String playerNameColumn;

  private final Map<String, Loadable> loadableFields = new HashMap<>();

  public final T getWithoutPreloading(String owner) {
    return this.cache.get(owner.toLowerCase());
  }

  public final boolean contains(String owner) {
    return this.cache.containsKey(owner.toLowerCase());
  }

  /**
   * On a miss, createNew builds the section and it is stored under the lowercased name, so "Steve"
   * and "steve" share one entry.
   */
  public final T get(String owner) {
    T t = this.cache.get(owner.toLowerCase());

    if (t != null) {
      return t;
    }

    t = this.createNew(owner);

    this.cache.put(owner.toLowerCase(), t);
    return t;
  }

  public final void invalidate(String owner) {
    this.cache.remove(owner.toLowerCase());
  }

  public final void clear() {
    this.cache.clear();
  }

  public final int size() {
    return this.cache.size();
  }

  final void preload(T section) {
    this.preload(section, false);
  }

  /**
   * looped is false on the first call and true on the retry that follows an insert, which limits
   * the work to one retry.
   */
  private void preload(T section, boolean looped) {
    // The annotations come from the first section passed in and are reused for every later
    // section, so this cache assumes one section class.
    if (!this.parsedAnnotations) {
      this.parseAnnotations(section);
    }

    // A class without Storable, or one with no Loadable fields, skips the database and keeps
    // whatever values its fields already have.
    if (this.storableTable == null || this.loadableFields.isEmpty()) {
      return;
    }

    try (ResultSet set = this.insertionConnector.query("SELECT * FROM %s WHERE %s='%s'",
        this.storableTable, this.playerNameColumn, section.owner)) {
      if (set.next()) {
        final Class<?> clazz = section.getClass();

        this.loadableFields.forEach((field, annotation) -> {
          try {
            Field f = clazz.getDeclaredField(field);
            f.setAccessible(true);

            // An empty column name in the annotation falls back to the Java field name.
            String column = annotation.column();

            if (column == null || column.isEmpty()) {
              column = field;
            }

            Method mapper = null;
            Class<?> type = f.getType();

            Object value;

            // a mapper's "map" method decides which column type is read
            if (annotation.mapper() != LoadableMapper.class) {
              // The first public method named map, inherited ones included, is chosen. Its first
              // parameter type then picks the column getter; for example, map(String) makes an int
              // field be read with getString.
              Method method = null;

              for (Method m : annotation.mapper().getMethods()) {
                if (m.getName().equals("map")) {
                  method = m;
                  break;
                }
              }

              if (method != null) {
                type = method.getParameterTypes()[0];
                mapper = method;
              }
            }

            // Only int, boolean, long, float and String are read, whether primitive or boxed. Any
            // other type throws, the catch below prints it, and the remaining fields still load.
            if (type == int.class || type == Integer.class) {
              value = set.getInt(column);
            } else if (type == boolean.class || type == Boolean.class) {
              value = set.getBoolean(column);
            } else if (type == long.class || type == Long.class) {
              value = set.getLong(column);
            } else if (type == float.class || type == Float.class) {
              value = set.getFloat(column);
            } else if (type == String.class) {
              value = set.getString(column);
            } else {
              throw new IllegalStateException(
                  "Unsupported field type: " + type.getSimpleName() + " for " + f.getName() + " in " +
                      clazz.getSimpleName());
            }

            if (mapper == null) {
              f.set(section, value);
            } else {
              Class<? extends LoadableMapper> mapperClazz = annotation.mapper();
              Constructor<? extends LoadableMapper> constructor = mapperClazz.getDeclaredConstructor();

              constructor.setAccessible(true);
              mapper.setAccessible(true);

              // A fresh mapper is built through its no-argument constructor for every field on
              // every load.
              f.set(section,
                  mapper.invoke(constructor.newInstance(), value)
              );

              mapper.setAccessible(false);
              constructor.setAccessible(false);
            }

            f.setAccessible(false);
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        });
      } else {
        // The inserted row holds only the owner name, and the retry reads its column defaults. If
        // the row is still not found, the retry inserts again and then stops.
        this.insertionConnector.query("INSERT INTO %s (%s) VALUES ('%s')",
            this.storableTable, this.playerNameColumn, section.owner);
        if (!looped)
          this.preload(section, true);
      }
    } catch (SQLException ex) {
      ex.printStackTrace();
    }
  } // preload

  public final Connector getInsertionConnector() {
    if (this.insertionConnector == null) {
      throw new IllegalStateException("This cached section doesn't represent storable section.");
    }
    return this.insertionConnector;
  }

  /**
   * The value binds to the SET placeholder and the owner to the WHERE placeholder, matching the
   * order in getUpdateQuery.
   */
  final void updateField(T section, String field, Object value) {
    this.getInsertionConnector().addUpdateToQueue(this.getUpdateQuery(section, field), value, section.owner);
  }

  final void updateFieldInstantly(T section, String field, Object value) {
    this.getInsertionConnector().update(this.getUpdateQuery(section, field), value, section.owner);
  }

  private String getUpdateQuery(T section, String field) {
    if (this.storableTable == null) {
      throw new IllegalStateException("This section is not storable!");
    }

    Loadable annotation = this.loadableFields.get(field);

    if (annotation == null) {
      throw new IllegalArgumentException("Given field (" + field + ") is not loadable in " +
          section.getClass().getSimpleName());
    }

    // For example, table "stats", field kills with no column set, and owner column "name" give
    // "UPDATE stats SET kills=? WHERE name=?".
    return String.format("UPDATE %s SET %s=? WHERE %s=?",
        this.storableTable, annotation.column() == null || annotation.column().isEmpty() ? field : annotation.column(),
        this.playerNameColumn);
  }

  private void parseAnnotations(T section) {
    // This is set before the Storable check, so a class without the annotation is not scanned
    // again.
    this.parsedAnnotations = true;

    final Class<?> clazz = section.getClass();

    if (!clazz.isAnnotationPresent(Storable.class)) {
      return;
    }

    Storable annotation = clazz.getAnnotation(Storable.class);
    String table = annotation.table();

    if (table == null || table.isEmpty()) {
      throw new IllegalStateException("Storable annotation for " + clazz.getSimpleName() + " specifies empty table!");
    }

    this.storableTable = table;
    this.insertionConnector = MultiUtils.getConnector(annotation.insertionConnector());
    this.playerNameColumn = annotation.playerNameColumn();

    // Only fields declared on the section's own class are recorded; fields inherited from a
    // superclass are not.
    for (Field f : clazz.getDeclaredFields()) {
      f.setAccessible(true);

      if (f.isAnnotationPresent(Loadable.class)) {
        this.loadableFields.put(f.getName(), f.getAnnotation(Loadable.class));
      }

      f.setAccessible(false);
    }

  } // parseAnnotations

  protected abstract T createNew(String owner);

}
