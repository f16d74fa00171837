/*
 * Declares the Retrofit endpoints for the backend: each method maps to one HTTP verb and relative
 * path. Calling a method only builds a Call, which sends nothing until execute or enqueue runs it,
 * and each Call runs once. The CricFitService factories supply the implementation; they resolve
 * these paths against a base URL and let Gson turn @Body objects and JSON replies into model
 * types. Authenticated calls pass the session token as an authtoken header on each call, while
 * others carry identifiers in the body or path. Methods typed to JsonElement or ResponseBody leave
 * parsing to the caller.
 */
package com.ixnoria.fitket.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.models.request.ActivitiesSendRequest;
import com.ixnoria.fitket.models.request.ChallengesSendRequest;
import com.ixnoria.fitket.models.request.ChallengesShareRequest;
import com.ixnoria.fitket.models.request.ClaimRewardsRequest;
import com.ixnoria.fitket.models.request.ClaimedRewardsRequest;
import com.ixnoria.fitket.models.request.CyclingRequest;
import com.ixnoria.fitket.models.request.FcmToken;
import com.ixnoria.fitket.models.request.FeedRequest;
import com.ixnoria.fitket.models.request.FitnessDataRequest;
import com.ixnoria.fitket.models.request.JoinTeamRequest;
import com.ixnoria.fitket.models.request.LeaderboardMyTeamRequest;
import com.ixnoria.fitket.models.request.LoginRequest;
import com.ixnoria.fitket.models.request.ProfilePicRequest;
import com.ixnoria.fitket.models.request.ProfileRequest;
import com.ixnoria.fitket.models.request.RewardsRequest;
import com.ixnoria.fitket.models.response.ActivitiesResponse;
import com.ixnoria.fitket.models.response.ActivitiesSendResponse;
import com.ixnoria.fitket.models.response.AllTeamResponse;
import com.ixnoria.fitket.models.response.ChallengesSendResponse;
import com.ixnoria.fitket.models.response.ClaimRewardsResponse;
import com.ixnoria.fitket.models.response.ClaimedRewardsResponse;
import com.ixnoria.fitket.models.response.ConfigResponse;
import com.ixnoria.fitket.models.response.CyclingHistoryResponse;
import com.ixnoria.fitket.models.response.CyclingPendingResponse;
import com.ixnoria.fitket.models.response.FcmTokenResponse;
import com.ixnoria.fitket.models.response.FeedResponse;
import com.ixnoria.fitket.models.response.FitnessDataResponse;
import com.ixnoria.fitket.models.response.JoinTeamResponse;
import com.ixnoria.fitket.models.response.LeaderBoardResponse;
import com.ixnoria.fitket.models.response.LoginResponse;
import com.ixnoria.fitket.models.response.ProfilePicResponse;
import com.ixnoria.fitket.models.response.ProfileResponse;
import com.ixnoria.fitket.models.response.RewardsModelMain;
import com.ixnoria.fitket.models.response.RewardsResponse;
import com.ixnoria.fitket.models.response.UserDetailsResponse;
import com.ixnoria.fitket.models.response.UserProgressResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CricFitInterface {

    @POST("v2/user/login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    @PUT("v2/user/pushtoken")
    Call<FcmTokenResponse> updateToken(@Body FcmToken fcmToken);

    /**
     * The token argument fills the authtoken header for this one request, and a null token sends
     * the request without the header, since Retrofit omits null header values.
     */
    @POST("v2/user/activity")
    Call<ActivitiesSendResponse> sendActivities(@Header("authtoken") String token,@Body ActivitiesSendRequest activitiesSendRequest);

    @GET("v2/user/activities")
    Call<ActivitiesResponse> getActivities(@Header("authtoken") String token);

    @POST("v2/user/challengesCompletion")
    Call<ChallengesSendResponse> sendChallengesCompletion(@Header("authtoken") String token, @Body ChallengesSendRequest activitiesSendRequest);

    @POST("v2/user/challengesShare")
    Call<ChallengesSendResponse> sendChallengesShare(@Header("authtoken") String token, @Body ChallengesShareRequest activitiesSendRequest);

    /**
     * Reads v2/user/myprofile, the same path that the two-argument updateProfile writes with PUT,
     * and maps the reply onto UserDetailsResponse.
     */
    @GET("v2/user/myprofile")
    Call<UserDetailsResponse> getAddress(@Header("authtoken") String token);

    @PUT("v2/user/myprofile")
    Call<ProfileResponse> updateProfile(@Header("authtoken") String token, @Body ProfileRequest activitiesSendRequest);

    /**
     * getUserProgress and getUserCredits both map onto UserProgressResponse, so Gson fills only
     * the fields of that one class from either reply.
     */
    @GET("v2/ipl/userProgress")
    Call<UserProgressResponse> getUserProgress(@Header("authtoken") String token);

    @GET("v2/ipl/userCredits")
    Call<UserProgressResponse> getUserCredits(@Header("authtoken") String token);

    @POST("v2/user/rewards")
    Call<RewardsResponse> rewards(@Header("authtoken") String token, @Body RewardsRequest request);

    @POST("v1/cycling/history")
    Call<CyclingHistoryResponse> cyclingHistoryRequest(@Header("authtoken") String token);

    @POST("v1/cycling/Pending")
    Call<CyclingPendingResponse> cyclingPendingRequest(@Header("authtoken") String token);

    /**
     * Returns a raw JsonElement, so the caller reads the reply's fields by name instead of through
     * a model class.
     */
    @POST("v1/cycling/create")
    Call<JsonElement> cyclingRequest(@Header("authtoken") String token, @Body CyclingRequest request);

    @POST("v3/user/mydashboardNew")
    Call<FitnessDataResponse> sendDashboardData(@Header("authtoken") String token, @Body FitnessDataRequest activitiesSendRequest);

    /**
     * Overloads the name updateProfile with a different verb, path and parameters: this one POSTs
     * a JsonObject to v2/user/profile with no authtoken header, while the other PUTs a
     * ProfileRequest to v2/user/myprofile.
     */
    @POST("v2/user/profile")
    Call<JsonElement> updateProfile(@Body JsonObject jsonObject);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileDownloadUrl);

    @POST("v2/ipl/joinTeam")
    Call<JoinTeamResponse> joinTeam(@Header("authtoken") String token, @Body JoinTeamRequest jsonObject);

    /**
     * The number is URL-encoded into one path segment, so a value containing a slash is sent as
     * %2F instead of adding a segment, and a null number makes Retrofit throw when it builds the
     * request.
     */
    @GET("v2/mobileLogin/{mobile_number}")
    Call<JsonElement> getOTP(@Path("mobile_number") String mobileNumber);

    /**
     * Returns a raw ResponseBody, which the caller must close after use, even when only the status
     * code matters.
     */
    @POST("v2/steps/addHistory")
    Call<ResponseBody> AddHistory(@Body JsonObject jsonObject);

    /**
     * The baseUrl argument is a full or relative address, not a prefix. With an absolute value the
     * request goes exactly there, carrying the authtoken header and the serialized
     * FitnessDataRequest, instead of to v3/user/mydashboardNew.
     */
    @POST
    Call<FitnessDataResponse> sendDynamicDashboardData(@Url String baseUrl,@Header("authtoken") String token, @Body FitnessDataRequest activitiesSendRequest);

    @POST("v2/user/claimedrewards")
    Call<ClaimedRewardsResponse> claimedRewards(@Header("authtoken") String token,@Body ClaimedRewardsRequest request);

    @POST("v2/chorse/removeTask")
    Call<JsonElement> removeTask(@Body JsonObject jsonObject);

    @POST("v2/user/sendOTP")
    Call<JsonElement> verifyOTPorResendOTP(@Body JsonObject jsonObject);

    @POST("v2/inviteMember")
    Call<JsonElement> inviteMember(@Body JsonObject jsonObject);

    @HTTP(method = "DELETE", path = "v2/inviteMember", hasBody = true)
    Call<JsonElement> deleteMember(@Body JsonObject jsonObject);

    @PUT("v2/inviteMember")
    Call<JsonElement> updateMember(@Body JsonObject jsonObject);

    @POST("v2/chorse/viewTask")
    Call<JsonElement> viewTask(@Body JsonObject jsonObject);

    @POST("v2/chorse/editTask")
    Call<JsonElement> editTask(@Body JsonObject jsonObject);

    @POST("v2/chorse/claim")
    Call<JsonElement> claim(@Body JsonObject jsonObject);

    @POST("v2/chorse/reward")
    Call<JsonElement> insertReward(@Body JsonObject jsonObject);

    @POST("v2/chorse/claimReward")
    Call<JsonElement> claimReward(@Body JsonObject jsonObject);

    @GET("v2/chrose/reward/{guid}")
    Call<JsonElement> reward(@Path("guid") String guid);

    /**
     * guid and memberId fill the two segments in order, so guid abc with memberId 7 gives
     * v2/chorse/abc/7.
     */
    @GET("v2/chorse/{guid}/{memberId}")
    Call<JsonElement> chorseList(@Path("guid") String guid, @Path("memberId") String memberId);

    @GET("v2/getCatagory/{guid}")
    Call<JsonElement> getCatagory(@Path("guid") String guid);

    @GET("v2/getSubCatagory/{guid}/{subCategoryId}")
    Call<JsonElement> getSubCategory(@Path("guid") String guid, @Path("subCategoryId") String subCategoryId);

    @GET("v2/inviteMember/{guid}")
    Call<JsonElement> memberList(@Path("guid") String guid);

    @GET("v2/corporate/settings")
    Call<JsonElement> corporateSettings(@Header("authtoken") String token);

    @POST("v2/corporate/loginType")
    Call<JsonElement> corporateLoginType(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @GET("v2/user/config")
    Call<ConfigResponse> getConfig();

    @POST("v2/corporate/joinNow")
    Call<JsonElement> corporateJoinNow(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @POST("v2/corporate/logout")
    Call<JsonElement> corporateLogout(@Body JsonObject jsonObject);

    @POST("v2/corporate/pdfDownload")
    Call<JsonElement> pdfDownload(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @POST("v2/event/getActiveEvent")
    Call<JsonElement> getActiveEvent(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @POST("v2/event/updateStatus")
    Call<JsonElement> updateStatus(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @POST("v2/event/register")
    Call<JsonElement> eventRegister(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @POST("v2/event/getEventLeaderBoard")
    Call<JsonElement> getEventLeaderBoard(@Header("authtoken") String token,@Body JsonObject jsonObject);

    /**
     * myuserProfile is overloaded on one path: this form GETs the profile, and the two-argument
     * form POSTs a JsonObject to the same address.
     */
    @GET("v2/userProfile")
    Call<JsonElement> myuserProfile(@Header("authtoken") String token);

    @POST("v2/userProfile")
    Call<JsonElement> myuserProfile(@Header("authtoken") String token, @Body JsonObject jsonObject);

    @PUT("v2/corporate/myprofile")
    Call<JsonElement> myProfile(@Header("authtoken") String token, @Body JsonObject jsonObject);

    @POST("v2/profilePic")
    Call<JsonElement> profilePic(@Body JsonObject jsonObject);

    @POST("v2/user/profilePic")
    Call<ProfilePicResponse> uploadProfilePic(@Body ProfilePicRequest jsonObject);

    @POST("v2/chorse/addTask")
    Call<JsonElement> addTask(@Body JsonObject jsonObject);

    @POST("v2/chorse/dailyCompletion")
    Call<JsonElement> dailyCompletion(@Body JsonObject jsonObject);

    @POST("v1/fpl/getLeague")
    Call<JsonElement> getLeague(@Header("authtoken") String token,@Body JsonObject jsonObject);

    @POST("v1/fpl/franchiesList")
    Call<JsonElement> franchiesList(@Body JsonObject jsonObject);

    @POST("v1/fpl/joinNow")
    Call<JsonElement> teamJoinNow(@Body JsonObject jsonObject);

    /**
     * Takes the same LeaderboardMyTeamRequest as the leaderboard calls, but maps the reply onto
     * RewardsModelMain instead of a raw JsonElement.
     */
    @POST("v1/fpl/getrewards")
    Call<RewardsModelMain> getalldatas(@Body LeaderboardMyTeamRequest jsonObject);

    @POST("v1/fplleague/allTeamNew")
    Call<JsonElement> leaderboardAllTeam(@Body LeaderboardMyTeamRequest jsonObject);

    @POST("v1/fpl/updateClaim")
    Call<JsonElement> updateClaim(@Body JsonObject jsonObject);

    @GET("v1/fpl/buildMaster")
    Call<JsonElement> getBuildMaster();

    @POST("v1/fplleague/teamStatistics")
    Call<JsonElement> leaderboardMyTeam(@Body LeaderboardMyTeamRequest jsonObject);

    @POST("v1/fplleague/overAllTeam")
    Call<JsonElement> leaderboardOverallTeam(@Body LeaderboardMyTeamRequest jsonObject);

    @POST("v1/fpl/myrewards")
    Call<JsonElement> myReward(@Body JsonObject jsonObject);

    /**
     * Takes no parameters at all, so Retrofit sends an empty POST body and no authtoken header.
     */
    @POST("v1/fpl/upcomingrewards")
    Call<JsonElement> getUpcomingReward();

    @POST("v1/fplleague/teamView")
    Call<JsonElement> myTeam(@Body JsonObject jsonObject);

    @POST("v1/fplleague/userProfile")
    Call<JsonElement> getUserProfileDetails(@Body JsonObject jsonObject);

    @POST("v1/fplleague/playerProfileChart")
    Call<JsonElement> getPlayerProfileChart(@Body JsonObject jsonObject);

    @POST("v1/fplleague/playerProfile")
    Call<JsonElement> getProfileDetails(@Body JsonObject jsonObject);

    @GET("v1/user/corporateList")
    Call<JsonElement> getCorporateList();

    @POST("v1/fplleague/teamWiseLeaderBoard")
    Call<JsonElement> leaderboardTeamList(@Body LeaderboardMyTeamRequest jsonObject);

    @POST("v2/user/feed")
    Call<FeedResponse> getFeed(@Header("authtoken") String token, @Body FeedRequest feedRequest);

    @POST("v1/fplleague/getGuid")
    Call<JsonElement> getGuid(@Body JsonObject jsonObject);

    /**
     * filterType and dateType fill the two segments in order, so ("team", "week") gives
     * v2/ipl/leaderboard/team/week and swapping the arguments asks for a different URL.
     */
    @GET("v2/ipl/leaderboard/{filterType}/{dateType}")
    Call<LeaderBoardResponse> getLeaderboard(@Header("authtoken") String token,@Path("filterType") String filterType, @Path("dateType") String dateType);

    @POST("v1/fpl/leagueInfo")
    Call<JsonElement> getleagueInfo(@Body JsonObject jsonObject);

    @GET("v2/chorseSetting/{guid}")
    Call<JsonElement> chorseSetting(@Path("guid") String guid);

    @POST("v2/user/claimrewards")
    Call<ClaimRewardsResponse> claimRewards(@Header("authtoken") String token,@Body ClaimRewardsRequest request);

    @GET("v2/ipl/getAllTeam")
    Call<AllTeamResponse> getAllTeam(@Header("authtoken") String token);

}
