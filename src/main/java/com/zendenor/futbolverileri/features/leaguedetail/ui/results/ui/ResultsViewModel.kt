/*
 * Loads one league season's week results and turns them into a flat list of week headers, each
 * followed by its matches, published through listItems. Loading starts once, from init, in a
 * coroutine in viewModelScope that collects the use case's flow. Loading emissions set the loading
 * state. Success clears it and then either sets the empty state or builds the list. Error clears
 * loading and sets the empty state.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueWeekResult
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain.ResultsUseCase
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.adapter.ResultsListItem

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import javax.inject.Inject
import javax.inject.Named

class ResultsViewModel @Inject constructor(
    @Named("leagueId") private val leagueId: String,
    @Named("seasonId") private val seasonId: String,
    private val resultsUseCase: ResultsUseCase
) : BaseViewModel() {

    private val _listItems = MutableLiveData<List<ResultsListItem>>()
    val listItems: LiveData<List<ResultsListItem>> = _listItems

    init {
        fetchResults()
    }

    private fun fetchResults() {
        viewModelScope.launch {
            resultsUseCase.fetchResults(leagueId, seasonId).collect { flowObject ->
                when (flowObject) {
                    is Resource.Success -> {
                        setNotLoadingState()
                        val results = flowObject.data
                        // Null and empty data both show the empty state, and listItems keeps
                        // whatever value it had before.
                        if (results.isNullOrEmpty()) {
                            setEmptyState()
                        } else {
                            generateListItems(results)
                        }
                    }
                    is Resource.Loading -> setLoadingState()
                    is Resource.Error -> {
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }

    private fun generateListItems(weeks: List<LeagueWeekResult>) {
        val listItems = mutableListOf<ResultsListItem>()
        // Weeks with no matches are skipped, so a header never appears on its own; for example,
        // week 1 with two matches and week 2 with none give [Header(1), Match, Match].
        weeks.forEach { weekData ->
            if (weekData.matches.isEmpty()) return@forEach
            listItems.add(ResultsListItem.HeaderItem(weekData.week))
            weekData.matches.forEach {
                listItems.add(ResultsListItem.MatchItem(it))
            }
        }
        _listItems.value = listItems
    }
}
