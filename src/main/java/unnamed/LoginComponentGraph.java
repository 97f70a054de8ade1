/*
 * Joins the login view graph and the other listed graph interfaces into one interface that
 * declares no members itself.
 */
package unnamed;

import com.twitter.aeromod.login.di.LoginViewObjectGraph;

public interface LoginComponentGraph extends
        LoginViewObjectGraph,
        ScopedGraphG,
        ScopedGraphA,
        Feature,
        ScopedGraphC,
        ScopedGraphH,
        ScopedGraphI,
        ScopedGraphE,
        ScopedGraphF,
        ScopedGraphD,
        TrendsDependencies {
}
