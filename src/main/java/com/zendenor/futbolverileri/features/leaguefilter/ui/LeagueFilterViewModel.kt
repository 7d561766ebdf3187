/*
 * Keeps the filter selection as a working list of league ids and turns it into rows: a summary row
 * first, then one row per league. An empty id list means all leagues are selected. Each click
 * edits ids and rebuilds every row, publishing them through items. Save posts ids and openedFrom
 * on the default EventBus.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.common.domain.model.v3.logoUrl
import com.zendenor.futbolverileri.features.leaguefilter.domain.model.LeagueFilterItem
import com.zendenor.futbolverileri.features.leaguefilter.ui.event.LeagueFilterSelectedItemEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LeagueFilterViewModel @Inject constructor(
    private val leagueList: List<League>,
    private val idsOfSelectedLeagues: List<String>,
    private val openedFrom: String?
) : BaseViewModel() {

    /**
     * A mutable copy, so toggles never edit the injected list.
     */
    private val ids = idsOfSelectedLeagues.toMutableList()

    private val _items = MutableLiveData<List<LeagueFilterItem>>(emptyList())

    val items: LiveData<List<LeagueFilterItem>>
        get() = _items

    init {
        generateListItems()
    }

    private fun generateListItems() {
        val list = arrayListOf<LeagueFilterItem>()

        val areAllLeaguesSelected = ids.isEmpty()

        // Example: league A has 3 matches with 1 live, and league B has 2 with none live. The
        // summary row then shows 5 matches and 1 live.
        val numberOfMatches = leagueList.sumOf { league -> league.matches.size }

        // Only matches whose live flag is true are counted; false and null are not.
        val numberOfLiveMatches = leagueList.sumOf { league -> league.matches.count { match -> match.live == true } }

        list += LeagueFilterItem.AllLeagues(areAllLeaguesSelected, numberOfMatches, numberOfLiveMatches)

        leagueList.forEach { league ->
            val leagueId = league.id
            val leagueName = league.name
            val leagueLogoUrl = league.logoUrl
            // While nothing is selected, no league row is marked; only the summary row shows as
            // selected.
            val isLeagueSelected = if (ids.isEmpty()) false else ids.contains(league.id)
            val numberOfMatches = league.matches.size
            val numberOfLiveMatches = league.matches.count { it.live == true }

            list += LeagueFilterItem.NormalLeague(leagueId, leagueName, leagueLogoUrl, isLeagueSelected, numberOfMatches, numberOfLiveMatches)
        }
        _items.value = list
    }

    fun onListItemClicked(item: LeagueFilterItem) {
        if (item is LeagueFilterItem.AllLeagues) {
            // A click on the summary row when it is already selected changes nothing, so no
            // rebuild is done.
            if (ids.isNotEmpty()) {
                ids.clear()
                generateListItems()
            }
        } else if (item is LeagueFilterItem.NormalLeague) {
            // Toggles the clicked league. Example: ids [A], then clicking A gives [], which
            // switches the summary row back on.
            if (ids.contains(item.leagueId))
                ids.remove(item.leagueId)
            else
                ids.add(item.leagueId)
            generateListItems()
        }
    }

    fun onSaveClicked() {
        // Posts the current working id list; an empty list means all leagues.
        EventBus.getDefault().post(LeagueFilterSelectedItemEvent(ids, openedFrom))
    }
}
