package com.zendenor.futbolverileri.common.data.remote.response.v3

/**
 * A lineup position entry; nothing reads its fields.
 */
class PositionsRemote
