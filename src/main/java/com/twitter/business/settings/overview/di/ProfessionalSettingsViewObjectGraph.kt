/*
 * Declares the view-level object graph for the professional settings screen. The view factory
 * builds the content view host from the default layout. It also builds a binder that creates a
 * delegate for each view, handing it the given launchers, finisher and activity. The activity
 * graph adds a payload and a config.
 */
package com.twitter.business.settings.overview.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ActivityBase
import unnamed.ActivityFinisher
import unnamed.AccountTypeActionSheet
import unnamed.AccountTypeDialogController
import unnamed.ComponentBinding
import unnamed.GraphAnnotation
import unnamed.ModuleOverviewScreenLauncher
import unnamed.PayloadProvider
import unnamed.ProfessionalCategoryLauncher
import unnamed.ProfessionalSettingsLayout
import unnamed.ProfessionalSettingsViewDelegate
import unnamed.ViewHostFactory
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface ProfessionalSettingsViewObjectGraph : ViewObjectGraph{

    /**
     * Provides the content view and the view delegate binder for the professional settings screen.
     */
    interface ViewFactory {

        /**
         * Always asks the host factory for the DEFAULT layout; no other layout is chosen here.
         */
        fun createContentViewProvider(
            contentViewProviderFactory: ViewHostFactory,
        ) = contentViewProviderFactory.create(ProfessionalSettingsLayout.DEFAULT)

        /**
         * Each launcher, the finisher and the activity are captured once by the lambda, so every
         * delegate it creates shares these same instances.
         */
        fun createPresenterFactory(
            switchAccountTypeSheetLauncher: AccountTypeActionSheet,
            switchAccountConfirmationSheetLauncher: AccountTypeDialogController,
            updateCategoryFlowLauncher: ProfessionalCategoryLauncher,
            activityFinisher: ActivityFinisher,
            moduleOverviewScreenLauncher: ModuleOverviewScreenLauncher,
            activity: ActivityBase,
        ): ComponentBinding<*, *> = createViewDelegateBinder { view ->
            ProfessionalSettingsViewDelegate(
                view = view,
                switchAccountTypeSheetLauncher = switchAccountTypeSheetLauncher,
                switchAccountConfirmationSheetLauncher = switchAccountConfirmationSheetLauncher,
                updateCategoryFlowLauncher = updateCategoryFlowLauncher,
                activityFinisher = activityFinisher,
                moduleOverviewScreenLauncher = moduleOverviewScreenLauncher,
                activity = activity
            )
        }
    }

    /**
     * As a PayloadProvider, this graph supplies the payload that the settings activity reads.
     */
    interface ActivityGraph : PayloadProvider {

        interface Config {
            /**
             * Returns a fixed 12 unless an implementer overrides this default method.
             */
            fun getDefaultCount() = 12
        }
    }
}
