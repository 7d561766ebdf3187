/*
 * Fetches the device's geo info through SantraService and lets BaseRepository.apiCall turn the
 * envelope into a Resource flow.
 */
package com.zendenor.futbolverileri.common.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Geo
import com.zendenor.futbolverileri.common.domain.repository.LocaleRepository
import kotlinx.coroutines.flow.Flow

class LocaleDataRepository(
    private val santraService: SantraService,
) : BaseRepository(), LocaleRepository {

    /**
     * apiCall picks success or error from the GeneralResponse envelope.
     */
    override suspend fun fetchGeo(): Flow<Resource<Geo>> = apiCall { santraService.fetchGeo() }
}
