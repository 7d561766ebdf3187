/*
 * Declares MatchTime as an empty class with no state or behaviour.
 */
package com.zendenor.santra.common.domain.model.v3

class MatchTime
