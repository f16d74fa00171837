/*
 * Holds direct, typed references to the views of the activity_home_page4 layout, so callers can
 * reach each view without a findViewById lookup. It also offers static entry points that either
 * inflate that layout or attach to a view tree that already contains it. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which passes R.layout.activity_home_page4 to the
 * ViewDataBinding helpers. A concrete subclass, ActivityHomePage4BindingImpl in this document,
 * finds every view and hands them all, in a fixed order, to the protected constructor here, which
 * stores them in final fields.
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

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CurvedBottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Abstract, so instances exist only through a subclass. Every view field is public and final, set
 * once in the constructor, so callers share the same view objects for the whole life of the
 * binding.
 */
public abstract class ActivityHomePage4Binding extends ViewDataBinding {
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
   * A view type from com.ixnoria.fitket.common rather than the platform. The subclass casts slot
   * 70, id R.id.customBottomBar, to it, so the layout must use that class or construction throws
   * ClassCastException.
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

  /**
   * Filled from slot 47, id R.id.indicator. The fields matchIndicator (slot 51) and
   * webniarIndicator (slot 55) use the same ScrollingPagerIndicator type, so the cast alone cannot
   * catch two of them being mixed up.
   */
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
  public final RecyclerView multipleWebinarRecycler;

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

  /**
   * Typed as LinearLayout, unlike the other rl-prefixed fields, which are RelativeLayout. The
   * subclass casts slot 24, id R.id.rl_note, to LinearLayout, so changing the view class in the
   * layout means changing this type too.
   */
  @NonNull
  public final LinearLayout rlNote;

  @NonNull
  public final RelativeLayout rlPullRefresh;

  @NonNull
  public final RelativeLayout rlWebinar;

  /**
   * The layout's top-level ConstraintLayout. The subclass takes it from slot 0 of its bindings
   * array, the slot kept for the root view, not from its id map.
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
  public final LinearLayout stepsTotalLinear;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView teamLogoImg;

  @NonNull
  public final TextView totalRunsTxt;

  /**
   * A Button despite the tv prefix, as are tvChoresTitle, tvIplTitle and tvWebniarTitle. For
   * example, slot 57, id R.id.tv_challenges_title, is cast to Button, so replacing it with a plain
   * TextView in the layout would fail at construction.
   */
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
  public final Button tvWebniarTitle;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final RecyclerView upcomingRewardRecycler;

  @NonNull
  public final ScrollingPagerIndicator webniarIndicator;

  /**
   * Parameters are positional. The subclass passes its casts of bindings[...] in exactly this
   * order, so reordering two parameters of the same type, such as two ImageViews, would still
   * compile yet store each view in the wrong field. _localFieldCount goes straight to
   * ViewDataBinding, and the shown subclass passes 0.
   */
  protected ActivityHomePage4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activity, RelativeLayout adapterClick, Button btnViewAllChores,
      LinearLayout buttonLayout, LinearLayout cardCricBucks, LinearLayout cardFitBucks,
      LinearLayout cardRuns, CardView cardview, ImageView chores, RecyclerView choresList,
      CircleImageView circleImageView, CurvedBottomNavigationView customBottomBar, ImageView fab,
      CardView fplBannerCardview, ImageView fplBannerImg, LinearLayout fplBannerLinear,
      ImageView fplLogoImg, LinearLayout historyLinear, ImageView imgHamberger, ImageView imgPoints,
      ScrollingPagerIndicator indicator, ImageView ivNoChoresList, LinearLayout joinNowLinear,
      LinearLayout karmaCoins, TextView karmaCoinsTxt, ImageView leaderBoard, LinearLayout linId,
      LinearLayout llLeaderboard, LinearLayout llNoChoresList, LinearLayout llUserprofile,
      ScrollingPagerIndicator matchIndicator, RecyclerView multipleLeagueRecycler,
      RecyclerView multipleMatchRecycler, RecyclerView multipleWebinarRecycler,
      LinearLayout myRewardLinear, LinearLayout myStatisticsLinear, ImageView productImg,
      RecyclerView recyclerview, ImageView rewards, RelativeLayout rlChallenges,
      RelativeLayout rlChores, RelativeLayout rlDailyNoteDefault,
      RelativeLayout rlDailyNoteKarmaMeter, RelativeLayout rlIpl, LinearLayout rlNote,
      RelativeLayout rlPullRefresh, RelativeLayout rlWebinar, ConstraintLayout root,
      LinearLayout runsTodayLinear, NestedScrollView scrollView, ImageView sponsorImgTop,
      ImageView sponsoredByImg, LinearLayout stepsTotalLinear, SwipeRefreshLayout swipeRefresh,
      ImageView teamLogoImg, TextView totalRunsTxt, Button tvChallengesTitle, Button tvChoresTitle,
      TextView tvCricBucks, TextView tvFitBucks, Button tvIplTitle, TextView tvKarmaCoins,
      TextView tvKarmaMeterDesc, TextView tvKarmaMeterTitle, TextView tvLastUpdatedTime,
      TextView tvNoChoresList, TextView tvNoteDesc, TextView tvNoteTitle, TextView tvProfileLevel,
      TextView tvProfileName, TextView tvPullRefresh, TextView tvRuns, TextView tvSteps,
      TextView tvTotalRuns, Button tvWebniarTitle, TextView txtStartDate,
      RecyclerView upcomingRewardRecycler, ScrollingPagerIndicator webniarIndicator) {
    // Java requires the super call first. The component, root view and field count reach
    // ViewDataBinding before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments in parameter order. No field is read here, so the order of these lines has
    // no effect beyond matching each parameter to its field.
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
    this.multipleWebinarRecycler = multipleWebinarRecycler;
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
    this.rlWebinar = rlWebinar;
    this.root = root;
    this.runsTodayLinear = runsTodayLinear;
    this.scrollView = scrollView;
    this.sponsorImgTop = sponsorImgTop;
    this.sponsoredByImg = sponsoredByImg;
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
    this.tvWebniarTitle = tvWebniarTitle;
    this.txtStartDate = txtStartDate;
    this.upcomingRewardRecycler = upcomingRewardRecycler;
    this.webniarIndicator = webniarIndicator;
  }

  /**
   * With attachToRoot true and a non-null root, LayoutInflater adds the inflated tree to root.
   * With false, root only supplies layout parameters for the layout's own root element. The
   * default component is filled in here.
   */
  @NonNull
  public static ActivityHomePage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and gives it, with the layout id, to inflateInternal. The
   * three-argument overload above reaches this one with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityHomePage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePage4Binding>inflateInternal(inflater, R.layout.activity_home_page4, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, using the default component. The result's root is
   * detached, so the caller must place binding.getRoot() somewhere itself, for example by passing
   * it to setContentView.
   */
  @NonNull
  public static ActivityHomePage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attachToRoot. Layout attributes on the root element that
   * need a parent container are therefore dropped, as LayoutInflater does for any parentless
   * inflate.
   */
  @Deprecated
  @NonNull
  public static ActivityHomePage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePage4Binding>inflateInternal(inflater, R.layout.activity_home_page4, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_home_page4. No new views are created; the
   * binding is built around the given view with the default component.
   */
  public static ActivityHomePage4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePage4Binding bind(@NonNull View view, @Nullable Object component) {
    // The helper's result is cast to this type. If the view belongs to a layout whose binding is
    // another class, the cast throws ClassCastException rather than returning null.
    return (ActivityHomePage4Binding)bind(component, view, R.layout.activity_home_page4);
  }
}
