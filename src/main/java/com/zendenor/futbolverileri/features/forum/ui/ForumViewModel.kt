/*
 * Loads a match's forum messages, sends new ones, and can keep the list refreshed on a timer. Each
 * fetch or send collects a flow of Resource states and maps Loading, Success and Error onto the
 * base loading, error and empty states. Results are published through LiveData. refreshData starts
 * a repeating Handler loop that stopRefreshing ends.
 */
package com.zendenor.futbolverileri.features.forum.ui

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.request.SentForumMessageRequest
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.common.data.remote.response.ForumResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.forum.data.ForumUseCase
import com.zendenor.futbolverileri.util.custom.livedata.SingleLiveEvent
import com.lanvivia.futbolverileri.data.repositories.authentication.AuthenticationManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ForumViewModel @Inject constructor(
    private val forumUseCase: ForumUseCase,
    val authenticationManager: AuthenticationManager
) : BaseViewModel() {

    /**
     * Holds the latest full message list; it is replaced on each Success and left as it was on
     * Error.
     */
    val forumLiveData = MutableLiveData<ForumResponse>()
    // Delivered once, so a view made again does not add the sent message a second time.
    val messageLiveData = SingleLiveEvent<ForumContent>()

    /**
     * Set only by refreshData; run() reads this field on every tick, so each tick reschedules
     * whichever runnable was created most recently.
     */
    private lateinit var periodicUpdate: Runnable
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view model; in
     * this class only stopRefreshing removes what is posted here.
     */
    private val handler = Handler()

    fun getForumMessages(matchId: String) {
        // Each call launches its own collector, so a timer fetch and a manual fetch can overlap,
        // and the last Success to arrive is what forumLiveData shows.
        viewModelScope.launch {
            forumUseCase.getForumMessages(matchId).collect { result ->
                when(result) {
                    is Resource.Success -> {
                        forumLiveData.value = result.data
                        setNotLoadingState()
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        // On error the previous list stays in forumLiveData even though the empty
                        // state is raised.
                        setErrorState(result.errorMessage)
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }

    fun sentForumMessage(message: String, matchId: String) {
        // The request takes the match id first and the message text second, the reverse of this
        // method's parameters.
        val sentForumMessageRequest = SentForumMessageRequest(matchId, message)
        viewModelScope.launch {
            forumUseCase.sentForumMessage(sentForumMessageRequest).collect { result ->
                when(result) {
                    is Resource.Success -> {
                        // Only the sent message is published; forumLiveData stays unchanged until
                        // the next fetch.
                        messageLiveData.value = result.data
                        setNotLoadingState()
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        setErrorState(result.errorMessage)
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }


    /**
     * The first fetch runs after delayMillis, not at once: with 5000 it fires at 5 s, 10 s, 15 s
     * and so on until stopRefreshing.
     */
    fun refreshData(matchId: String, delayMillis: Long) {
        periodicUpdate = object : Runnable {
            override fun run() {
                // Fetch latest data and update the LiveData
                getForumMessages(matchId)

                // Schedule the next update
                handler.postDelayed(this@ForumViewModel.periodicUpdate, delayMillis)
            }
        }

        // Start the initial periodic update
        handler.postDelayed(periodicUpdate, delayMillis)
    }

    /**
     * Fetches once now and leaves any timer schedule as it is.
     */
    fun refreshDataManuel(matchId: String) {
        getForumMessages(matchId)
    }

    fun stopRefreshing(){
        // Passing null removes every pending callback and message on this handler, which ends the
        // refresh loop.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * True when the stored user token has no characters.
     */
    fun shouldNavigateLogin(): Boolean = authenticationManager.getUserToken().isEmpty()

}
