package sexy.kostya.mineos.sql.table;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import sexy.kostya.mineos.sql.Connector;

public class TableConstructor {

    private final String table;
    private final TableColumn[] columns;

    public TableConstructor(String table, TableColumn... columns) {
        this.table = table;
        this.columns = columns;
    }

    /**
     * Creates the table unless it exists; default values go in as parameters.
     */
    public void create(Connector connector) {
        // With no columns this gives "CREATE TABLE IF NOT EXISTS `t` ()".
        StringJoiner sql = new StringJoiner(", ", "CREATE TABLE IF NOT EXISTS `" + table + "` (", ")");
        List<String> keys = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (TableColumn column : columns) {
            // Each ? is added in column order, so the values list lines up with the placeholders.
            sql.add("`" + column.name + "` " + column.type.sql + (column.defaultValue == null ? "" : " DEFAULT ?"));
            if (column.defaultValue != null) {
                values.add(column.defaultValue);
            }
            if (column.primary) {
                keys.add(column.name);
            }
        }
        if (!keys.isEmpty()) {
            // Columns a and b give PRIMARY KEY (`a`, `b`), in the order the columns were declared.
            sql.add("PRIMARY KEY (`" + String.join("`, `", keys) + "`)");
        }
        // Runs at once through update. A failure is logged by Connector and not thrown.
        connector.update(sql.toString(), values.toArray());
    }

}
