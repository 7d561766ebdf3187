/*
 * Fixed zero-based positions of the four bottom navigation tabs.
 */
package com.zendenor.futbolverileri.features.main

enum class BottomNavigationTabs(val index: Int) {
    MATCHES(0),
    LEAGUES(1),
    FAVORITE(2),
    MORE(3)
}
