/*
 * Declares the typed view handles for the activity_home3 layout and the static ways to get an
 * instance. Each public final field holds one view, and the protected constructor sets every field
 * from its matching argument. A subclass passes those views in after looking them up by id. The
 * inflate overloads inflate R.layout.activity_home3 through inflateInternal. The bind overloads
 * wrap a view that has already been inflated. Both kinds of overload either take a component
 * object or default to DataBindingUtil.getDefaultComponent().
 */
package com.ixnoria.fitket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CurvedBottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ActivityHome3Binding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically by name, and the constructor takes its arguments in that same
   * order. The implementing subclass depends on that order when it passes its looked-up views
   * positionally.
   */
  @NonNull
  public final ImageView activity;

  @NonNull
  public final RelativeLayout adapterClick;

  @NonNull
  public final Button btnViewAllChores;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout cardCricBucks;

  @NonNull
  public final LinearLayout cardFitBucks;

  @NonNull
  public final LinearLayout cardRuns;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView chores;

  @NonNull
  public final RecyclerView choresList;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * The type comes from the app's own common package, so the implementing subclass casts the view
   * with this id to that class when it builds the binding.
   */
  @NonNull
  public final CurvedBottomNavigationView customBottomBar;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final CardView fplBannerCardview;

  @NonNull
  public final ImageView fplBannerImg;

  @NonNull
  public final LinearLayout fplBannerLinear;

  @NonNull
  public final ImageView fplLogoImg;

  @NonNull
  public final LinearLayout historyLinear;

  @NonNull
  public final ImageView imgHamberger;

  @NonNull
  public final ImageView imgPoints;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivNoChoresList;

  @NonNull
  public final LinearLayout joinNowLinear;

  @NonNull
  public final LinearLayout karmaCoins;

  @NonNull
  public final TextView karmaCoinsTxt;

  @NonNull
  public final ImageView leaderBoard;

  @NonNull
  public final LinearLayout linId;

  @NonNull
  public final LinearLayout llLeaderboard;

  @NonNull
  public final LinearLayout llNoChoresList;

  @NonNull
  public final LinearLayout llUserprofile;

  @NonNull
  public final ScrollingPagerIndicator matchIndicator;

  @NonNull
  public final RecyclerView multipleLeagueRecycler;

  @NonNull
  public final RecyclerView multipleMatchRecycler;

  @NonNull
  public final LinearLayout myRewardLinear;

  @NonNull
  public final LinearLayout myStatisticsLinear;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView rewards;

  @NonNull
  public final RelativeLayout rlChallenges;

  @NonNull
  public final RelativeLayout rlChores;

  @NonNull
  public final RelativeLayout rlDailyNoteDefault;

  @NonNull
  public final RelativeLayout rlDailyNoteKarmaMeter;

  @NonNull
  public final RelativeLayout rlIpl;

  @NonNull
  public final LinearLayout rlNote;

  @NonNull
  public final RelativeLayout rlPullRefresh;

  /**
   * The root field is the ConstraintLayout at the top of the layout. The implementing subclass
   * passes its array slot 0 here, and it also clears the tag on this view during construction.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout runsTodayLinear;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView sponsorImgTop;

  @NonNull
  public final ImageView sponsoredByImg;

  @NonNull
  public final LottieAnimationView stepsAnim;

  @NonNull
  public final LinearLayout stepsTotalLinear;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView teamLogoImg;

  @NonNull
  public final TextView totalRunsTxt;

  @NonNull
  public final Button tvChallengesTitle;

  @NonNull
  public final Button tvChoresTitle;

  @NonNull
  public final TextView tvCricBucks;

  @NonNull
  public final TextView tvFitBucks;

  @NonNull
  public final Button tvIplTitle;

  @NonNull
  public final TextView tvKarmaCoins;

  @NonNull
  public final TextView tvKarmaMeterDesc;

  @NonNull
  public final TextView tvKarmaMeterTitle;

  @NonNull
  public final TextView tvLastUpdatedTime;

  @NonNull
  public final TextView tvNoChoresList;

  @NonNull
  public final TextView tvNoteDesc;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvProfileLevel;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvPullRefresh;

  @NonNull
  public final TextView tvRuns;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTotalRuns;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final RecyclerView upcomingRewardRecycler;

  /**
   * Takes the binding component, the root view and a count of observed local fields, followed by
   * one view per field in alphabetical field order. Because every argument shares a view type with
   * its neighbours, passing two same-typed views in swapped positions compiles but binds each to
   * the wrong field.
   */
  protected ActivityHome3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activity, RelativeLayout adapterClick, Button btnViewAllChores,
      LinearLayout buttonLayout, LinearLayout cardCricBucks, LinearLayout cardFitBucks,
      LinearLayout cardRuns, CardView cardview, ImageView chores, RecyclerView choresList,
      CircleImageView circleImageView, CurvedBottomNavigationView customBottomBar, ImageView fab,
      CardView fplBannerCardview, ImageView fplBannerImg, LinearLayout fplBannerLinear,
      ImageView fplLogoImg, LinearLayout historyLinear, ImageView imgHamberger,
      ImageView imgPoints, ScrollingPagerIndicator indicator, ImageView ivNoChoresList,
      LinearLayout joinNowLinear, LinearLayout karmaCoins, TextView karmaCoinsTxt,
      ImageView leaderBoard, LinearLayout linId, LinearLayout llLeaderboard,
      LinearLayout llNoChoresList, LinearLayout llUserprofile,
      ScrollingPagerIndicator matchIndicator, RecyclerView multipleLeagueRecycler,
      RecyclerView multipleMatchRecycler, LinearLayout myRewardLinear,
      LinearLayout myStatisticsLinear, ImageView productImg, RecyclerView recyclerview,
      ImageView rewards, RelativeLayout rlChallenges, RelativeLayout rlChores,
      RelativeLayout rlDailyNoteDefault, RelativeLayout rlDailyNoteKarmaMeter,
      RelativeLayout rlIpl, LinearLayout rlNote, RelativeLayout rlPullRefresh, ConstraintLayout root,
      LinearLayout runsTodayLinear, NestedScrollView scrollView, ImageView sponsorImgTop,
      ImageView sponsoredByImg, LottieAnimationView stepsAnim, LinearLayout stepsTotalLinear,
      SwipeRefreshLayout swipeRefresh, ImageView teamLogoImg, TextView totalRunsTxt,
      Button tvChallengesTitle, Button tvChoresTitle, TextView tvCricBucks, TextView tvFitBucks,
      Button tvIplTitle, TextView tvKarmaCoins, TextView tvKarmaMeterDesc,
      TextView tvKarmaMeterTitle, TextView tvLastUpdatedTime, TextView tvNoChoresList,
      TextView tvNoteDesc, TextView tvNoteTitle, TextView tvProfileLevel, TextView tvProfileName,
      TextView tvPullRefresh, TextView tvRuns, TextView tvSteps, TextView tvTotalRuns,
      TextView txtStartDate, RecyclerView upcomingRewardRecycler) {
    // The superclass is set up with the component, root and local field count before any view
    // field is assigned. None of the assignments below check for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.adapterClick = adapterClick;
    this.btnViewAllChores = btnViewAllChores;
    this.buttonLayout = buttonLayout;
    this.cardCricBucks = cardCricBucks;
    this.cardFitBucks = cardFitBucks;
    this.cardRuns = cardRuns;
    this.cardview = cardview;
    this.chores = chores;
    this.choresList = choresList;
    this.circleImageView = circleImageView;
    this.customBottomBar = customBottomBar;
    this.fab = fab;
    this.fplBannerCardview = fplBannerCardview;
    this.fplBannerImg = fplBannerImg;
    this.fplBannerLinear = fplBannerLinear;
    this.fplLogoImg = fplLogoImg;
    this.historyLinear = historyLinear;
    this.imgHamberger = imgHamberger;
    this.imgPoints = imgPoints;
    this.indicator = indicator;
    this.ivNoChoresList = ivNoChoresList;
    this.joinNowLinear = joinNowLinear;
    this.karmaCoins = karmaCoins;
    this.karmaCoinsTxt = karmaCoinsTxt;
    this.leaderBoard = leaderBoard;
    this.linId = linId;
    this.llLeaderboard = llLeaderboard;
    this.llNoChoresList = llNoChoresList;
    this.llUserprofile = llUserprofile;
    this.matchIndicator = matchIndicator;
    this.multipleLeagueRecycler = multipleLeagueRecycler;
    this.multipleMatchRecycler = multipleMatchRecycler;
    this.myRewardLinear = myRewardLinear;
    this.myStatisticsLinear = myStatisticsLinear;
    this.productImg = productImg;
    this.recyclerview = recyclerview;
    this.rewards = rewards;
    this.rlChallenges = rlChallenges;
    this.rlChores = rlChores;
    this.rlDailyNoteDefault = rlDailyNoteDefault;
    this.rlDailyNoteKarmaMeter = rlDailyNoteKarmaMeter;
    this.rlIpl = rlIpl;
    this.rlNote = rlNote;
    this.rlPullRefresh = rlPullRefresh;
    this.root = root;
    this.runsTodayLinear = runsTodayLinear;
    this.scrollView = scrollView;
    this.sponsorImgTop = sponsorImgTop;
    this.sponsoredByImg = sponsoredByImg;
    this.stepsAnim = stepsAnim;
    this.stepsTotalLinear = stepsTotalLinear;
    this.swipeRefresh = swipeRefresh;
    this.teamLogoImg = teamLogoImg;
    this.totalRunsTxt = totalRunsTxt;
    this.tvChallengesTitle = tvChallengesTitle;
    this.tvChoresTitle = tvChoresTitle;
    this.tvCricBucks = tvCricBucks;
    this.tvFitBucks = tvFitBucks;
    this.tvIplTitle = tvIplTitle;
    this.tvKarmaCoins = tvKarmaCoins;
    this.tvKarmaMeterDesc = tvKarmaMeterDesc;
    this.tvKarmaMeterTitle = tvKarmaMeterTitle;
    this.tvLastUpdatedTime = tvLastUpdatedTime;
    this.tvNoChoresList = tvNoChoresList;
    this.tvNoteDesc = tvNoteDesc;
    this.tvNoteTitle = tvNoteTitle;
    this.tvProfileLevel = tvProfileLevel;
    this.tvProfileName = tvProfileName;
    this.tvPullRefresh = tvPullRefresh;
    this.tvRuns = tvRuns;
    this.tvSteps = tvSteps;
    this.tvTotalRuns = tvTotalRuns;
    this.txtStartDate = txtStartDate;
    this.upcomingRewardRecycler = upcomingRewardRecycler;
  }

  /**
   * Inflates the layout under an optional parent with the default component. With attachToRoot
   * false, the parent only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated overload, both of which call
   * inflateInternal with R.layout.activity_home3. The component is passed through as an untyped
   * Object.
   */
  @Deprecated
  @NonNull
  public static ActivityHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_home3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component. The result is not attached to any view
   * group, so the caller must add binding.getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityHome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal, so the component is the only
   * setting that differs from the one-argument inflate.
   */
  @Deprecated
  @NonNull
  public static ActivityHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_home3, null, false, component);
  }

  /**
   * Builds a binding for a view that has already been inflated, using the default component. The
   * view is expected to be the root of an activity_home3 inflation.
   */
  public static ActivityHome3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's bind is given the expected layout id, R.layout.activity_home3, and its result is
   * cast to this type. A view from another layout therefore cannot yield an instance typed as this
   * class.
   */
  @Deprecated
  public static ActivityHome3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHome3Binding)bind(component, view, R.layout.activity_home3);
  }
}
