@file:JvmName("TeamKt")

package com.zendenor.futbolverileri.common.domain.model.v3

import com.zendenor.futbolverileri.util.LogoUtil

/**
 * This is recomputed from id on every access; nothing is cached.
 */
val Team.logoUrl: String
    get() {
        return LogoUtil.getLogoUrlForTeam(id)
    }
