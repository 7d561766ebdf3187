@file:JvmName("LeagueKt")

package com.zendenor.futbolverileri.common.domain.model.v3

import com.zendenor.futbolverileri.util.LogoUtil

/**
 * Only areaId is passed, so nothing else about the league affects the URL.
 */
val League.logoUrl get() = LogoUtil.getLogoUrlForLeague(this.areaId)
