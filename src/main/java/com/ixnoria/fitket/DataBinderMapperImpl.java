/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * answers reverse lookups for the data binding library. getDataBinder first converts the R.layout
 * id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one string expected for that layout before it builds the binding. getLayoutId goes
 * the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. The three tables and the switch share one list of 29
 * layouts, so adding or removing a layout means changing all of them together.
 */
package com.ixnoria.fitket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.databinding.ActivitiesFragmentBindingImpl;
import com.ixnoria.fitket.databinding.ActivityActivitiesBindingImpl;
import com.ixnoria.fitket.databinding.ActivityActivityDetailsBindingImpl;
import com.ixnoria.fitket.databinding.ActivityChallengeBindingImpl;
import com.ixnoria.fitket.databinding.ActivityDetailspageBindingImpl;
import com.ixnoria.fitket.databinding.ActivityFeedBindingImpl;
import com.ixnoria.fitket.databinding.ActivityFullScreenPlayerBindingImpl;
import com.ixnoria.fitket.databinding.ActivityGoalSetBindingImpl;
import com.ixnoria.fitket.databinding.ActivityHome3BindingImpl;
import com.ixnoria.fitket.databinding.ActivityHomePage4BindingImpl;
import com.ixnoria.fitket.databinding.ActivityInfo1BindingImpl;
import com.ixnoria.fitket.databinding.ActivityInfo2BindingImpl;
import com.ixnoria.fitket.databinding.ActivityLeaderBoardBindingImpl;
import com.ixnoria.fitket.databinding.ActivityNotificationBindingImpl;
import com.ixnoria.fitket.databinding.ActivityPersonalizeBindingImpl;
import com.ixnoria.fitket.databinding.ActivityPhotoCaptureBindingImpl;
import com.ixnoria.fitket.databinding.ActivityPlayYoutubeBindingImpl;
import com.ixnoria.fitket.databinding.ActivityRewardClaimedDetailsPageBindingImpl;
import com.ixnoria.fitket.databinding.ActivityRewardsAddressBindingImpl;
import com.ixnoria.fitket.databinding.ActivityRewardsBindingImpl;
import com.ixnoria.fitket.databinding.ActivityRewardsClaimBindingImpl;
import com.ixnoria.fitket.databinding.ActivitySettingsBindingImpl;
import com.ixnoria.fitket.databinding.ActivitySignInBindingImpl;
import com.ixnoria.fitket.databinding.ActivitySplashBindingImpl;
import com.ixnoria.fitket.databinding.ActivityStateWiseTeamsBindingImpl;
import com.ixnoria.fitket.databinding.ActivityTrackFitnessBindingImpl;
import com.ixnoria.fitket.databinding.ActivityUserProgressBindingImpl;
import com.ixnoria.fitket.databinding.ActivityVideoCaptureBindingImpl;
import com.ixnoria.fitket.databinding.ActivityWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is first used, so
 * all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITIESFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYACTIVITIES = 2;

  private static final int LAYOUT_ACTIVITYACTIVITYDETAILS = 3;

  private static final int LAYOUT_ACTIVITYCHALLENGE = 4;

  private static final int LAYOUT_ACTIVITYDETAILSPAGE = 5;

  private static final int LAYOUT_ACTIVITYFEED = 6;

  private static final int LAYOUT_ACTIVITYFULLSCREENPLAYER = 7;

  private static final int LAYOUT_ACTIVITYGOALSET = 8;

  private static final int LAYOUT_ACTIVITYHOME3 = 9;

  private static final int LAYOUT_ACTIVITYHOMEPAGE4 = 10;

  private static final int LAYOUT_ACTIVITYINFO1 = 11;

  private static final int LAYOUT_ACTIVITYINFO2 = 12;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 13;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 14;

  private static final int LAYOUT_ACTIVITYPERSONALIZE = 15;

  private static final int LAYOUT_ACTIVITYPHOTOCAPTURE = 16;

  private static final int LAYOUT_ACTIVITYPLAYYOUTUBE = 17;

  private static final int LAYOUT_ACTIVITYREWARDCLAIMEDDETAILSPAGE = 18;

  private static final int LAYOUT_ACTIVITYREWARDS = 19;

  private static final int LAYOUT_ACTIVITYREWARDSADDRESS = 20;

  private static final int LAYOUT_ACTIVITYREWARDSCLAIM = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSIGNIN = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSTATEWISETEAMS = 25;

  private static final int LAYOUT_ACTIVITYTRACKFITNESS = 26;

  private static final int LAYOUT_ACTIVITYUSERPROGRESS = 27;

  private static final int LAYOUT_ACTIVITYVIDEOCAPTURE = 28;

  /**
   * This is the highest local index. Each index from 1 to 29 has exactly one case in
   * getDataBinder, and 29 is also the starting capacity of both lookup tables.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 29;

  /**
   * Keyed by R.layout id and valued by the local index above. The 29 is only a starting capacity,
   * and the array grows if more layouts are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a layout with its own index. A layout missing here is never bound by this
    // mapper, even if it has a case in the switch, because the lookup would return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_fragment, LAYOUT_ACTIVITIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activities, LAYOUT_ACTIVITYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_details, LAYOUT_ACTIVITYACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detailspage, LAYOUT_ACTIVITYDETAILSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed, LAYOUT_ACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_player, LAYOUT_ACTIVITYFULLSCREENPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goal_set, LAYOUT_ACTIVITYGOALSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home3, LAYOUT_ACTIVITYHOME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_page4, LAYOUT_ACTIVITYHOMEPAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info1, LAYOUT_ACTIVITYINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info2, LAYOUT_ACTIVITYINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalize, LAYOUT_ACTIVITYPERSONALIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_capture, LAYOUT_ACTIVITYPHOTOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_youtube, LAYOUT_ACTIVITYPLAYYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_claimed_details_page, LAYOUT_ACTIVITYREWARDCLAIMEDDETAILSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards, LAYOUT_ACTIVITYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_address, LAYOUT_ACTIVITYREWARDSADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards_claim, LAYOUT_ACTIVITYREWARDSCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_state_wise_teams, LAYOUT_ACTIVITYSTATEWISETEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_fitness, LAYOUT_ACTIVITYTRACKFITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_progress, LAYOUT_ACTIVITYUSERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_capture, LAYOUT_ACTIVITYVIDEOCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
  }

  /**
   * Binds a single-root layout. Example: R.layout.activity_feed looks up to 6, the tag must be
   * exactly "layout/activity_feed_0", and a new ActivityFeedBindingImpl is returned. A layout id
   * not in the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int is accepted here; ids from other modules or from layouts without bindings simply
    // miss the table and give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so untagged views of other
      // layouts still reach the null return.
      final Object tag = view.getTag();
      // A handled layout whose root has no tag fails with a RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 29 has a case, and each case either returns a new binding or throws,
      // so no handled layout falls out of the switch to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITIESFRAGMENT: {
          // Calling equals on the literal means a tag that is not a String never throws
          // ClassCastException; it just fails the match.
          if ("layout/activities_fragment_0".equals(tag)) {
            return new ActivitiesFragmentBindingImpl(component, view);
          }
          // Any other tag, including one that belongs to a different layout, ends here, and the
          // received tag is put in the message.
          throw new IllegalArgumentException("The tag for activities_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITIES: {
          if ("layout/activity_activities_0".equals(tag)) {
            return new ActivityActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYDETAILS: {
          if ("layout/activity_activity_details_0".equals(tag)) {
            return new ActivityActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHALLENGE: {
          if ("layout/activity_challenge_0".equals(tag)) {
            return new ActivityChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSPAGE: {
          if ("layout/activity_detailspage_0".equals(tag)) {
            return new ActivityDetailspageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detailspage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEED: {
          if ("layout/activity_feed_0".equals(tag)) {
            return new ActivityFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed is invalid. Received: " + tag);
        }
        // The same pattern repeats for each layout: the expected tag is the layout name written as
        // layout/<name>_0, the same key stored for it in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYFULLSCREENPLAYER: {
          if ("layout/activity_full_screen_player_0".equals(tag)) {
            return new ActivityFullScreenPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOALSET: {
          if ("layout/activity_goal_set_0".equals(tag)) {
            return new ActivityGoalSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goal_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME3: {
          if ("layout/activity_home3_0".equals(tag)) {
            return new ActivityHome3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGE4: {
          if ("layout/activity_home_page4_0".equals(tag)) {
            return new ActivityHomePage4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO1: {
          if ("layout/activity_info1_0".equals(tag)) {
            return new ActivityInfo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO2: {
          if ("layout/activity_info2_0".equals(tag)) {
            return new ActivityInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leader_board_0".equals(tag)) {
            return new ActivityLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALIZE: {
          if ("layout/activity_personalize_0".equals(tag)) {
            return new ActivityPersonalizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOCAPTURE: {
          if ("layout/activity_photo_capture_0".equals(tag)) {
            return new ActivityPhotoCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYYOUTUBE: {
          if ("layout/activity_play_youtube_0".equals(tag)) {
            return new ActivityPlayYoutubeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_youtube is invalid. Received: " + tag);
        }
        // Long layout names follow the same rule. If the layout file is renamed, the tag string,
        // the message and the lookup entries must all change with it.
        case  LAYOUT_ACTIVITYREWARDCLAIMEDDETAILSPAGE: {
          if ("layout/activity_reward_claimed_details_page_0".equals(tag)) {
            return new ActivityRewardClaimedDetailsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_claimed_details_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDS: {
          if ("layout/activity_rewards_0".equals(tag)) {
            return new ActivityRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSADDRESS: {
          if ("layout/activity_rewards_address_0".equals(tag)) {
            return new ActivityRewardsAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDSCLAIM: {
          if ("layout/activity_rewards_claim_0".equals(tag)) {
            return new ActivityRewardsClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATEWISETEAMS: {
          if ("layout/activity_state_wise_teams_0".equals(tag)) {
            return new ActivityStateWiseTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_state_wise_teams is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKFITNESS: {
          if ("layout/activity_track_fitness_0".equals(tag)) {
            return new ActivityTrackFitnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_fitness is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROGRESS: {
          if ("layout/activity_user_progress_0".equals(tag)) {
            return new ActivityUserProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCAPTURE: {
          if ("layout/activity_video_capture_0".equals(tag)) {
            return new ActivityVideoCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_capture is invalid. Received: " + tag);
        }
        // This is the last case, for index 29. A new layout added after it needs its own constant,
        // a lookup entry, a case here and a key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not one of the 29 handled
    // here.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null
   * before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form, with 0 meaning the layout is not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view form, a handled layout whose first view has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so any handled layout with a tag returns null; none of the 29
      // layouts gets a binding through this path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id. Example: "layout/activity_splash_0" gives
   * R.layout.activity_splash, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first loads that holder class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing, because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known, and it gives "_all". Any other id returns null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the library's base-adapter mapper as the only dependency, building a fresh instance on
   * each call, so the data binding runtime can consult it as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 matches BR._all; the two must stay in step if BR gains more ids.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A nested holder for the tag-to-layout map, filled the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key must be the exact string that getDataBinder compares against for the same layout.
      // If they differ, a view's tag would resolve here but be rejected there, or the other way
      // round.
      sKeys.put("layout/activities_fragment_0", R.layout.activities_fragment);
      sKeys.put("layout/activity_activities_0", R.layout.activity_activities);
      sKeys.put("layout/activity_activity_details_0", R.layout.activity_activity_details);
      sKeys.put("layout/activity_challenge_0", R.layout.activity_challenge);
      sKeys.put("layout/activity_detailspage_0", R.layout.activity_detailspage);
      sKeys.put("layout/activity_feed_0", R.layout.activity_feed);
      sKeys.put("layout/activity_full_screen_player_0", R.layout.activity_full_screen_player);
      sKeys.put("layout/activity_goal_set_0", R.layout.activity_goal_set);
      sKeys.put("layout/activity_home3_0", R.layout.activity_home3);
      sKeys.put("layout/activity_home_page4_0", R.layout.activity_home_page4);
      sKeys.put("layout/activity_info1_0", R.layout.activity_info1);
      sKeys.put("layout/activity_info2_0", R.layout.activity_info2);
      sKeys.put("layout/activity_leader_board_0", R.layout.activity_leader_board);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_personalize_0", R.layout.activity_personalize);
      sKeys.put("layout/activity_photo_capture_0", R.layout.activity_photo_capture);
      sKeys.put("layout/activity_play_youtube_0", R.layout.activity_play_youtube);
      sKeys.put("layout/activity_reward_claimed_details_page_0", R.layout.activity_reward_claimed_details_page);
      sKeys.put("layout/activity_rewards_0", R.layout.activity_rewards);
      sKeys.put("layout/activity_rewards_address_0", R.layout.activity_rewards_address);
      sKeys.put("layout/activity_rewards_claim_0", R.layout.activity_rewards_claim);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_state_wise_teams_0", R.layout.activity_state_wise_teams);
      sKeys.put("layout/activity_track_fitness_0", R.layout.activity_track_fitness);
      sKeys.put("layout/activity_user_progress_0", R.layout.activity_user_progress);
      sKeys.put("layout/activity_video_capture_0", R.layout.activity_video_capture);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
    }
  }
}
