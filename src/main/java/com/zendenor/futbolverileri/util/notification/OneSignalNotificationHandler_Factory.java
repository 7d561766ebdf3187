/*
 * Dagger factory that builds OneSignalNotificationHandler objects: get() resolves a Context and a
 * Gson instance, each through its own Provider, then passes both to the static newInstance wrapper
 * around the constructor.
 */
package com.zendenor.futbolverileri.util.notification;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneSignalNotificationHandler_Factory implements Factory<OneSignalNotificationHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public OneSignalNotificationHandler_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OneSignalNotificationHandler get() {
    // Context is resolved before Gson, matching the constructor's parameter order, and each call
    // builds a new handler.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static OneSignalNotificationHandler_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new OneSignalNotificationHandler_Factory(contextProvider, gsonProvider);
  }

  public static OneSignalNotificationHandler newInstance(Context ctx, Gson gson) {
    return new OneSignalNotificationHandler(ctx, gson);
  }
}
