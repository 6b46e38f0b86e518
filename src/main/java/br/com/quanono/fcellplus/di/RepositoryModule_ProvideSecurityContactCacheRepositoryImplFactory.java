/*
 * Creates an ISecurityContactRepository backed only by an ISecurityContactCacheSource through
 * RepositoryModule.INSTANCE.provideSecurityContactCacheRepositoryImpl. The factory holds one
 * provider and reads it each time an instance is requested.
 */
package br.com.quanono.fcellplus.di;

import br.com.quanono.fcellplus.data.local.database.source.securitycontact.ISecurityContactCacheSource;
import br.com.quanono.fcellplus.data.repository.securitycontact.ISecurityContactRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideSecurityContactCacheRepositoryImplFactory implements Factory<ISecurityContactRepository> {
  // The single dependency; it is resolved on every get() call and passed straight to the module.
  private final Provider<ISecurityContactCacheSource> cacheProvider;

  public RepositoryModule_ProvideSecurityContactCacheRepositoryImplFactory(
      Provider<ISecurityContactCacheSource> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ISecurityContactRepository get() {
    // Produces a new repository per call, since this class keeps no reference to earlier results.
    return provideSecurityContactCacheRepositoryImpl(cacheProvider.get());
  }

  public static RepositoryModule_ProvideSecurityContactCacheRepositoryImplFactory create(
      Provider<ISecurityContactCacheSource> cacheProvider) {
    return new RepositoryModule_ProvideSecurityContactCacheRepositoryImplFactory(cacheProvider);
  }

  public static ISecurityContactRepository provideSecurityContactCacheRepositoryImpl(
      ISecurityContactCacheSource cache) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSecurityContactCacheRepositoryImpl(cache));
  }
}
