/*
 * Turns the use case's stream of resources for one match into UI state. Each Success, Loading or
 * Error emission sets the loading and empty flags inherited from BaseViewModel. Success also
 * replaces the flattened list of statistic rows that the fragment submits to its adapter.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatSection
import com.zendenor.futbolverileri.common.domain.model.v3.TeamType
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.domain.StatisticsUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.adapter.StatisticListItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StatisticsViewModel @Inject constructor(
    private val statisticsUseCase: StatisticsUseCase
) : BaseViewModel() {

    private val _listItems = MutableLiveData<List<StatisticListItem>>()
    val listItems: LiveData<List<StatisticListItem>> = _listItems

    /**
     * Each call launches a new collection in viewModelScope, which is cancelled when the view
     * model is cleared; the returned Job lets callers cancel or await it.
     */
    fun fetchStatistics(matchId: String): Job = viewModelScope.launch {
        statisticsUseCase.fetchStatistics(matchId).collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Rows are published before loading is turned off.
                    generateListItems(resource.data)
                    setNotLoadingState()
                    setNotEmptyState()
                }
                Resource.Loading -> {
                    setLoadingState()
                    setNotEmptyState()
                }
                is Resource.Error -> {
                    // On error the last list is left as it was, so rows from an earlier Success
                    // remain in the adapter while the empty state shows.
                    setNotLoadingState()
                    setEmptyState()
                }
            }
        }
    }

    // Flattens the stats of all sections into one list of rows.
    private fun generateListItems(sections: List<MatchStatSection>?) {
        // Sections keep their order, and so do the items within them: sections of 3 and 2 stats
        // give 5 rows. A null section list sets the value to null.
        _listItems.value = sections?.map { it.items }?.flatten()?.map { stat ->
            StatisticListItem(
                label = stat.label,
                home = stat.home,
                away = stat.away,
                winner = when (stat.winner) {
                    // A null winner maps to None, so every row carries a winner value.
                    TeamType.home -> StatisticListItem.Winner.Home
                    TeamType.away -> StatisticListItem.Winner.Away
                    null -> StatisticListItem.Winner.None
                }
            )
        }
    }
}
