package com.twitter.business.settings.overview

import android.os.Bundle
import com.twitter.business.settings.overview.di.ProfessionalSettingsViewObjectGraph
import unnamed.ActivityBase

class ProfessionalSettingsActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the payload or its value is null, `!!` throws NullPointerException inside onCreate.
        val graph = getObjectGraph(ProfessionalSettingsViewObjectGraph.ActivityGraph::class.java)
        // Fails fast if the graph's payload or its value is missing
        graph.payload!!.value!!
    }
}
