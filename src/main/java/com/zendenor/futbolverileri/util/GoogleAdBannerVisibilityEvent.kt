package com.zendenor.futbolverileri.util

/**
 * Posted on EventBus to show or hide the activity's ad banner.
 */
class GoogleAdBannerVisibilityEvent(val isVisible: Boolean)
