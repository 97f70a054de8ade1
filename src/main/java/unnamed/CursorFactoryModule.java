/*
 * Each method creates a proxy of CursorFactoryBindings and passes it, with the host, to that
 * interface's default implementation; one returns the Android framework CursorFactory, the other
 * the requery CursorFactory.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CursorFactoryModule {

    public static SQLiteDatabase.CursorFactory getCursorFactory(CursorFactoryHost factoryHost) {
        return CursorFactoryBindings.DefaultImpls.provideCursorFactory(
                ProxyFactory.createProxy(CursorFactoryBindings.class), factoryHost);
    }

    public static io.requery.android.database.sqlite.SQLiteDatabase.CursorFactory getRequeryCursorFactory(CursorFactoryHost factoryHost) {
        return CursorFactoryBindings.DefaultImpls.provideRequeryCursorFactory(
                ProxyFactory.createProxy(CursorFactoryBindings.class), factoryHost);
    }

}
