/*
 * Drives the account screens reachable from the More tab in a Robolectric-run MainActivity: the
 * login row, logging in and out, registering and resetting a password. Each test opens More
 * through MoreTab, taps views by id, types into fields and waits for the expected fragment with
 * await, so every step relies on the screen before it having appeared. Outcomes shown as alert
 * dialogs are read from Robolectric's latest AlertDialog. Messages that come from a server answer
 * are polled for, because the request finishes after the tap returns. The tests expect the backend
 * to know the user demo with password demo123.
 */
package com.zendenor.futbolverileri.features.auth

import android.widget.TextView
import com.zendenor.futbolverileri.AppRunner.waitUntil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.auth.forgetpassword.ui.ForgetPasswordFragment
import com.zendenor.futbolverileri.features.auth.login.ui.LoginFragment
import com.zendenor.futbolverileri.features.auth.ui.register.RegisterFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment
import com.zendenor.futbolverileri.features.more.MoreFragment
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.more.MoreTab.type
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J51–J54: the login row, log in, register and forgot password, from the More tab. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Null when no dialog has been shown; because only the latest dialog is kept, a dialog from an
     * earlier step still counts until ShadowAlertDialog.reset is called.
     */
    private fun dialogMessage(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /**
     * Polls until the latest dialog carries exactly this text, for answers that arrive
     * asynchronously.
     */
    private fun waitForDialog(message: String) = waitUntil { dialogMessage() == message }

    /**
     * Returns only once LoginFragment is on screen, so callers start on the login form.
     */
    private fun openLogin(): MainActivity = MoreTab.open().also { a ->
        tap(a, R.id.login)
        await<LoginFragment>(a)
    }

    /**
     * Does not wait for the outcome: callers await the next fragment or dialog themselves.
     */
    private fun logIn(a: MainActivity, password: String, user: String = "demo") {
        type(a, R.id.editTextEmailOrUsername, user)
        type(a, R.id.editTextLoginPassword, password)
        tap(a, R.id.buttonLogin)
    }

    @Test
    fun j51_loginRowShowsTheNameWhenLoggedInAndOpensTheProfile() {
        val a = MoreTab.open()
        assertEquals(a.getString(R.string.login), view<TextView>(a, R.id.login).text)
        tap(a, R.id.login)
        await<LoginFragment>(a)
        // A successful login lands on MatchesFragment rather than More, which is why the test goes
        // back with toMore before reading the row.
        logIn(a, "demo123")
        await<MatchesFragment>(a)

        MoreTab.toMore(a)
        assertEquals("demo", view<TextView>(a, R.id.login).text)
        tap(a, R.id.login)
        await<ProfileFragment>(a)
        assertEquals("demo", view<TextView>(a, R.id.textViewUsername).text)

        // Logging out returns to More, and the row falls back to the login label.
        tap(a, R.id.buttonLogout)
        await<MoreFragment>(a)
        assertEquals(a.getString(R.string.login), view<TextView>(a, R.id.login).text)
    }

    @Test
    fun j52_logInByEmailWithAWrongPasswordShowsTheErrorThenTheRightOneLogsTheUserIn() {
        val a = openLogin()
        logIn(a, "wrong", user = "demo@example.com")
        // A wrong password leaves the user on LoginFragment with the server's error in a dialog.
        waitForDialog("Wrong username or password")
        assertTrue(MoreTab.shown(a) is LoginFragment)

        logIn(a, "demo123", user = "demo@example.com")
        await<MatchesFragment>(a)
        // A successful login stores a token under the USER preferences; the empty default makes a
        // missing token fail isNotEmpty.
        assertTrue(a.getSharedPreferences("USER", 0).getString("SHARED_PREFERENCE_TOKEN", "")!!.isNotEmpty())
        MoreTab.toMore(a)
        assertEquals("demo", view<TextView>(a, R.id.login).text)
    }

    @Test
    fun j53_registerCreatesTheAccountAndGoesBackToLogin() {
        val a = openLogin()
        tap(a, R.id.buttonRegister)
        await<RegisterFragment>(a)
        // nanoTime makes the username unique per run, so repeated runs are not refused as a taken
        // name.
        val name = "fan" + System.nanoTime()
        type(a, R.id.editTextNameSurname, "New Fan")
        type(a, R.id.editTextUsername, name)
        type(a, R.id.editTextEmail, "$name@example.com")
        type(a, R.id.editTextPassword, "secret")
        tap(a, R.id.buttonCreateAccount)
        waitForDialog(a.getString(R.string.registration_success_message))

        // Confirming the success dialog is what leads back to LoginFragment, where the new account
        // then logs in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await<LoginFragment>(a)
        logIn(a, "secret", user = name)
        await<MatchesFragment>(a)
    }

    @Test
    fun j54_forgotPasswordSendsTheResetForAKnownUsersEmail() {
        val a = openLogin()
        tap(a, R.id.textViewForgetPassword)
        // The reset form reuses the ids editTextEmailOrUsername and buttonLogin.
        await<ForgetPasswordFragment>(a)
        type(a, R.id.editTextEmailOrUsername, "demo@example.com")
        tap(a, R.id.buttonLogin)
        waitForDialog(a.getString(R.string.forget_password_success_message))
    }

    @Test
    fun registerRefusesShortOrMalformedFieldsAndTheServerRefusesATakenName() {
        val a = openLogin()
        tap(a, R.id.buttonRegister)
        await<RegisterFragment>(a)
        tap(a, R.id.buttonCreateAccount)
        // With every field empty the refusal happens before any request, so the dialog is read at
        // once without waiting.
        assertEquals(a.getString(R.string.fill_all_fields_as_appropriate), dialogMessage())

        type(a, R.id.editTextNameSurname, "Demo Again")
        type(a, R.id.editTextUsername, "demo")
        type(a, R.id.editTextEmail, "not-an-address")
        type(a, R.id.editTextPassword, "secret")
        // Clears the previous dialog so the next assertion cannot pass on the identical earlier
        // message.
        ShadowAlertDialog.reset()
        tap(a, R.id.buttonCreateAccount)
        // A malformed email is refused with the same local message.
        assertEquals(a.getString(R.string.fill_all_fields_as_appropriate), dialogMessage())

        type(a, R.id.editTextEmail, "demo2@example.com")
        tap(a, R.id.buttonCreateAccount)
        // With a valid email the request reaches the server, which refuses the existing name demo.
        waitForDialog("Username demo is already taken")
    }

    @Test
    fun emptyLoginAndUnknownUserForgotPasswordAreRefused() {
        val a = openLogin()
        tap(a, R.id.buttonLogin)
        // An empty login form is refused locally with the fill-all-fields message.
        assertEquals(a.getString(R.string.fill_all_fields_as_appropriate), dialogMessage())

        tap(a, R.id.textViewForgetPassword)
        await<ForgetPasswordFragment>(a)
        type(a, R.id.editTextEmailOrUsername, "nobody")
        tap(a, R.id.buttonLogin)
        // An unknown name is refused by the server, whose message names the user.
        waitForDialog("No user named nobody")
    }
}
