package unnamed

interface ViewModelProvider3
{

    fun store(): UserFileStore

    companion object
    {

        fun get(): ViewModelProvider3
        {
            // Looked up in the app-wide lookup on every call; nothing is cached here.
            return ServiceLocator8.get().getSubgraph(ViewModelProvider3::class.java)
        }
    }
}
