/*
 * Declares a Dagger subcomponent, generated by ContributesAndroidInjector, for every fragment
 * listed, so each of them can be injected once attached to an activity whose component installs
 * this module. Each subcomponent is FragmentScope, and a new one is built per injection, so scoped
 * objects are shared only within one fragment injection. A fragment with an extra module sees
 * those bindings only in its own subcomponent, while the others see just what the activity and
 * application components provide.
 */
package com.zendenor.futbolverileri.di.module

import com.zendenor.futbolverileri.di.scope.FragmentScope
import com.zendenor.futbolverileri.features.auth.forgetpassword.ui.ForgetPasswordFragment
import com.zendenor.futbolverileri.features.auth.login.ui.LoginFragment
import com.zendenor.futbolverileri.features.auth.ui.register.RegisterFragment
import com.zendenor.futbolverileri.features.bettips.ui.BetTipListFragment
import com.zendenor.futbolverileri.features.favorite.teams.FavoriteTeamsFragment
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteFragment
import com.zendenor.futbolverileri.features.forum.ui.ForumFragment
import com.zendenor.futbolverileri.features.goalradar.ui.GoalAlertsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailModule
import com.zendenor.futbolverileri.features.leaguedetail.ui.fixture.ui.FixtureFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.fixture.ui.FixtureModule
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.ResultsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.ResultsModule
import com.zendenor.futbolverileri.features.leaguefilter.ui.LeagueFilterFragment
import com.zendenor.futbolverileri.features.leaguefilter.ui.LeagueFilterModule
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesModule
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailModule
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.BetFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.corner.CornerFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.htgoal.ui.HalfTimeGoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.stgoal.SecondTimeGoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.TableFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.totalcard.TotalCardFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.BetStatisticsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.yellowcard.YellowCardFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.BetTipsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui.CommentaryFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.FactsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.HeadToHeadFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesModule
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui.RefereeFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.StatisticsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.TimelineFragment
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment
import com.zendenor.futbolverileri.features.matches.ui.edit.EditMatchFilterSortOptionsFragment
import com.zendenor.futbolverileri.features.more.MoreFragment
import com.zendenor.futbolverileri.features.profile.ProfileFragment
import com.zendenor.futbolverileri.features.prosubscription.ui.ProSubscriptionFragment
import com.zendenor.futbolverileri.features.radar.ui.RadarFragment
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment
import com.zendenor.futbolverileri.features.teamdetail.fixtures.TeamDetailFixturesFragment
import com.zendenor.futbolverileri.features.teamdetail.result.ui.TeamDetailResultFragment
import com.zendenor.futbolverileri.features.teamdetail.standings.ui.TeamDetailStandingsFragment
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * All members are abstract; Dagger reads their annotations at compile time to generate the
 * subcomponents.
 */
@Module
abstract class FragmentBuilderModule {

    /**
     * BetFragment has no module of its own, so every dependency it asks for must be bound in the
     * activity or application component; a missing binding fails the build, not the run.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun betFragment(): BetFragment

    /**
     * BetStatisticsFragment gets a subcomponent that is a sibling of those for the betstatistics
     * fragments below, not their parent, so FragmentScope objects are not shared between them.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun betStatisticsFragment(): BetStatisticsFragment

    /**
     * BetTipsFragment and BetTipListFragment (next) are separate classes in separate packages, and
     * each needs its own entry.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun betTipsFragment(): BetTipsFragment

    /**
     * The return type, not the method name, decides which fragment class this injector serves.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun betTipsListFragment(): BetTipListFragment

    /**
     * This binding is available under both MainActivity and PremiumActivity, because both activity
     * subcomponents install this module.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun commentaryFragment(): CommentaryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun cornerFragment(): CornerFragment

    /**
     * The method name drops the Fragment suffix; Dagger ignores it and keys the injector on
     * EditMatchFilterSortOptionsFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun editMatchFilterSortOptions(): EditMatchFilterSortOptionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun factsFragment(): FactsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun favoriteFragment(): FavoriteFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun favoriteTeamsFragment(): FavoriteTeamsFragment

    /**
     * FixtureModule is installed only in this subcomponent, so its bindings reach FixtureFragment
     * and not LeagueDetailFragment or any other fragment here.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            FixtureModule::class,
        ]
    )
    abstract fun fixtureFragment(): FixtureFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun forgetPasswordFragment(): ForgetPasswordFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun forumFragment(): ForumFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun goalFragment(): GoalFragment

    /**
     * The method name differs from the type, but the injector serves GoalAlertsFragment because
     * only the return type counts.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun goalRadarFragment(): GoalAlertsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun halfTimeGoalFragment(): HalfTimeGoalFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun headToHeadFragment(): HeadToHeadFragment

    /**
     * Named infoFragment yet serves MoreFragment. Renaming the method changes nothing for
     * injection, while changing the return type does.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun infoFragment(): MoreFragment

    /**
     * LeagueDetailModule bindings reach only LeagueDetailFragment. FixtureFragment and
     * ResultsFragment, though in the league detail package, get their own modules instead.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            LeagueDetailModule::class,
        ]
    )
    abstract fun leagueDetailFragment(): LeagueDetailFragment

    /**
     * Bindings in LeagueFilterModule may be unscoped or FragmentScope; Dagger rejects any other
     * scope inside this subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            LeagueFilterModule::class,
        ]
    )
    abstract fun leagueFilterFragment(): LeagueFilterFragment

    /**
     * LeaguesModule serves only LeaguesFragment, which is a different class from
     * LeagueDetailFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            LeaguesModule::class,
        ]
    )
    abstract fun leaguesFragment(): LeaguesFragment


    /**
     * The login, register and forget-password fragments have no module, so any auth dependency
     * they share must come from an outer component.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun loginFragment(): LoginFragment

    /**
     * The match detail tab fragments, such as bet, facts and timeline, do not see
     * MatchDetailModule, because each has its own sibling subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            MatchDetailModule::class,
        ]
    )
    abstract fun matchDetailFragment(): MatchDetailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun matchesFragment(): MatchesFragment

    /**
     * MatchNotificationPreferencesModule is installed only for this fragment's subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            MatchNotificationPreferencesModule::class
        ]
    )
    abstract fun notificationPreferencesFragment(): MatchNotificationPreferencesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun proSubscriptionFragment(): ProSubscriptionFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun profileFragment(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun radarFragment(): RadarFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun refereeFragment(): RefereeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun registerFragment(): RegisterFragment

    /**
     * ResultsModule works like FixtureModule, with bindings private to ResultsFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            ResultsModule::class,
        ]
    )
    abstract fun resultsFragment(): ResultsFragment


    @FragmentScope
    @ContributesAndroidInjector
    abstract fun secondTimeGoalFragment(): SecondTimeGoalFragment

    /**
     * StatisticsFragment and StatisticsProFragment (next) are separate classes in separate
     * packages, each with its own injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun statisticsFragment(): StatisticsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun statisticsProFragment(): StatisticsProFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun tableFragment(): TableFragment

    /**
     * The team detail fragments declare no module, so none of them has bindings private to itself.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun teamDetailFixturesFragment(): TeamDetailFixturesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun teamDetailFragment(): TeamDetailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun teamDetailResultFragment(): TeamDetailResultFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun teamDetailStandingsFragment(): TeamDetailStandingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun timelineFragment(): TimelineFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun totalCardFragment(): TotalCardFragment

    /**
     * A new fragment needs a method like these. Without one, AndroidSupportInjection.inject finds
     * no injector factory for that class and throws at runtime.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun yellowCardFragment(): YellowCardFragment

}
