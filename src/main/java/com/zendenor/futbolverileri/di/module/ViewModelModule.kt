/*
 * Tells Dagger how to supply a ViewModelProvider.Factory and which ViewModels go into the
 * ViewModel map. Each @Binds @IntoMap method adds one ViewModel to a Dagger map under its own
 * class key, so whatever consumes that map can find a ViewModel by its class. The methods are
 * abstract, so Dagger generates their bodies. The order of the methods has no effect on the map.
 */
package com.zendenor.futbolverileri.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendenor.futbolverileri.di.ViewModelFactory
import com.zendenor.futbolverileri.di.key.ViewModelKey
import com.zendenor.futbolverileri.features.auth.forgetpassword.ui.ForgetPasswordViewModel
import com.zendenor.futbolverileri.features.auth.login.ui.LoginViewModel
import com.zendenor.futbolverileri.features.auth.ui.register.RegisterViewModel
import com.zendenor.futbolverileri.features.bettips.ui.TipsListViewModel
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteViewModel
import com.zendenor.futbolverileri.features.forum.ui.ForumViewModel
import com.zendenor.futbolverileri.features.goalradar.ui.GoalAlertsViewModel
import com.zendenor.futbolverileri.features.main.MainViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.BetViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.TableViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.BetStatisticsViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.BetTipsViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui.CommentaryViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.FactsViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.HeadToHeadViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui.RefereeViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.StatisticsViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.TimelineViewModel
import com.zendenor.futbolverileri.features.matches.ui.MatchesViewModel
import com.zendenor.futbolverileri.features.matches.ui.edit.EditMatchFilterSortOptionsViewModel
import com.zendenor.futbolverileri.features.more.MoreViewModel
import com.zendenor.futbolverileri.features.premium.ui.PremiumViewModel
import com.zendenor.futbolverileri.features.radar.ui.RadarViewModel
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProViewModel
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The factory is unscoped, so a fragment's subcomponent builds it with the ViewModels its own
 * module adds to the map. Feature modules bind the other screens' ViewModels.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Adds BetStatisticsViewModel from the match-detail package; its key must name the same class
     * as the parameter, because lookups go by key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BetStatisticsViewModel::class)
    abstract fun bindBetStatisticsViewModel(betStatisticsViewModel: BetStatisticsViewModel): ViewModel

    /**
     * This is the match-detail bet tips ViewModel; it has a separate key from TipsListViewModel in
     * the bettips feature, bound below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BetTipsViewModel::class)
    abstract fun bindBetTipsViewModel(betTipsViewModel: BetTipsViewModel): ViewModel

    /**
     * Binds the ViewModel of the match-detail bet package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BetViewModel::class)
    abstract fun bindBetViewModel(betViewModel: BetViewModel): ViewModel

    /**
     * Binds the match-detail commentary ViewModel, one map entry under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CommentaryViewModel::class)
    abstract fun bindCommentaryViewModel(commentaryViewModel: CommentaryViewModel): ViewModel

    /**
     * Binds the ViewModel of the matches feature's edit package, under a key separate from
     * MatchesViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditMatchFilterSortOptionsViewModel::class)
    abstract fun bindEditMatchFilterSortOptionsViewModel(editMatchFilterSortOptionsViewModel: EditMatchFilterSortOptionsViewModel): ViewModel

    /**
     * Binds the match-detail facts ViewModel; Dagger fails the build if another module in the same
     * graph binds this key as well.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FactsViewModel::class)
    abstract fun bindFactsViewModel(factsViewModel: FactsViewModel): ViewModel

    /**
     * Adds the favorite feature ViewModel to the same class-keyed map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FavoriteViewModel::class)
    abstract fun bindFavoriteViewModel(favoriteViewModel: FavoriteViewModel): ViewModel

    /**
     * Binds the auth feature's forget-password ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForgetPasswordViewModel::class)
    abstract fun bindForgetPasswordViewModel(forgetPasswordViewModel: ForgetPasswordViewModel): ViewModel

    /**
     * Binds the forum feature ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForumViewModel::class)
    abstract fun bindForumViewModel(forumViewModel: ForumViewModel): ViewModel

    /**
     * Binds the goal radar feature ViewModel; its key is unrelated to GoalViewModel below.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GoalAlertsViewModel::class)
    abstract fun bindGoalAlertsViewModel(goalAlertsViewModel: GoalAlertsViewModel): ViewModel

    /**
     * Binds the goal ViewModel of the match-detail bet statistics package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GoalViewModel::class)
    abstract fun bindGoalViewModel(goalViewModel: GoalViewModel): ViewModel

    /**
     * Binds the match-detail head-to-head ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HeadToHeadViewModel::class)
    abstract fun bindHeadToHeadViewModel(headToHeadViewModel: HeadToHeadViewModel): ViewModel

    /**
     * Binds the login ViewModel from the auth feature.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    /**
     * Binds MainViewModel of the main feature, keyed like the rest.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    /**
     * Binds MatchesViewModel of the matches feature's ui package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MatchesViewModel::class)
    abstract fun bindMatchesViewModel(matchesViewModel: MatchesViewModel): ViewModel

    /**
     * Binds the more feature ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MoreViewModel::class)
    abstract fun bindMoreViewModel(moreViewModel: MoreViewModel): ViewModel

    /**
     * Binds the premium feature ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PremiumViewModel::class)
    abstract fun bindPremiumViewModel(premiumViewModel: PremiumViewModel): ViewModel

    /**
     * Binds the radar feature ViewModel; it has a separate key from GoalAlertsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RadarViewModel::class)
    abstract fun bindRadarViewModel(radarViewModel: RadarViewModel): ViewModel

    /**
     * Binds the match-detail referee ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RefereeViewModel::class)
    abstract fun bindRefereeViewModel(refereeViewModel: RefereeViewModel): ViewModel

    /**
     * Binds the register ViewModel, whose package is auth.ui.register, while login sits under
     * auth.login.ui.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel::class)
    abstract fun bindRegisterViewModel(registerViewModel: RegisterViewModel): ViewModel

    /**
     * Binds StatisticsProViewModel of the statistics feature, under a key separate from the
     * match-detail StatisticsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StatisticsProViewModel::class)
    abstract fun bindStatisticsProViewModel(statisticsProViewModel: StatisticsProViewModel): ViewModel

    /**
     * Binds the match-detail StatisticsViewModel; its name is similar to StatisticsProViewModel,
     * but the two have different keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StatisticsViewModel::class)
    abstract fun bindStatisticsViewModel(statisticsViewModel: StatisticsViewModel): ViewModel

    /**
     * Binds the table ViewModel of the match-detail bet statistics package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TableViewModel::class)
    abstract fun bindTableViewModel(tableViewModel: TableViewModel): ViewModel

    /**
     * Binds the team detail feature ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TeamDetailViewModel::class)
    abstract fun bindTeamDetailViewModel(teamDetailViewModel: TeamDetailViewModel): ViewModel

    /**
     * Binds the match-detail timeline ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TimelineViewModel::class)
    abstract fun bindTimelineViewModel(timelineViewModel: TimelineViewModel): ViewModel

    /**
     * Binds the tips list ViewModel of the bettips feature; a new screen needs one more method
     * shaped like these.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TipsListViewModel::class)
    abstract fun bindTipsListViewModel(tipsListViewModel: TipsListViewModel): ViewModel
}
