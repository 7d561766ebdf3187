/*
 * Marker event posted after match sort or display preferences are saved.
 */
package com.zendenor.futbolverileri.features.matches.ui.edit

class MatchFilterSortOptionsEditedEvent
