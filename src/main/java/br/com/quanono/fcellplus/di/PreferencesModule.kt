/*
 * Binds preferences access: a single PreferencesStorage is created and wrapped by the repository
 * that the rest of the app injects as IPreferencesRepository.
 */
package br.com.quanono.fcellplus.di

import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import br.com.quanono.fcellplus.data.repository.preferences.PreferencesRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PreferencesModule {

    @Provides
    @Singleton
    fun providePreferencesStorage(): PreferencesStorage {
        return PreferencesStorage()
    }

    @Provides
    @Singleton
    fun providePreferencesRepository(prefs: PreferencesStorage): IPreferencesRepository {
        return PreferencesRepositoryImpl(prefs)
    }
}
