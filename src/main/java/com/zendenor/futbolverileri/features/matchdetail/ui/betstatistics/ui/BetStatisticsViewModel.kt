/*
 * Loads betting statistics for one match and turns them into a flat list of header and stat rows
 * that a screen observes through LiveData. The use case's result flow drives the loading, empty
 * and not-loading states inherited from BaseViewModel.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.domain.BetStatisticsUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.domain.model.BettingStatsItem
import com.lanvivia.futbolverileri.viewmodel.matchbetstatistics.item.BettingStatsHeaderItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class BetStatisticsViewModel @Inject constructor(
    private val betStatisticsUseCase: BetStatisticsUseCase
) : BaseViewModel() {
    /**
     * A single backing list reused across emissions, so the same instance is published every time.
     */
    private val betStatistics = ArrayList<Any>()
    private val mutableBetStatisticsLiveData = MutableLiveData<List<Any>>()
    val betStatisticsLiveData: LiveData<List<Any>>
        get() = mutableBetStatisticsLiveData

    /**
     * Each call starts a new collection in viewModelScope, which runs until the flow ends or the
     * ViewModel is cleared.
     */
    fun fetchDetails(matchId: Int) {
        viewModelScope.launch {
            betStatisticsUseCase.fetchDetails(matchId).collect {
                when (it) {
                    is Resource.Success -> {
                        setNotLoadingState()
                        // Clearing first stops repeated Success emissions from piling rows onto
                        // earlier ones.
                        betStatistics.clear()

                        val homeAvgStats = it.data.homeAvgStats
                        val awayAvgStats = it.data.awayAvgStats

                        // A section header is added only when its team has stats. For example,
                        // three home stats and no away stats give four rows: one header followed
                        // by three items.
                        if (!homeAvgStats.isNullOrEmpty()) {
                            betStatistics.add(BettingStatsHeaderItem(it.data.match?.ht))
                            homeAvgStats.forEach { item ->
                                betStatistics.add(BettingStatsItem(stats = item))
                            }
                        }

                        if (!awayAvgStats.isNullOrEmpty()) {
                            betStatistics.add(BettingStatsHeaderItem(it.data.match?.at))
                            awayAvgStats.forEach { item ->
                                betStatistics.add(BettingStatsItem(stats = item))
                            }
                        }

                        // The empty check runs on the finished list, before it is published.
                        setEmptyStateIfDataEmpty(betStatistics)

                        // Observers receive the same mutable list instance, and later emissions
                        // change its contents in place.
                        mutableBetStatisticsLiveData.value = betStatistics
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
}
