/*
 * Robolectric tests of the family chores screens: adding, editing and deleting members, assigning
 * wellness tasks, reporting days for points and claiming rewards, all against the backend field
 * inherited from BackendTest. Each test calls signIn first, which stores a session and fetches the
 * family guid that every service helper sends; state is then set up or read back with direct
 * CricFitService calls while the screens are driven by clicks. Screens are chained by next(),
 * which takes the intent the previous screen started, builds the target and waits in waitFor until
 * loaded() sees its first answers in its list or pager. Lists are measured and laid out by hand so
 * their rows exist, and popups, dialogs and toasts are read through Robolectric shadows.
 */
package com.ixnoria.fitket.views.choreshome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.addmember.AddMemberActivity;
import com.ixnoria.fitket.views.choresaddrewards.AddRewardsActivity;
import com.ixnoria.fitket.views.choresaddtask.SubCategoryAddTaskActivity;
import com.ixnoria.fitket.views.chorescompletefragment.CompletedFragment;
import com.ixnoria.fitket.views.choresdatepicker.DateRangeActivity;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;
import com.ixnoria.fitket.views.choresmemberviewdetails.ViewTaskDetailActivity;
import com.ixnoria.fitket.views.choresongoingframent.OnGoingFragment;
import com.ixnoria.fitket.views.chorespresentreward.PresentRewardsFragment;
import com.ixnoria.fitket.views.choresrewardfragment.RewardsFragment;
import com.ixnoria.fitket.views.choresrewards.ChoresRewardsActivity;
import com.ixnoria.fitket.views.choressubcategory.SubCategoryActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.rewardsLink.RewardsActivity;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.MonthView;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoresTest extends BackendTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Family id set by signIn; every service helper below sends it, so signIn must run before any
     * of them.
     */
    private String guid;

    /** The state sign-in leaves: session, onboarding flags, Google account; keeps the user's family guid. */
    private void signIn() throws Exception {
        JsonObject user = json("strEmailId", "asha.rao@example.com", "strFirstName", "Asha", "strLastName", "Rao");
        backend.users.put("asha.rao@example.com", user);
        String token = backend.newSession(user);
        // commit() stores the session and onboarding flags synchronously, before any screen is
        // built.
        context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit().putString("SESSION_TOKEN", token)
                .putBoolean("SIGN_IN_DONE", true).putBoolean("TRACK_FITNESS_DONE", true).putBoolean("PERSONALIZE_DONE", true)
                .putBoolean("GOAL_SET_DONE", true).commit();
        PlayServicesStandIn.answerSignIn(context, "asha.rao@example.com");
        // Asks the backend for the family guid through the app's own service with the new session
        // token; the answer nests it under response.guid.
        guid = call(CricFitService.getInstance().getGuid(json("authToken", token))).getAsJsonObject("response").get("guid").getAsString();
    }

    /** Chores opened the way Home's chores entry opens them. */
    private ChoresHomeActivity choresHome() throws Exception {
        // start() returns only once loaded() sees the member list and the wellness label filled.
        return start(ChoresHomeActivity.class, new Intent(context, ChoresHomeActivity.class).putExtra("isRewardsActive", true));
    }

    /** A request of the app's own network interface sent directly: state a test starts from, or reads back. */
    private static JsonObject call(retrofit2.Call<JsonElement> call) throws Exception {
        // execute() runs the request synchronously on the test thread; Retrofit's body() is null
        // for an unsuccessful response, so a failed request ends in a NullPointerException here.
        return call.execute().body().getAsJsonObject();
    }

    /**
     * Builds a JSON object from alternating keys and values: Number values stay numbers and any
     * other value is cast to String, so null becomes JSON null, a Boolean throws
     * ClassCastException and an odd count throws ArrayIndexOutOfBoundsException. For example
     * json("chorseType", 1, "memberId", "m1") gives {"chorseType":1,"memberId":"m1"}.
     */
    private static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] instanceof Number) {
                o.addProperty((String) keysAndValues[i], (Number) keysAndValues[i + 1]);
            } else {
                o.addProperty((String) keysAndValues[i], (String) keysAndValues[i + 1]);
            }
        }
        return o;
    }

    /**
     * Invites a member with a fixed avatar, birth date and gender, then returns the memberId of
     * the last entry in the member list, taken to be the one just added.
     */
    private String addMember(String name) throws Exception {
        call(CricFitService.getInstance().inviteMember(json("guid", guid, "memberName", name, "memberAvator", "child_image_one", "dob", "2015-03-07", "gender", "F")));
        JsonArray members = call(CricFitService.getInstance().memberList(guid)).getAsJsonArray("data");
        return members.get(members.size() - 1).getAsJsonObject().get("memberId").getAsString();
    }

    /**
     * Reads the member list afresh on each call and returns the entry with that memberId, or null
     * when none matches.
     */
    private JsonObject member(String memberId) throws Exception {
        for (JsonElement m : call(CricFitService.getInstance().memberList(guid)).getAsJsonArray("data")) {
            if (m.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Assigns a wellness task of {@code days} days from {@code start}, worth {@code perDay} points a day. */
    private void addTask(String memberId, LocalDate start, int days, int perDay, String reward) throws Exception {
        addTask(memberId, start, days, perDay, reward, "Morning walk");
    }

    /**
     * The end date is inclusive: 3 days from today end today plus 2. chorsePerdayPoints carries
     * the whole task's points, perDay * days, so 3 days at 5 send 15; the category, its name and
     * the subcategory are fixed.
     */
    private void addTask(String memberId, LocalDate start, int days, int perDay, String reward, String subTitle) throws Exception {
        call(CricFitService.getInstance().addTask(json("guid", guid, "chorseType", 1, "memberId", memberId, "chorseCatagoryId", "10",
                "chorseName", "Exercise", "chorseTitleName", subTitle, "chorseSubCatagoryId", "chore0", "chorseStartDate", start.toString(),
                "chorseEndDate", start.plusDays(days - 1).toString(), "chorseTotalDay", days, "chorseStartDay", 1, "chorsePerdayPoints", perDay * days,
                "chorseRewardName", reward)));
    }

    /**
     * The data object the tests read by status, with arrays such as onGoing and completed.
     */
    private JsonObject tasks(String memberId) throws Exception {
        return call(CricFitService.getInstance().chorseList(guid, memberId)).getAsJsonObject("data");
    }

    /**
     * setup() takes the screen through create, start, resume and visible before the wait for its
     * first answers.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> loaded(activity));
        return activity;
    }

    /**
     * Takes the intent off the queue of started activities, fails with both class names if it
     * targets another screen, then starts it like start().
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Whether a screen shows what its first requests answer (the list or pager the answer fills). */
    private static boolean loaded(Activity screen) {
        // The chores home screen counts as loaded once its member list has an adapter and the
        // wellness label has text; screens not listed here count as loaded at once.
        if (screen instanceof ChoresHomeActivity) {
            return ((RecyclerView) screen.findViewById(R.id.user_recycler)).getAdapter() != null && !text(screen, R.id.wellness_txt).isEmpty();
        } else if (screen instanceof SubCategoryAddTaskActivity) {
            return ((RecyclerView) screen.findViewById(R.id.assign_list_recycler)).getAdapter() != null
                    && ((Spinner) screen.findViewById(R.id.spinner)).getAdapter() != null;
        } else if (screen instanceof SubCategoryActivity) {
            return ((ExpandableListView) screen.findViewById(R.id.exlListview)).getExpandableListAdapter() != null;
        } else if (screen instanceof ViewTaskDetailActivity) {
            return ((RecyclerView) screen.findViewById(R.id.task_completed_recycler)).getAdapter() != null;
        } else if (screen instanceof MemberTaskListActivity || screen instanceof ChoresRewardsActivity) {
            return ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter() != null;
        }
        return true;
    }

    /** Runs the main looper (and its frames) until the condition holds, waiting for network answers. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the main looper 20 ms and sleeps 5 ms of real time so network answers
        // from other threads can post to it; after 500 rounds, about 2.5 s of sleep and 10 s of
        // looper time, the assertion fails with timed out.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // A last 50 ms lets work posted by the answer that met the condition run before the caller
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A view laid out as on a screen, so that its lists create their rows. */
    private static <T extends View> T laidOut(T view, int height) {
        // A RecyclerView creates view holders only during layout, so measuring exactly 1080 wide
        // at the given height and laying out gives its visible rows views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so the row falls inside the 2000-pixel layout; if it still has no holder,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.scrollToPosition(position);
        return laidOut(list, 2000).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first fragment of that type in the support fragment manager, failing with its
     * simple name when there is none.
     */
    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Reads from the window's decor view; like the view overload it throws a
        // NullPointerException when the id is not found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private PopupWindow popup() {
        // The latest popup shown anywhere in the application, or null before any; callers waiting
        // for a new popup check both null and isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Drags a seek bar's thumb to its right end and lets go. */
    private static void dragToEnd(BubbleSeekBar bar) {
        // Lays the bar out 1080 by 200 and sends a press and a release at its right edge, x 1080
        // and y 100, with no move in between.
        laidOut(bar, 200);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1080, 100, 0));
        }
    }

    /** Taps the days of a times-square calendar whose first month is the current one. */
    private static void tapDays(View calendar, LocalDate... days) {
        // A height of 30000 lays out every month of the calendar so each MonthView and its cells
        // exist.
        laidOut(calendar, 30000);
        List<MonthView> months = new ArrayList<>();
        collect(calendar, MonthView.class, months);
        for (LocalDate day : days) {
            List<CalendarCellView> cells = new ArrayList<>();
            LocalDate now = LocalDate.now();
            // Month index counted from the first, current month: year difference times 12 plus
            // month difference; for a day in month 1 of next year seen from month 11 it is 12 + 1
            // - 11 = 2, the third month. A day before the current month gives a negative index and
            // throws.
            collect(months.get((day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue()), CalendarCellView.class, cells);
            // Cells of neighbouring months repeat day numbers, so only cells of the month itself
            // are matched; get() throws if no cell shows that day.
            cells.stream().filter(c -> c.isCurrentMonth() && c.getDayOfMonthTextView().getText().toString().equals(String.valueOf(day.getDayOfMonth())))
                    .findFirst().get().performClick();
        }
    }

    /**
     * Depth-first search adding views of the type in layout order; it does not look inside a view
     * that already matched.
     */
    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Drives the chores home with one added member and no tasks, then its tutorial overlay, then a
     * task added through the service while the screen is open, which a pause and resume brings
     * into the counts.
     */
    @Test
    public void choresHomeShowsCategoriesMembersAndTutorialAndRefreshesOnResume() throws Exception {
        signIn();
        String riya = addMember("Riya");
        // Built with a controller rather than start() so the same screen can be paused and resumed
        // below.
        ActivityController<ChoresHomeActivity> controller = Robolectric.buildActivity(ChoresHomeActivity.class,
                new Intent(context, ChoresHomeActivity.class).putExtra("isRewardsActive", true)).setup();
        ChoresHomeActivity home = controller.get();
        waitFor(() -> loaded(home));
        assertEquals("Wellness 0 Task", text(home, R.id.wellness_txt) + " " + text(home, R.id.wellness_count_txt));
        assertEquals("Assign a task now", text(home, R.id.home_chores_count_txt));
        RecyclerView members = home.findViewById(R.id.user_recycler);
        // The signed-in owner is row 0 and each added member follows in order.
        assertEquals("Asha Rao", text(row(members, 0), R.id.user_name_txt));
        assertEquals("Riya", text(row(members, 1), R.id.user_name_txt));
        View tutorial = home.findViewById(R.id.landing_demo_linear);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        // A tap on the tutorial shows the member-list step; demo_btn closes the tutorial.
        tutorial.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.member_list_demo).getVisibility());
        home.findViewById(R.id.demo_btn).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());

        addTask(riya, LocalDate.now(), 3, 5, "Ice cream");
        controller.pause().resume();
        // Waits for both labels because the reload answers arrive over the network after resume:
        // the total reads 1 Task and the member's row counts 1.
        waitFor(() -> text(home, R.id.wellness_count_txt).equals("1 Task")
                && text(row(home.findViewById(R.id.user_recycler), 1), R.id.count_task_txt).equals("1"));

        home.findViewById(R.id.rewards).performClick();
        assertEquals(RewardsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Home's chores strip lists only members who have tasks and counts each member's completed
     * tasks against all of them.
     */
    @Test
    public void homeChoresStripListsTheFamilyWithItsTasks() throws Exception {
        signIn();
        String riya = addMember("Riya");
        String leela = addMember("Leela");
        addTask(riya, LocalDate.now(), 3, 5, "Ice cream");
        // This task ran from three days ago to two days ago, so it is over when Home opens; with
        // today's task it gives the second member the 1/2 checked below.
        addTask(leela, LocalDate.now().minusDays(3), 2, 5, "Movie night");
        addTask(leela, LocalDate.now(), 2, 5, "Movie night");
        HomeActivity home = openHome(backend.users.get("asha.rao@example.com"), 0);
        // the members with tasks: Asha herself has none
        RecyclerView strip = home.findViewById(R.id.chores_list);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("Riya", text(row(strip, 0), R.id.tv_chores_profile_name));
        assertEquals("0/1 tasks completed", text(row(strip, 0), R.id.tv_chores_status));
        assertEquals("1/2 tasks completed", text(row(strip, 1), R.id.tv_chores_status));
        row(strip, 0).findViewById(R.id.adapter_click).performClick();
        assertEquals("Riya", text(next(home, MemberTaskListActivity.class), R.id.member_name_txt));
    }

    /**
     * Adds a member through the screen after a validation check, with birth date, gender and a
     * camera photo, then edits the name from the member's task list and deletes the member.
     */
    @Test
    public void familyMemberIsAddedWithPhotoEditedAndDeleted() throws Exception {
        signIn();
        ChoresHomeActivity home = choresHome();
        home.findViewById(R.id.add_user_linear).performClick();
        AddMemberActivity add = next(home, AddMemberActivity.class);
        add.findViewById(R.id.add_btn).performClick();
        assertEquals("Please enter the Name!", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.enter_name_edt)).setText("riya");
        add.findViewById(R.id.date_of_birth_linear).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 selects the third month.
        birthday.updateDate(2015, 2, 7);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !text(add, R.id.date_of_birth_txt).isEmpty());
        add.findViewById(R.id.female_radiobtn).performClick();
        // Granted before the photo option so that it opens the camera without a permission
        // request.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        add.findViewById(R.id.camera_open_txt).performClick();
        // Item 0 of the photo chooser dialog starts the camera intent read next.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(add).getNextStartedActivity();
        // Answers as a camera thumbnail would, with a 40 by 40 bitmap in the data extra.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        add.findViewById(R.id.add_btn).performClick();
        // Saving goes over the network; the wait polls until the screen has started its next
        // activity, which is then expected to be the chores home.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        home = next(add, ChoresHomeActivity.class);
        JsonObject riya = call(CricFitService.getInstance().memberList(guid)).getAsJsonArray("data").get(1).getAsJsonObject();
        // The name typed in lower case is stored with its first letter capitalised, alongside the
        // chosen birth date and gender.
        assertEquals("Riya 2015-03-07 F", riya.get("memberName").getAsString() + " " + riya.get("dob").getAsString() + " " + riya.get("gender").getAsString());
        String link = riya.get("memberAvator").getAsString();
        // The avatar is a link under the backend's files path whose remainder is a key in
        // backend.files, so the photo was uploaded rather than left as the default avatar name.
        assertTrue(link, link.startsWith(backend.url() + "files/") && backend.files.containsKey(link.substring(backend.url().length())));

        row(home.findViewById(R.id.user_recycler), 1).findViewById(R.id.member_list_linear).performClick();
        MemberTaskListActivity tasks = next(home, MemberTaskListActivity.class);
        assertEquals("Riya", text(tasks, R.id.member_name_txt));
        tasks.findViewById(R.id.menu_linear).performClick();
        popup().getContentView().findViewById(R.id.edit_linear).performClick();
        AddMemberActivity edit = next(tasks, AddMemberActivity.class);
        // The edit screen is filled from the stored member, its birth date formatted for display.
        assertEquals("Mar 07, 2015", text(edit, R.id.date_of_birth_txt));
        ((EditText) edit.findViewById(R.id.enter_name_edt)).setText("Riya Rao");
        edit.findViewById(R.id.add_btn).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertEquals("Riya Rao", member(riya.get("memberId").getAsString()).get("memberName").getAsString());

        tasks = next(edit, MemberTaskListActivity.class);
        tasks.findViewById(R.id.menu_linear).performClick();
        popup().getContentView().findViewById(R.id.delete_linear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_linear).performClick();
        // tasks is reassigned above, so the lambda needs this effectively final copy.
        MemberTaskListActivity list = tasks;
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(ChoresHomeActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        // Only the signed-in owner remains.
        assertEquals(1, call(CricFitService.getInstance().memberList(guid)).getAsJsonArray("data").size());
    }

    /**
     * One task for today and one starting tomorrow; completing today's moves it from Ongoing to
     * Completed and earns its 10 points, and claiming its reward spends them.
     */
    @Test
    public void memberTasksEarnPointsByTheDayAndClaimTheReward() throws Exception {
        signIn();
        String riya = addMember("Riya");
        // json() sends the null subtitle as JSON null.
        addTask(riya, LocalDate.now(), 1, 10, "Ice cream", null); // a task with no subtitle
        addTask(riya, LocalDate.now().plusDays(1), 3, 5, "Story time");
        ChoresHomeActivity home = choresHome();
        row(home.findViewById(R.id.user_recycler), 1).findViewById(R.id.member_list_linear).performClick();
        MemberTaskListActivity tasks = next(home, MemberTaskListActivity.class);

        com.google.android.material.tabs.TabLayout tabs = tasks.findViewById(R.id.tabLayout);
        assertEquals("Ongoing(1) Completed(0) Upcoming(1)", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        View today = row(fragment(tasks, OnGoingFragment.class).getView().findViewById(R.id.ongoing_recycler), 0);
        // Points earned so far against the task's total of 10.
        assertEquals("0 / 10", text(today, R.id.total_points_txt));
        assertEquals(View.VISIBLE, today.findViewById(R.id.completion_relative).getVisibility());
        today.findViewById(R.id.completion_relative).performClick();
        // getTabAt returns null for a missing index, so the tab count is checked before tab 1 is
        // read while the tabs are rebuilt.
        waitFor(() -> tabs.getTabCount() == 3 && tabs.getTabAt(1).getText().toString().equals("Completed(1)"));
        assertEquals("10", text(popup().getContentView(), R.id.total_points));
        assertEquals("10", member(riya).get("earnedPoints").getAsString());
        assertEquals("Ongoing(0) Completed(1) Upcoming(1)", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        // Dismissed so that the wait below needs the claim's own popup and not this one still
        // showing.
        popup().dismiss();
        View done = row(fragment(tasks, CompletedFragment.class).getView().findViewById(R.id.completed_recycler), 0);
        done.findViewById(R.id.claim_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_linear).performClick();
        waitFor(() -> popup().isShowing());
        assertEquals("Ice cream", text(popup().getContentView(), R.id.rewards_name));
        assertEquals("1", tasks(riya).getAsJsonArray("completed").get(0).getAsJsonObject().get("tclaimedStatus").getAsString());
        // Claiming the reward spends the earned points: 10 - 10 = 0.
        assertEquals("0", member(riya).get("earnedPoints").getAsString());
    }
    /**
     * Assigns a task through the category screens, choosing member, points slider, reward and a
     * date range, then reports its first day from the category list.
     */
    @Test
    public void taskIsAssignedWithDatesAndPointsThenADayIsReported() throws Exception {
        signIn();
        String riya = addMember("Riya");
        ChoresHomeActivity home = choresHome();
        home.findViewById(R.id.wellness_linear).performClick();
        SubCategoryActivity chores = next(home, SubCategoryActivity.class);
        ExpandableListView list = chores.findViewById(R.id.exlListview);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // getGroupView with a null convertView builds a new, detached group view; its click
        // listeners still run when it is clicked directly.
        View walk = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertEquals("Exercise", text(walk, R.id.sub_category_name));
        walk.findViewById(R.id.sub_cat_add_linear).performClick();
        SubCategoryAddTaskActivity add = next(chores, SubCategoryAddTaskActivity.class);
        // Row 1 of the assign list is the added member; row 0 is the owner.
        row(add.findViewById(R.id.assign_list_recycler), 1).findViewById(R.id.member_list_linear).performClick();
        // Dragging to the end sets the slider's highest per-day value, 50 per the assertion below.
        dragToEnd(add.findViewById(R.id.seekbar));
        Spinner reward = add.findViewById(R.id.spinner);
        reward.setSelection(1);
        // A spinner delivers a new selection to its listener during layout, so it is laid out
        // after setSelection; item 1 is the reward checked below.
        laidOut(reward, 100);
        add.findViewById(R.id.date_txt).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        DateRangeActivity range = start(DateRangeActivity.class, pick);
        // Today and tomorrow form a 2-day range.
        tapDays(range.findViewById(R.id.calendar), LocalDate.now(), LocalDate.now().plusDays(1));
        range.findViewById(R.id.ok_btn).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        add.findViewById(R.id.assign_btn).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("2 Days", text(popup().getContentView(), R.id.total_days));
        JsonObject task = tasks(riya).getAsJsonArray("onGoing").get(0).getAsJsonObject();
        // 2 days at 50 a day make the total 100.
        assertEquals("Exercise - Morning walk, 2 days, 50 a day, 100, Ice cream", task.get("tName").getAsString() + " - " + task.get("tSubTitle").getAsString()
                + ", " + task.get("tTotalDay").getAsString() + " days, " + task.get("tPerdayPoints").getAsString() + " a day, "
                + task.get("tTotaldayPoints").getAsString() + ", " + task.get("Reward").getAsString());

        // Starts the category screen again from its own intent so that it loads the new task.
        chores = start(SubCategoryActivity.class, chores.getIntent());
        ExpandableListView again = chores.findViewById(R.id.exlListview);
        View riyasTask = again.getExpandableListAdapter().getChildView(0, 0, true, null, again);
        assertEquals("0/2", text(riyasTask, R.id.task_count));
        // Reports day 1: the member earns one day's 50 points and the count moves to 1/2.
        riyasTask.findViewById(R.id.complete_img).performClick();
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.which_day) != null);
        assertEquals("Day 1 Task !", text(popup().getContentView(), R.id.which_day));
        assertEquals("50", member(riya).get("earnedPoints").getAsString());
        // Calls getChildView again on each check so the text read is the adapter's current one,
        // not that of a view built earlier.
        waitFor(() -> text(again.getExpandableListAdapter().getChildView(0, 0, true, null, again), R.id.task_count).equals("Completed"));
        assertEquals("1/2", text(again.getExpandableListAdapter().getChildView(0, 0, true, null, again), R.id.task_count_right));
    }

    /**
     * Edits an ongoing task keeping its dates, checks its points are unchanged, completes a day
     * from its details and deletes it.
     */
    @Test
    public void ongoingTaskIsEditedWithItsPointsKeptThenViewedAndDeleted() throws Exception {
        signIn();
        String riya = addMember("Riya");
        // 2 days at 5 a day, read back after the edit as tPerdayPoints 5 and tTotaldayPoints 10.
        addTask(riya, LocalDate.now(), 2, 5, "Ice cream");
        ChoresHomeActivity home = choresHome();
        row(home.findViewById(R.id.user_recycler), 1).findViewById(R.id.member_list_linear).performClick();
        MemberTaskListActivity tasks = next(home, MemberTaskListActivity.class);
        row(fragment(tasks, OnGoingFragment.class).getView().findViewById(R.id.ongoing_recycler), 0).findViewById(R.id.edit_relative).performClick();
        SubCategoryAddTaskActivity edit = next(tasks, SubCategoryAddTaskActivity.class);
        assertEquals("Update task", text(edit, R.id.assign_btn));
        // the date picker opens on the task's own days; OK keeps them
        edit.findViewById(R.id.date_txt).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        DateRangeActivity range = start(DateRangeActivity.class, pick);
        range.findViewById(R.id.ok_btn).performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        edit.findViewById(R.id.assign_btn).performClick();
        waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        JsonObject task = tasks(riya).getAsJsonArray("onGoing").get(0).getAsJsonObject();
        // Both point values and the reward come back as they were before the update.
        assertEquals("10 5 Ice cream", task.get("tTotaldayPoints").getAsString() + " " + task.get("tPerdayPoints").getAsString() + " " + task.get("Reward").getAsString());

        tasks = next(edit, MemberTaskListActivity.class);
        row(fragment(tasks, OnGoingFragment.class).getView().findViewById(R.id.ongoing_recycler), 0).findViewById(R.id.menu_item_linear_tuto).performClick();
        ViewTaskDetailActivity detail = next(tasks, ViewTaskDetailActivity.class);
        assertEquals("0/2 Day(s)", text(detail, R.id.task_count));
        assertEquals("Ice cream 10", text(detail, R.id.rewards_name) + " " + text(detail, R.id.total_points_txt));
        RecyclerView days = detail.findViewById(R.id.task_completed_recycler);
        assertEquals(4, days.getAdapter().getItemCount());
        // Row 1 of the day list holds a day's complete button; the tap earns one day's 5 points.
        row(days, 1).findViewById(R.id.day_complete_task_img).performClick();
        waitFor(() -> text(detail, R.id.task_count).equals("1/2 Day(s)") && popup() != null);
        assertEquals("5", text(popup().getContentView(), R.id.earn_points));
        assertEquals("1/2 Day(s)", text(detail, R.id.task_count));
        detail.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_linear).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MemberTaskListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // After deletion the member's tasks data object has no entries at all.
        assertEquals(0, tasks(riya).size());
    }

    /**
     * Sets up 60 earned points, adds a 100-point reward, then claims master rewards: one claim is
     * refused for lack of points and the next spends what is left.
     */
    @Test
    public void rewardsAreAddedAndClaimedWithPointsButNotBeyondThem() throws Exception {
        signIn();
        String riya = addMember("Riya");
        addTask(riya, LocalDate.now(), 1, 60, "Ice cream");
        String tId = tasks(riya).getAsJsonArray("onGoing").get(0).getAsJsonObject().get("tId").getAsString();
        // Reports day 1 of the one-day task directly, giving the member its 60 points before the
        // screen opens.
        call(CricFitService.getInstance().dailyCompletion(json("guid", guid, "tId", tId, "taskDay", "1", "tTodayStatus", "1")));
        ChoresHomeActivity home = choresHome();
        home.findViewById(R.id.custome_task_linear).performClick();
        ChoresRewardsActivity rewards = next(home, ChoresRewardsActivity.class);
        RecyclerView points = rewards.findViewById(R.id.points_recycler);
        assertEquals("60 pts", text(row(points, 1), R.id.user_name_txt));

        fragment(rewards, RewardsFragment.class).getView().findViewById(R.id.add_rewards_btn).performClick();
        AddRewardsActivity addReward = next(rewards, AddRewardsActivity.class);
        ((EditText) addReward.findViewById(R.id.rewards_name)).setText("Bike ride");
        // The slider's end is 100 points, as the list shows after saving.
        dragToEnd(addReward.findViewById(R.id.seekbar));
        addReward.findViewById(R.id.add_btn).performClick();
        waitFor(() -> shadowOf(addReward).peekNextStartedActivity() != null);
        rewards = next(addReward, ChoresRewardsActivity.class);
        assertEquals("Bike ride 100 points", text(row(fragment(rewards, RewardsFragment.class).getView().findViewById(R.id.rewards_recycler), 0), R.id.rewards_name)
                + " " + text(row(fragment(rewards, RewardsFragment.class).getView().findViewById(R.id.rewards_recycler), 0), R.id.rewards_points));

        // Selects the member whose points the claims below use.
        row(rewards.findViewById(R.id.points_recycler), 1).findViewById(R.id.member_list_linear).performClick();
        // A claim sent directly, outside the screen: 60 - 30 leaves 30 points, as the refusal
        // message below shows.
        call(CricFitService.getInstance().claim(json("guid", guid, "rewardId", "master0", "memberId", riya)));
        RecyclerView master = fragment(rewards, PresentRewardsFragment.class).getView().findViewById(R.id.rewards_recycler);
        assertEquals("Ice cream", text(row(master, 1), R.id.rewards_name));
        row(master, 1).findViewById(R.id.claim_btn).performClick();
        // getTextOfLatestToast is null before any toast; String.valueOf turns that into text so
        // startsWith does not throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not enough"));
        assertEquals("Not enough points: 30 of 50", ShadowToast.getTextOfLatestToast());
        // Row 0 takes the remaining points: 30 - 30 = 0.
        row(master, 0).findViewById(R.id.claim_btn).performClick();
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("Deducted 30 points from", text(popup().getContentView(), R.id.deducted_points));
        assertEquals("0", member(riya).get("earnedPoints").getAsString());
        // Two claimed rewards: the direct claim and the one made through the screen.
        assertEquals(2, call(CricFitService.getInstance().reward(guid)).getAsJsonObject("data").getAsJsonArray("claimedReward").size());
    }
}
