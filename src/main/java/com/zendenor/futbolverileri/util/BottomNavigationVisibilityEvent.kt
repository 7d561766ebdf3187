package com.zendenor.futbolverileri.util

/**
 * Posted on EventBus to show or hide the bottom navigation of the hosting activity.
 */
class BottomNavigationVisibilityEvent(val shouldDisplay: Boolean)
