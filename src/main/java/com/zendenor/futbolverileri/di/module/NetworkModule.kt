/*
 * Builds the app's single network stack: a Gson with a fixed date format, an OkHttp client that
 * attaches the stored user token, and one Retrofit built on both. Dagger runs the providers in
 * dependency order, so the client and Gson exist before Retrofit is built. The three service
 * interfaces are all created from that one Retrofit instance, so they share its base URL, header
 * interceptor and converter.
 */
package com.zendenor.futbolverileri.di.module

import android.content.Context
import com.lanvivia.futbolverileri.data.repositories.authentication.AuthenticationManager
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.api.BettingService
import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.features.auth.UserServices
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Dates are read and written with DATE_FORMAT, which has no time zone part.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().setDateFormat(DATE_FORMAT).create()

    /**
     * A logged-in user's token goes with every request in the Authorization header.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(authenticationManager: AuthenticationManager): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val token = authenticationManager.getUserToken()
                val request = chain.request()
                // An empty token sends the request unchanged; any other token is set as the header
                // value exactly as stored, with no prefix added.
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header(AUTHORIZATION, token).build()
                )
            })
            .build()

    /**
     * The base URL is the base_url resource, so it can point at any backend.
     */
    @Singleton
    @Provides
    fun provideRetrofit(context: Context, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Every service is created from this same Retrofit, so each one gets the token header.
     */
    @Singleton
    @Provides
    fun provideSantraService(retrofit: Retrofit): SantraService = retrofit.create(SantraService::class.java)

    @Singleton
    @Provides
    fun provideBettingService(retrofit: Retrofit): BettingService = retrofit.create(BettingService::class.java)

    @Singleton
    @Provides
    fun provideUserServices(retrofit: Retrofit): UserServices = retrofit.create(UserServices::class.java)

    private companion object {
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        const val AUTHORIZATION = "Authorization"
    }
}
