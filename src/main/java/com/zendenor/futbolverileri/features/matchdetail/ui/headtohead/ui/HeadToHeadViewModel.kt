/*
 * Turns a head-to-head fetch for one match into flat rows for the list adapter and into loading
 * and empty flags. fetchHeadToHead collects the use case Flow and maps each Resource state onto
 * the BaseViewModel loading and empty flags. On success, generateListItems flattens every H2H
 * group into one header row followed by its match rows and publishes the result through listItems.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.H2H
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.domain.HeadToHeadUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter.HeadToHeadHeaderItem
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter.HeadToHeadListItem
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter.HeadToHeadMatchItem
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter.HeadToHeadMatchItemType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HeadToHeadViewModel @Inject constructor(
    private val headToHeadUseCase: HeadToHeadUseCase
) : BaseViewModel() {

    /**
     * The mutable backing field is written only by generateListItems; observers see it through the
     * read-only listItems.
     */
    private val _listItems = MutableLiveData<List<HeadToHeadListItem>>()
    val listItems: LiveData<List<HeadToHeadListItem>>
        get() = _listItems

    /**
     * Runs in viewModelScope, so collection is cancelled when the ViewModel is cleared; the
     * returned Job lets a caller cancel it earlier.
     */
    fun fetchHeadToHead(matchId: String): Job =
        viewModelScope.launch {
            headToHeadUseCase.fetchHeadToHead(matchId)
                .collect { resource ->
                    if (resource is Resource.Success) {
                        setNotLoadingState()
                        setNotEmptyState()

                        generateListItems(resource.data)
                    } else if (resource is Resource.Loading) {
                        setLoadingState()
                        setNotEmptyState()
                    } else if (resource is Resource.Error) {
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
        }

    /**
     * For a group of type "H2H" with 3 matches, this adds HeadToHeadHeaderItem.H2H(3) followed by
     * 3 match rows, which is 4 rows in all, and groups keep their input order.
     */
    private fun generateListItems(listOfH2H: List<H2H>) {
        val list = mutableListOf<HeadToHeadListItem>()

        listOfH2H.forEach { h2H ->
            when (h2H.type) {
                H2H_TYPE_H2H -> list.add(HeadToHeadHeaderItem.H2H(h2H.matches.size))
                H2H_TYPE_TEAM -> list.add(
                    HeadToHeadHeaderItem.Team(
                        h2H.teamId,
                        h2H.team,
                        h2H.matches.size
                    )
                )
                // Home and Away headers carry no match count, unlike H2H and Team.
                H2H_TYPE_TEAM_HOME -> list.add(
                    HeadToHeadHeaderItem.Home(
                        h2H.teamId,
                        h2H.team
                    )
                )
                H2H_TYPE_TEAM_AWAY -> list.add(
                    HeadToHeadHeaderItem.Away(
                        h2H.teamId,
                        h2H.team
                    )
                )
            }

            // Any type other than "H2H", including an unknown one, gives the match rows the
            // group's team id and team.
            val h2HMatchItemType = when (h2H.type) {
                H2H_TYPE_H2H -> HeadToHeadMatchItemType.H2H
                else -> HeadToHeadMatchItemType.Team(h2H.teamId, h2H.team)
            }

            h2H.matches.forEach { match ->
                list.add(HeadToHeadMatchItem(match, h2HMatchItemType))
            }
        }

        // Setting value needs the main thread; this holds because the collect lambda runs in
        // viewModelScope, which uses the main dispatcher.
        _listItems.value = list
    }

    companion object {
        private const val H2H_TYPE_H2H = "H2H"
        private const val H2H_TYPE_TEAM = "TEAM"
        private const val H2H_TYPE_TEAM_HOME = "TEAM_HOME"
        private const val H2H_TYPE_TEAM_AWAY = "TEAM_AWAY"
    }
}
