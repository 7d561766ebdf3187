/*
 * Declares one suspend call that streams a Geo value wrapped in Resource as a Flow.
 */
package com.zendenor.futbolverileri.common.domain.repository

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Geo
import kotlinx.coroutines.flow.Flow

interface LocaleRepository {
    suspend fun fetchGeo(): Flow<Resource<Geo>>
}
