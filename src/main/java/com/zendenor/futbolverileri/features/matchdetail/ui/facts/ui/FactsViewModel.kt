/*
 * Turns the facts flow for one match into view state. Loading emits loading and not-empty; success
 * clears loading, publishes the facts and then checks for emptiness; error clears loading and
 * shows empty. The flags live in BaseViewModel, while listItems is held here, and FactsFragment
 * observes both.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchFact
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.domain.FactsUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.adapter.FactListItem

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FactsViewModel @Inject constructor(private val factsUseCase: FactsUseCase) : BaseViewModel() {

	private val _listItems = MutableLiveData<List<FactListItem>>()
	val listItems: LiveData<List<FactListItem>> = _listItems

	/**
	 * Each call launches a new collection in viewModelScope without cancelling earlier ones; the
	 * returned Job lets callers cancel it.
	 */
	fun fetchFacts(matchId: String): Job = viewModelScope.launch {
		factsUseCase.fetchFacts(matchId).collect { resource ->
			when (resource) {
				is Resource.Success -> {
					setNotLoadingState()
					// Replaces the whole list on every success, so only the latest response is
					// shown.
					generateListItems(resource.data)
					setEmptyStateIfDataEmpty(resource.data)
				}
				is Resource.Loading -> {
					setLoadingState()
					setNotEmptyState()
				}
				is Resource.Error -> {
					setNotLoadingState()
					setEmptyState()
				}
			}

		}
	}

	private fun generateListItems(facts: List<MatchFact>) {
		_listItems.value = facts.map { fact ->
			FactListItem(fact.statement)
		}
	}

}
