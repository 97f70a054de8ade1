package unnamed

public open class DataProvider : Provider6<ProvidedData> {
    public override fun get(): ProvidedData {
        // Looks up the subgraph on every call; nothing is cached here.
        return AppSubgraph.get().providedData()
    }
}
