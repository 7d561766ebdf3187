/*
 * Supplies the leagues screens with list items, chosen by the injected screen type. An area screen
 * is built at once from the leagues carried in its argument. The popular screen fetches popular
 * leagues and countries on creation, and the favourites screen waits for fetchLeagues to be
 * called. A fetch fills listItems, except on the favourites screen, where only favoriteListItems
 * is filled; loading and empty states go through BaseViewModel helpers.
 */
package com.zendenor.futbolverileri.features.leagues.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.features.leagues.domain.LeaguesUseCase
import com.zendenor.futbolverileri.features.leagues.domain.v3.Leagues
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragmentArgument.LeaguesScreenType
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class LeaguesViewModel @Inject constructor(
    private val screenType: LeaguesScreenType,
    private val leaguesUseCase: LeaguesUseCase
) : BaseViewModel() {

    private val _listItems = MutableLiveData<List<LeaguesListItem>>()
    val listItems: LiveData<List<LeaguesListItem>> = _listItems

    /**
     * Filled only when screenType is FavoriteLeagues; other screens leave it without a value.
     */
    private val _favoriteListItems = MutableLiveData<List<LeaguesListItem>>()
    val favoriteListItems: LiveData<List<LeaguesListItem>> = _favoriteListItems

    init {
        // The favourites screen calls fetchLeagues itself each time its view is created.
        when (screenType) {
            is LeaguesScreenType.LeaguesOfArea -> {
                // No request is made for an area, because its leagues came with the argument; an
                // area without leagues shows the empty state straight away.
                val items = screenType.leagues.map { it.toListItem() }
                setEmptyStateIfDataEmpty(items)
                _listItems.value = items
            }
            LeaguesScreenType.PopularLeaguesAndAreas -> fetchLeagues()
            LeaguesScreenType.FavoriteLeagues -> Unit
        }
    }

    /**
     * Each call starts its own collection in viewModelScope, and all of them end when the view
     * model is cleared.
     */
    fun fetchLeagues() {
        viewModelScope.launch {
            leaguesUseCase.fetchLeagues().collect {
                when (it) {
                    is Resource.Loading -> setLoadingState()
                    is Resource.Error -> {
                        // Any error ends loading and shows the empty state; no error message is
                        // set here.
                        setNotLoadingState()
                        setEmptyState()
                    }
                    is Resource.Success -> {
                        setNotLoadingState()
                        // On the favourites screen an empty result is posted as it is, without
                        // setEmptyStateIfDataEmpty.
                        if (screenType == LeaguesScreenType.FavoriteLeagues) {
                            _favoriteListItems.value = it.data.favorite.map { league -> league.toListItem() }
                        } else {
                            // Only the popular and area lists are used here; favorite is ignored
                            // on these screens.
                            val items = generateListItems(it.data)
                            setEmptyStateIfDataEmpty(items)
                            _listItems.value = items
                        }
                    }
                }
            }
        }
    }

    /**
     * Popular leagues under their header, then the countries under theirs; an empty section gets
     * no header.
     */
    private fun generateListItems(leagues: Leagues): List<LeaguesListItem> {
        // Example: no popular leagues and two areas gives [Header(countries), Country, Country].
        // Both lists empty gives an empty list, and the caller then sets the empty state.
        val items = mutableListOf<LeaguesListItem>()
        if (leagues.popular.isNotEmpty()) {
            items.add(LeaguesListItem.Header(R.string.popular_leagues))
            leagues.popular.forEach { items.add(it.toListItem()) }
        }
        if (leagues.areas.isNotEmpty()) {
            items.add(LeaguesListItem.Header(R.string.countries))
            leagues.areas.forEach { items.add(LeaguesListItem.Country(it.id, it.name, it.leagues)) }
        }
        return items
    }

    /**
     * Maps a domain league to the row the list shows; the same mapping serves the area, popular
     * and favourite lists.
     */
    private fun League.toListItem() = LeaguesListItem.League(
        areaId = areaId,
        areaName = areaName,
        leagueId = id,
        leagueName = name,
        seasonId = seasonId
    )
}
