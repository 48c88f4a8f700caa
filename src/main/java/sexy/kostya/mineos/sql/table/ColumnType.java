package sexy.kostya.mineos.sql.table;

public enum ColumnType {
    /**
     * Each constant holds the SQL type text written into CREATE TABLE.
     */
    VARCHAR_16("VARCHAR(16)"), BIG_INT("BIGINT");

    final String sql;

    ColumnType(String sql) {
        this.sql = sql;
    }
}
