package sexy.kostya.mineos.sql.table;

public class TableColumn {

    final String name;
    final ColumnType type;
    boolean primary;
    /**
     * Null means no DEFAULT clause; any other value is bound as a parameter.
     */
    Object defaultValue;

    public TableColumn(String name, ColumnType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Several primary columns together form one composite key.
     */
    public TableColumn primary(boolean primary) {
        this.primary = primary;
        return this;
    }

    public TableColumn defaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

}
