package unnamed

fun Database.readTableColumns(tableName: String): List<ColumnInfo>
{
    val columns: MutableList<ColumnInfo> = mutableListOf()
    val cursor = query("pragma table_info($tableName)", null)
    cursor.use {
        while (cursor.moveToNext())
        {
            // table_info rows are (cid, name, type, ...), so indexes 1 and 2 give the column name
            // and its declared type.
            val name = cursor.getString(1)
            val type = cursor.getString(2)
            columns.add(ColumnInfo(tableName, name, type))
        }
    }
    return columns
}

fun Database.readTableNames(): List<String>
{
    val tables: MutableList<String> = mutableListOf()
    val cursor = query(
        QueryBuilder.builder("sqlite_master")
            .columns(arrayOf("name"))
            .selection("type = ?", arrayOf("table"))
            .create()
    )
    cursor.use {
        while (cursor.moveToNext())
        {
            val tableName = cursor.getString(0)
            if (TableNames.isIgnored(tableName))
            {
                continue
            }
            tables.add(tableName)
        }
    }
    return tables
}
