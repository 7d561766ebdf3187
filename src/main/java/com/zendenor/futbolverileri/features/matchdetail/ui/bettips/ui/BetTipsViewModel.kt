/*
 * Loads two lists of bet tips through the use case and exposes each as its own LiveData for the
 * UI. Each loader collects a flow of Resource values in viewModelScope and maps Loading, Success
 * and Error onto the BaseViewModel loading, error and empty state calls. getBetTips publishes a
 * flat list of tip rows for one match. getIddaaTips publishes a grouped list in which each match
 * header is followed by that match's tips. The two lists never write to each other's LiveData.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.data.remote.response.v3.BetTips
import com.zendenor.futbolverileri.common.data.remote.response.v3.IddaaTipsRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.domain.BetTipUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter.BetTipsListItem

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BetTipsViewModel @Inject constructor(private val betTipUseCase: BetTipUseCase) : BaseViewModel() {
    private val _betTipsLiveData: MutableLiveData<List<BetTipsListItem>> = MutableLiveData()
    val betTipsLiveData: LiveData<List<BetTipsListItem>> =  _betTipsLiveData

    private val _iddaaTipsLiveData: MutableLiveData<List<BetTipsListItem>> = MutableLiveData()
    val iddaaTipsLiveData: LiveData<List<BetTipsListItem>> = _iddaaTipsLiveData

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun getBetTips(matchId: String) {
        viewModelScope.launch {
            betTipUseCase.getBetTips(matchId).collect { resource ->
                when(resource) {
                    is Resource.Success -> {
                        // The list is published before loading is cleared, so observers already
                        // hold the new rows when the loading state ends.
                        generateListItems(resource.data)
                        setNotLoadingState()
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        // On error only state calls run and the LiveData is not reset, so any list
                        // published earlier stays visible to observers.
                        setErrorState(resource.errorMessage)
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }



    fun getIddaaTips() {
        viewModelScope.launch {
            betTipUseCase.getIddaaTips().collect { resource ->
            when(resource) {
                is Resource.Success -> {
                    // Null data becomes an empty list, so observers still receive a value and no
                    // header rows.
                    generateGeneralListItems(resource.data.orEmpty())
                    setNotLoadingState()
                }
                is Resource.Loading -> {
                    setLoadingState()
                }
                is Resource.Error -> {
                    setErrorState(resource.errorMessage)
                    setNotLoadingState()
                    setEmptyState()
                }
            }
        }
        }
    }

    /**
     * Builds the rows in match order: matches A with tips [t1, t2] and B with null tips give
     * [Header(A), t1, t2, Header(B)], so a match keeps its header even with no tips.
     */
    private fun generateGeneralListItems(items: List<IddaaTipsRemote>) {
        val listItems = mutableListOf<BetTipsListItem>()
        items.forEach { item ->
            val match: MatchRemote = item.match
            val tips: List<BetTips>? = item.tips
            listItems.add(BetTipsListItem.HeaderItem(match))
            tips?.forEach {
                listItems.add(BetTipsListItem.BetTipsItem(it))
            }
        }
        // Setting value directly needs the main thread, which viewModelScope's dispatcher
        // provides.
        _iddaaTipsLiveData.value = listItems

    }

    private fun generateListItems(data: List<BetTips>?) {
        val listItems = mutableListOf<BetTipsListItem>()
        // Null data posts an empty list rather than leaving the previous value.
        data?.forEach {  listItems.add(BetTipsListItem.BetTipsItem(it)) }
        _betTipsLiveData.value = listItems
    }


}
