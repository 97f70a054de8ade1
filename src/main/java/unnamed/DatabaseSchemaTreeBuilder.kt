package unnamed

/**
 * A [DiffTree.SchemaTreeBuilder] that adds a node for every table of the given database,
 * with a child node for every column of that table.
 */
class DatabaseSchemaTreeBuilder(private val db: Database) : DiffTree.SchemaTreeBuilder {
  override fun visit(node: DiffNode) {
    node.addDiffSource(databaseNodeType)
    addTables(node)
  }

  private fun addColumns(node: DiffNode) {
    // Only called with nodes built in addTables, which always set "name", so the non-null
    // assertion holds.
    db.readTableColumns(node.getAttribute("name")!!)
      .forEach { column ->
        node.addChild(DiffNode("<column>${column.name}", databaseNodeType).also {
          it.putAttribute("name", column.name)
          it.putAttribute("type", ColumnTypes.typeName(column.type))
        })
      }
  }

  private fun addTables(node: DiffNode) {
    db.readTableNames().forEach { tableName ->
      addColumns(node.addChild(DiffNode("<table>$tableName", databaseNodeType).also {
        it.putAttribute("name", tableName)
      }))
    }
  }

  companion object {
    @JvmField
    val databaseNodeType = DiffSource("DATABASE")
  }
}
