/*
 * Common sealed parent of every row the head-to-head adapter shows.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

sealed class HeadToHeadListItem
