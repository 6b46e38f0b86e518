/*
 * Builds LogViewModel instances from a single log repository provider. On each call, get resolves
 * the provider and passes the result to newInstance, which calls the constructor.
 */
package br.com.quanono.fcellplus.ui.services.view_model;

import br.com.quanono.fcellplus.data.repository.log.ILogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogViewModel_Factory implements Factory<LogViewModel> {
  private final Provider<ILogRepository> logRepositoryProvider;

  public LogViewModel_Factory(Provider<ILogRepository> logRepositoryProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public LogViewModel get() {
    return newInstance(logRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call and caches no instance.
   */
  public static LogViewModel_Factory create(Provider<ILogRepository> logRepositoryProvider) {
    return new LogViewModel_Factory(logRepositoryProvider);
  }

  public static LogViewModel newInstance(ILogRepository logRepository) {
    return new LogViewModel(logRepository);
  }
}
