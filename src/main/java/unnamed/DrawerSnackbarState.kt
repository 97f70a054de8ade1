package unnamed

/** State of the drawer and the snackbar */
class DrawerSnackbarState(
    val drawerState: wpe,
    val snackbarHostState: g900
)
