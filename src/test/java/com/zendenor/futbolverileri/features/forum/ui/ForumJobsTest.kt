/*
 * Tests a match's Forum tab through MatchTabsDriver, which opens a match row and selects the tab.
 * messages lays the activity out first so the RecyclerView binds its rows before their texts are
 * read. A second client posts by logging in to the backend over HTTP, which lets the periodic
 * refresh be checked by advancing the main looper ten seconds. Sending while logged out goes
 * through LoginFragment and back with the typed text kept, and a blank message is not sent.
 */
package com.zendenor.futbolverileri.features.forum.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.auth.login.ui.LoginFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchTabsDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J31 and J32: the match's forum tab. */
@RunWith(RobolectricTestRunner::class)
class ForumJobsTest {

    /**
     * Returns the detail fragment too, because the login test checks its visibility after coming
     * back.
     */
    private fun openForum(activity: MainActivity, matchId: String): Pair<MatchDetailFragment, ForumFragment> {
        val detail = MatchTabsDriver.tapMatchRow(activity, matchId)
        return detail to MatchTabsDriver.selectTab<ForumFragment>(activity, detail, "Forum")
    }

    private fun messages(activity: MainActivity, forum: ForumFragment): List<String> {
        // Without a layout pass newly arrived messages would not be bound as rows and their texts
        // would be missing.
        MatchTabsDriver.layout(activity)
        return AppRunner.shownTexts(forum.requireView().findViewById<RecyclerView>(R.id.recyclerViewForum))
    }

    /** Another user of the forum posts through the backend. */
    private fun postAsOtherClient(matchId: String, message: String) {
        // POSTs JSON to the backend, with the token as the raw Authorization header when given,
        // and returns the body as UTF-8; an error status makes inputStream throw.
        fun call(path: String, body: String, token: String? = null): String {
            val c = URL("http://localhost:8080/api/v1/$path").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", it) }
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        // The login answer holds the token at data.token.
        val token = JsonParser.parseString(call("user/login", """{"username":"demo","password":"demo123"}"""))
            .asJsonObject.getAsJsonObject("data").get("token").asString
        call("forum/send", """{"matchId":"$matchId","message":"$message"}""", token)
    }

    @Test
    fun forumTabListsTheMessagesAndRefreshesEveryTenSeconds() {
        val activity = AppRunner.launch()
        val (_, forum) = openForum(activity, "5005")
        // The texts include each message's author, such as fan42, beside the message itself.
        AppRunner.waitUntil { "Bosphorus look sharp today." in messages(activity, forum) }
        assertTrue("fan42" in messages(activity, forum))

        // nanoTime keeps the posted text unique across runs.
        postAsOtherClient("5005", "Refreshed ${System.nanoTime()}")
        // Advancing the main looper's clock ten seconds fires the scheduled refresh without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        AppRunner.waitUntil { messages(activity, forum).any { it.startsWith("Refreshed") } }
        // Newest first: the message just posted stays above the older one after the refresh.
        assertTrue(messages(activity, forum).let { m -> m.indexOfFirst { it.startsWith("Refreshed") } < m.indexOf("Bosphorus look sharp today.") })
    }

    @Test
    fun postingWithoutLoginOpensLoginThenComesBackAndSends() {
        val activity = AppRunner.launch()
        val (detail, forum) = openForum(activity, "5005")
        val text = "Come on Bosphorus ${System.nanoTime()}"
        forum.requireView().findViewById<EditText>(R.id.editTextMessage).setText(text)
        forum.requireView().findViewById<View>(R.id.imageButtonMessageSent).performClick()

        var login: LoginFragment? = null
        // login is assigned inside the poll; only a resumed LoginFragment counts.
        AppRunner.waitUntil { login = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull { it.isResumed }; login != null }
        login!!.requireView().findViewById<EditText>(R.id.editTextEmailOrUsername).setText("demo")
        login!!.requireView().findViewById<EditText>(R.id.editTextLoginPassword).setText("demo123")
        login!!.requireView().findViewById<View>(R.id.buttonLogin).performClick()
        // Login is done once LoginFragment is removed and the detail and forum are on screen
        // again.
        AppRunner.waitUntil { !login!!.isAdded && detail.isVisible && forum.isResumed }

        // Back on the forum, with the typed text kept: this time it is sent and listed first.
        val input = forum.requireView().findViewById<EditText>(R.id.editTextMessage)
        assertEquals(text, input.text.toString())
        forum.requireView().findViewById<View>(R.id.imageButtonMessageSent).performClick()
        // Each message contributes several texts: in the newest row the author comes first and the
        // message third.
        AppRunner.waitUntil { messages(activity, forum).getOrNull(2) == text }
        assertEquals("demo", messages(activity, forum)[0])
        // A successful send clears the input.
        assertTrue(input.text.isEmpty())
    }

    @Test
    fun aMatchWithoutMessagesShowsTheEmptyState() {
        val activity = AppRunner.launch()
        val (_, forum) = openForum(activity, "5014")
        val empty = activity.getString(R.string.screen_no_messages)
        // A match without messages shows the no-messages string and an empty list.
        AppRunner.waitUntil { empty in AppRunner.shownTexts(forum.requireView()) }
        assertTrue(messages(activity, forum).isEmpty())
    }

    @Test
    fun aBlankMessageIsNotSentNorAsksForLogin() {
        val activity = AppRunner.launch()
        val (_, forum) = openForum(activity, "5005")
        forum.requireView().findViewById<EditText>(R.id.editTextMessage).setText("   ")
        forum.requireView().findViewById<View>(R.id.imageButtonMessageSent).performClick()
        // A condition that is already true only idles the looper, so any navigation the click
        // started would have happened.
        AppRunner.waitUntil { true }
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoginFragment })
    }
}
