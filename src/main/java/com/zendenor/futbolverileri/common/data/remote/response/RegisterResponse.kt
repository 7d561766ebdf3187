package com.zendenor.futbolverileri.common.data.remote.response

/**
 * Nothing reads the body of a registration answer; only its success flag counts.
 */
class RegisterResponse
