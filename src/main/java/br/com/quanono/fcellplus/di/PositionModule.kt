/*
 * Provides AlertService as an app-wide singleton built from the application Context and the
 * position repository bound in the repository module.
 */
package br.com.quanono.fcellplus.di

import android.content.Context
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import br.com.quanono.fcellplus.local_service.AlertService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PositionModule {

    /**
     * Hilt must be able to supply IPositionRepository for this to compile; changing that binding
     * changes what AlertService talks to.
     */
    @Provides
    @Singleton
    fun provideAlertService(
        @ApplicationContext context: Context,
        positionRepository: IPositionRepository,
    ): AlertService {
        return AlertService(
            context = context,
            positionRepository = positionRepository
        )
    }
}
