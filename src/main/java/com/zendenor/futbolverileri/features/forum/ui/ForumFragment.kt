/*
 * Shows a match's forum in a list, lets the user post messages and keeps the list refreshed while
 * the screen is in front. The match id travels in the fragment arguments and is read lazily; every
 * ViewModel call uses it. onViewCreated wires the list, pull-to-refresh, the send button and the
 * LiveData observers before the first fetch, so that fetch's result reaches an attached adapter.
 * Periodic refresh starts in onResume and is paired with stopRefreshing in onPause. Full loads
 * replace the adapter's data, and each sent message is added one at a time.
 */
package com.zendenor.futbolverileri.features.forum.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.common.data.remote.response.ForumResponse
import com.zendenor.futbolverileri.databinding.FragmentForumBinding
import com.zendenor.futbolverileri.features.auth.login.ui.LoginFragment
import com.zendenor.futbolverileri.features.forum.ui.adapter.ForumAdapter
import com.zendenor.futbolverileri.util.extension.orZero
import javax.inject.Inject

class ForumFragment : BaseFragment<ForumViewModel, FragmentForumBinding>() {

    companion object {

        private const val BUNDLE_KEY_MATCH_ID: String = "bundle_key_match_id"
        private const val REQUEST_REPEAT_TIME_MILLIS: Long = 10000

        fun newInstance(matchId: String?): ForumFragment {
            return ForumFragment().apply {
                val args = Bundle()
                // A null id is stored as an empty string, so the non-null assertion when matchId
                // is read does not fail for a null argument.
                args.putString(BUNDLE_KEY_MATCH_ID, matchId.orEmpty())
                arguments = args
            }
        }
    }

    override fun getViewModel(): Class<ForumViewModel> = ForumViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_forum

    private val matchId: String by lazy {
        // Throws if the fragment was created without arguments, for example other than through
        // newInstance.
        arguments!!.getString(BUNDLE_KEY_MATCH_ID)!!
    }

    @Inject
    lateinit var forumAdapter: ForumAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefresher()
        setupSendButton()
        observeLiveData()
        viewModel.getForumMessages(matchId)
    }

    override fun onResume() {
        super.onResume()
        // Passes a 10000 ms repeat interval; started on every resume because onPause stops it.
        viewModel.refreshData(matchId, REQUEST_REPEAT_TIME_MILLIS)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshing()
    }

    private fun setupRecyclerView() {
        val recyclerViewForum = binding.recyclerViewForum
        // Item changes are taken not to change the RecyclerView's own size.
        recyclerViewForum.setHasFixedSize(true)
        recyclerViewForum.addItemDecoration(
                DividerItemDecoration(
                        recyclerViewForum.context,
                        DividerItemDecoration.VERTICAL
                )
        )
        recyclerViewForum.adapter = forumAdapter
    }

    private fun setupSendButton() = with(binding) {
        imageButtonMessageSent.setOnClickListener {
            val message = editTextMessage.text.toString()
            // Blank or whitespace-only input does nothing: no login, no send, and the keyboard
            // stays open.
            if (message.isNotBlank()) {
                if (viewModel.shouldNavigateLogin()) {
                    // If the navigator is null, nothing opens. The typed text is kept because the
                    // field is cleared only on the send path.
                    multipleStackNavigator?.start(LoginFragment.newInstance(null, LoginFragment.TAB_INDEX_JUST_GO_BACK))
                } else {
                    viewModel.sentForumMessage(message, matchId)
                    editTextMessage.text.clear()
                }
                closeKeyboard()
            }
        }
    }

    private fun closeKeyboard() {
        val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Both assertions throw if the fragment has no activity or view; the click listener only
        // runs while the view exists.
        manager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    private fun setupRefresher() {
        binding.swipe.setOnRefreshListener {
            viewModel.refreshDataManuel(matchId)
            // The spinner is hidden at once rather than when the refresh result arrives.
            binding.swipe.isRefreshing = false
        }
    }

    private fun observeLiveData() {
        viewModel.forumLiveData.observe(viewLifecycleOwner, Observer<ForumResponse> {
            // Null or empty content leaves the previous items in the adapter, yet the view state
            // is still set to 0 messages.
            if ((it.content?.size ?: 0) > 0) {
                forumAdapter.updateData(it.content!!)
            }
            setViewState(it.content?.size.orZero())
        })

        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer<ForumContent> {
            forumAdapter.addMessage(it)
            // After the message is added, the list scrolls back to position 0.
            binding.recyclerViewForum.smoothScrollToPosition(0)
        })
    }

    private fun setViewState(messageCount: Int) {
        binding.viewState = ForumViewState(messageCount = messageCount)
        // Applies the new state immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
