/*
 * Dagger factory that builds a ForgetPasswordRepository from a ForgetPasswordDataSource: get()
 * pulls the data source from the stored Provider and hands it to newInstance, which calls the
 * constructor directly.
 */
package com.lanvivia.futbolverileri.data.repositories.forgetpassword;

import com.zendenor.futbolverileri.features.auth.forgetpassword.data.ForgetPasswordDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordRepository_Factory implements Factory<ForgetPasswordRepository> {
  private final Provider<ForgetPasswordDataSource> forgetPasswordDataSourceProvider;

  public ForgetPasswordRepository_Factory(
      Provider<ForgetPasswordDataSource> forgetPasswordDataSourceProvider) {
    this.forgetPasswordDataSourceProvider = forgetPasswordDataSourceProvider;
  }

  @Override
  public ForgetPasswordRepository get() {
    // Each call constructs a new repository, and the data source is fetched from the provider at
    // call time, not when the factory is created.
    return newInstance(forgetPasswordDataSourceProvider.get());
  }

  public static ForgetPasswordRepository_Factory create(
      Provider<ForgetPasswordDataSource> forgetPasswordDataSourceProvider) {
    return new ForgetPasswordRepository_Factory(forgetPasswordDataSourceProvider);
  }

  public static ForgetPasswordRepository newInstance(
      ForgetPasswordDataSource forgetPasswordDataSource) {
    return new ForgetPasswordRepository(forgetPasswordDataSource);
  }
}
