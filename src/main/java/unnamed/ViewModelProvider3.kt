package unnamed

interface ViewModelProvider3 : TipJarSettings
{

    fun store(): UserFileStore

    companion object
    {

        fun get(): ViewModelProvider3
        {
            // This is resolved from the current scope on every call and is not cached here.
            return ScopeProvider.get().obtain(ViewModelProvider3::class.java)
        }
    }
}
