/*
 * A singleton pass-through that returns the locale repository's Geo flow unchanged, so loading,
 * success and error states all come from the repository.
 */
package com.zendenor.futbolverileri.common.domain.usecase

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Geo
import com.zendenor.futbolverileri.common.domain.repository.LocaleRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class FetchGeoUseCase @Inject constructor(private val localeRepository: LocaleRepository) {

    suspend fun fetch(): Flow<Resource<Geo>> = localeRepository.fetchGeo()
}
