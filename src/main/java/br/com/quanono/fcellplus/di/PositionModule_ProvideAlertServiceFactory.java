/*
 * Builds an AlertService from an Android Context and an IPositionRepository through
 * PositionModule.INSTANCE.provideAlertService. Both dependencies come from providers given at
 * construction. They are resolved only when get() runs, not when the factory is created.
 */
package br.com.quanono.fcellplus.di;

import android.content.Context;

import br.com.quanono.fcellplus.data.repository.position.IPositionRepository;
import br.com.quanono.fcellplus.local_service.AlertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PositionModule_ProvideAlertServiceFactory implements Factory<AlertService> {
  // Source of the Context passed as the first argument to provideAlertService.
  private final Provider<Context> contextProvider;

  // Source of the position repository, which is the same type
  // RepositoryModule_ProvidePositionRepositoryImplFactory produces.
  private final Provider<IPositionRepository> positionRepositoryProvider;

  public PositionModule_ProvideAlertServiceFactory(Provider<Context> contextProvider,
      Provider<IPositionRepository> positionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.positionRepositoryProvider = positionRepositoryProvider;
  }

  @Override
  public AlertService get() {
    // Java evaluates arguments left to right, so the Context is fetched before the repository. If
    // either provider throws, no AlertService is built.
    return provideAlertService(contextProvider.get(), positionRepositoryProvider.get());
  }

  public static PositionModule_ProvideAlertServiceFactory create(
      Provider<Context> contextProvider,
      Provider<IPositionRepository> positionRepositoryProvider) {
    return new PositionModule_ProvideAlertServiceFactory(contextProvider, positionRepositoryProvider);
  }

  public static AlertService provideAlertService(Context context,
      IPositionRepository positionRepository) {
    // A null AlertService from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PositionModule.INSTANCE.provideAlertService(context, positionRepository));
  }
}
