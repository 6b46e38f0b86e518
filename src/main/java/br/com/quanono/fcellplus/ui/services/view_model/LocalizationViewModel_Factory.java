/*
 * Builds LocalizationViewModel instances from an information repository provider and a preferences
 * repository provider. On each call, get resolves both providers in that order and passes the
 * results to newInstance, so every call yields a new view model. newInstance can also be called
 * directly when the repositories are already at hand.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import br.com.quanono.fcellplus.data.repository.information.IInformationRepository;
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationViewModel_Factory implements Factory<LocalizationViewModel> {
  private final Provider<IInformationRepository> informationRepositoryProvider;

  private final Provider<IPreferencesRepository> prefsRepositoryProvider;

  public LocalizationViewModel_Factory(
      Provider<IInformationRepository> informationRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public LocalizationViewModel get() {
    return newInstance(informationRepositoryProvider.get(), prefsRepositoryProvider.get());
  }

  /**
   * create keeps nothing in static state, so each call returns a separate factory over the given
   * providers.
   */
  public static LocalizationViewModel_Factory create(
      Provider<IInformationRepository> informationRepositoryProvider,
      Provider<IPreferencesRepository> prefsRepositoryProvider) {
    return new LocalizationViewModel_Factory(informationRepositoryProvider, prefsRepositoryProvider);
  }

  public static LocalizationViewModel newInstance(IInformationRepository informationRepository,
      IPreferencesRepository prefsRepository) {
    return new LocalizationViewModel(informationRepository, prefsRepository);
  }
}
