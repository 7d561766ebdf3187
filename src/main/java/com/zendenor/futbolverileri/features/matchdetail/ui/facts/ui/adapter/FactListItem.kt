/*
 * Holds one fact string, shown as one row in the facts list.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.adapter

data class FactListItem(val fact: String)
