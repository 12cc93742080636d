/*
 * Drives the events and notifications tabs end to end under Robolectric against the local fleet
 * server the base class starts for each test. Each test signs in through the sign-in screen and
 * then opens the main screen with the exact intent that sign-in started. Events come from the
 * server and are filtered by colour, searched, and swiped away with an undo. Notifications arrive
 * as push messages handed straight to the messaging service, are stored per user in the app's Room
 * database, and are listed, filtered, opened and cleared. Replies land on the main looper, so
 * checks wait through await, which idles that looper until a condition holds or ten seconds pass.
 */
package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.firebase.messaging.RemoteMessage;
import com.renmebex.app.manager.datasources.database.Database;
import com.renmebex.app.manager.services.FcmService;
import com.renmebex.app.manager.ui.MainActivity;
import com.renmebex.app.manager.ui.login.LoginActivity;

import app.settings.AppPrefs;
import repository.NotificationRepository;

/**
 * The tall screen gives the lists room to lay out every row, which rows depends on because it
 * reads only the RecyclerView's laid-out children.
 */
@Config(qualifiers = "w480dp-h3000dp")
public class EventsNotificationsTest extends FleetTestBase {

    /** The app opens its database once per process, so the rows of one test would reach the next. */
    @After
    public void clearStoredNotifications() {
        // A new repository reaches the same stored table through its dao, so later getAll counts
        // start from an empty table.
        new NotificationRepository(RuntimeEnvironment.getApplication()).dao.deleteAll();
    }

    /** Signs in as demo@acme on the sign-in screen opened by the intent, then opens the main screen it starts. */
    private MainActivity signInAndOpen(Intent intent) throws InterruptedException {
        // setup takes the activity through creation and resume, so the form is ready for typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("demo@acme");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        // The click starts the sign-in request, and its reply is delivered on the main looper,
        // which await keeps idling until the next activity has been started.
        login.findViewById(R.id.btn_login).performClick();
        // A one-element array lets the lambda keep the intent it found, because a lambda can
        // capture only effectively final locals.
        Intent[] main = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so it is saved in the
        // same step that tests it.
        await(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Building from the intent sign-in produced carries its extras, such as navSource, over to
        // the main screen.
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /**
     * Passes the tab to open as navSource: these tests pass 1 before reading the events list and 2
     * before reading the notifications list.
     */
    private MainActivity signInAndOpen(int navSource) throws InterruptedException {
        return signInAndOpen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("navSource", navSource));
    }

    /** Drags the row at the position to the left across the list, as a finger would. */
    private static void swipeLeft(View list, int position) {
        RecyclerView recycler = list.findViewById(R.id.list);
        // getChildAt counts laid-out children, so position refers to rows on screen, not to
        // adapter positions.
        View row = recycler.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        // All events share this down time, and event times advance 10 ms per step so the moves
        // read as a steady drag.
        long start = SystemClock.uptimeMillis();
        // The press lands 10 pixels inside the right edge. For a row 480 pixels wide, the ten
        // moves go to 422, 374 and so on, down to -10, which is a full row width to the left.
        recycler.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE,
                    row.getWidth() - 10 - step * row.getWidth() / 10f, y, 0));
        }
        // The release comes at x 0, 110 ms after the press and just after the last move at 100 ms.
        recycler.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 0, y, 0));
        // Idling 500 ms of looper time lets the swipe animation and any delayed callbacks it
        // posted run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The undo button of the snack bar shown in the window, or null. */
    private static View snackbarUndo(MainActivity activity) {
        // snackbar_action is the Material snack bar's action button, and searching from the decor
        // view finds it wherever the snack bar is attached in the window.
        View undo = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        // A button that is still in the view tree but no longer shown counts as absent, so await
        // waits for a visible one.
        return undo != null && undo.isShown() ? undo : null;
    }

    /**
     * Calls onMessageReceived directly on a service built by Robolectric, with message and nData
     * entries. In these tests, nData is a type number followed by label and value pairs.
     */
    private static void push(String message, String nData) {
        Robolectric.setupService(FcmService.class).onMessageReceived(
                new RemoteMessage.Builder("x").addData("message", message).addData("nData", nData).build());
        // Idling runs what the service posted to the main looper, such as the local broadcast the
        // push test counts, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the view id in the rows the list shows. */
    private static List<String> rows(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.list);
        // Children are read in layout order, so index 0 is the top row.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void eventsTabListsTheServersEventsFiltersByColourAndSearches() throws Exception {
        MainActivity activity = signInAndOpen(1);
        View list = activity.findViewById(R.id.events_list);
        // Ten events arrive from the server for this account, with Overspeed at the top.
        await(() -> rows(list, R.id.title).size() == 10);
        assertEquals("Overspeed", rows(list, R.id.title).get(0));
        // The red toggle narrows the list to four events and keeps their order.
        activity.findViewById(R.id.toggle_red).performClick();
        await(() -> rows(list, R.id.title).equals(List.of("Overspeed", "Region exit", "Overspeed", "Rear door open")));
        SearchView search = activity.findViewById(R.id.action_search);
        // setQuery with submit false still filters as the text changes, and it combines with the
        // colour filter. The lowercase query keeps both Overspeed rows, so the match ignores case.
        search.setQuery("over", false);
        await(() -> rows(list, R.id.title).equals(List.of("Overspeed", "Overspeed")));
    }

    @Test
    public void eventsMenuTogglesTheFilterBarOpensTheManualAndASwipedEventGoesUnlessUndone() throws Exception {
        MainActivity activity = signInAndOpen(1);
        View list = activity.findViewById(R.id.events_list);
        await(() -> rows(list, R.id.title).size() == 10);
        View bar = activity.findViewById(R.id.filter);
        // The same menu item switches the filter bar between VISIBLE and GONE.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Green alone leaves three of the ten events.
        activity.findViewById(R.id.toggle_green).performClick();
        await(() -> rows(list, R.id.title).size() == 3);
        // Hiding the bar shows every colour again.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertEquals(View.GONE, bar.getVisibility());
        await(() -> rows(list, R.id.title).size() == 10);

        // The manual opens as a dialog fragment tagged EVENTS in the child fragment manager of the
        // main_fragment host, not in the activity's own manager.
        shadowOf(activity).clickMenuItem(R.id.action_manual);
        FragmentManager fragments = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getChildFragmentManager();
        await(() -> fragments.findFragmentByTag("EVENTS") != null);
        DialogFragment manual = (DialogFragment) fragments.findFragmentByTag("EVENTS");
        // The manual's text is the second child of the dialog's root view.
        assertEquals(activity.getString(R.string.manual_events), ((TextView) ((ViewGroup) manual.requireView()).getChildAt(1)).getText().toString());
        manual.requireView().findViewById(R.id.btn_close).performClick();
        // The close button dismisses the dialog, which removes its tag from the manager.
        await(() -> fragments.findFragmentByTag("EVENTS") == null);

        // Swiped left and undone: the event stays, here and on the server.
        int stored = server.events().size();
        swipeLeft(list, 0);
        await(() -> snackbarUndo(activity) != null);
        snackbarUndo(activity).performClick();
        // Three seconds of looper time lets the undo period run out, so an unchanged server count
        // shows the undo held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(10, rows(list, R.id.title).size());
        assertEquals(stored, server.events().size());
        // Swiped left and left alone: the event goes once the undo time is over.
        swipeLeft(list, 0);
        await(() -> snackbarUndo(activity) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The delete reaches the server only after the undo period, and the list then shows nine
        // rows.
        await(() -> server.events().size() == stored - 1);
        assertEquals(9, rows(list, R.id.title).size());
    }

    @Test
    public void pushMessageIsNotifiedStoredListedShownAndClearedThroughTheDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // Notifications are switched on first, so the push that follows is dropped because no one
        // is signed in, not because of this setting.
        AppPrefs.prefs.edit().putBoolean("SEND_NOTIFICATIONS", true).apply();
        // Signed out, a push is dropped.
        push("Dropped", "1,Speed,90");
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // Signing in with tab 0 stores the session that later pushes are checked against, and the
        // returned screen is not needed.
        signInAndOpen(0);
        List<String> broadcasts = new ArrayList<>();
        // The receiver is registered after sign-in so it hears only the push below, recording the
        // json extra of each broadcast.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent.getStringExtra("json"));
            }
        }, new IntentFilter("com.renmebex.app.manager.RECEIVE_JSON"));

        // nData here is type 1 followed by two label and value pairs, which the info panel shows
        // later as Speed 120 and Driver Ann.
        push("Van 1 speeding", "1,Speed,120,Driver,Ann");

        // The push produces exactly one local broadcast.
        assertEquals(1, broadcasts.size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Events", notification.getChannelId());
        assertEquals("Van 1 speeding", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent exposes the intent inside the PendingIntent. navSource 2 makes a tap open
        // the notifications tab.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(2, tap.getIntExtra("navSource", -1));

        // Opening through the tap's intent signs in again and lands on the notifications list.
        MainActivity activity = signInAndOpen(tap);
        View list = activity.findViewById(R.id.notifications_list);
        await(() -> rows(list, R.id.title).equals(List.of("Van 1 speeding")));
        ((RecyclerView) list.findViewById(R.id.list)).getChildAt(0).performClick();
        View panel = activity.findViewById(R.id.infoPanel);
        // The info panel rows keep the pairs in nData order, with labels and values in separate
        // views.
        await(() -> rows(panel, R.id.label).equals(List.of("Speed", "Driver")));
        assertEquals(List.of("120", "Ann"), rows(panel, R.id.value));
        assertEquals(View.VISIBLE, panel.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_clear_list);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The clear confirmation is a dialog in the activity's own fragment manager, unlike the
        // manual, which lives in the host's child manager.
        await(() -> fragments.findFragmentByTag("clearNotifications") != null);
        ((DialogFragment) fragments.findFragmentByTag("clearNotifications")).getDialog().findViewById(R.id.btn_apply).performClick();
        // Confirming with btn_apply empties both the list and the demo user's stored rows.
        await(() -> rows(list, R.id.title).isEmpty());
        // getAll is queried with an empty first argument and the user name, as the schema test
        // also does.
        assertTrue(new NotificationRepository(context).dao.getAll("", "demo@acme").isEmpty());

        // Each notification opens the app, also after another one was tapped.
        push("Van 1 idle", "2,Idle,30");
        // The shadow lists every posted notification, so the first and last entries are the oldest
        // and newest still held.
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // PendingIntent.send throws if its intent was cancelled, so both sends completing is the
        // check that each tap still opens the app.
        shown.get(0).contentIntent.send();
        shown.get(shown.size() - 1).contentIntent.send();

        // A message for another user on the device leaves this user's messages stored.
        AppPrefs.prefs.edit().putString("USERNAME", "ops@acme").apply();
        // This push arrives while the stored user name is the second user.
        push("Truck 7 idle", "2,Idle,5");
        // Rows are kept per user name. The demo user's one row is the idle push made after
        // clearing, and the new push is filed under the changed name.
        assertEquals(1, new NotificationRepository(context).dao.getAll("", "demo@acme").size());
        assertEquals(1, new NotificationRepository(context).dao.getAll("", "ops@acme").size());
    }

    @Test
    public void notificationsStoredAtSchemaVersion19AreRead() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes a database file directly, under the name Room opens next, with the notifications
        // table laid out as the test's schema version 19 had it.
        SQLiteDatabase stored = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("stored_db"), null);
        stored.execSQL("CREATE TABLE `notifications` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `content` TEXT, `date` INTEGER NOT NULL, `wasRead` INTEGER NOT NULL, `data` TEXT, `company` TEXT, `username` TEXT, PRIMARY KEY(`id`))");
        // One row for the demo user, unread and dated 0.
        stored.execSQL("INSERT INTO notifications VALUES (1, 1, 'Van 1', 'Van 1 speeding', '', 0, 0, '', '', 'demo@acme')");
        // setVersion writes SQLite's user_version, which Room compares with its own schema version
        // when it opens the file.
        stored.setVersion(19);
        // Closing releases the file before Room opens it.
        stored.close();
        // Robolectric runs tests on the main thread, and Room refuses queries there unless
        // allowMainThreadQueries is set.
        Database database = Room.databaseBuilder(context, Database.class, "stored_db").allowMainThreadQueries().build();
        // The message written under version 19 reads back through the current dao.
        assertEquals("Van 1 speeding", database.notificationDao().getAll("", "demo@acme").get(0).getMessage());
    }

    @Test
    public void notificationsFilterAlertsAndRemindersSearchAndOpenTheManual() throws Exception {
        AppPrefs.prefs.edit().putBoolean("SEND_NOTIFICATIONS", true).apply();
        // Pushes made after this sign-in are stored for the signed-in user, and the second sign-in
        // then opens on the notifications tab.
        signInAndOpen(0);
        push("Van 1 speeding", "1,Speed,120");
        push("Truck 7 service due", "2,Odometer,15000");
        push("Car 3 region exit", "1,Region,East Depot");
        MainActivity activity = signInAndOpen(2);
        View list = activity.findViewById(R.id.notifications_list);
        await(() -> rows(list, R.id.title).size() == 3);
        // The most recent push is listed first.
        assertEquals("Car 3 region exit", rows(list, R.id.title).get(0));

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // The reminder toggle keeps only the type 2 push.
        activity.findViewById(R.id.toggle_reminder).performClick();
        await(() -> rows(list, R.id.title).equals(List.of("Truck 7 service due")));
        // After vehicles_alert is clicked, only the two type 1 pushes remain, newest first.
        activity.findViewById(R.id.vehicles_alert).performClick();
        await(() -> rows(list, R.id.title).equals(List.of("Car 3 region exit", "Van 1 speeding")));
        SearchView search = activity.findViewById(R.id.action_search);
        // Depot appears in none of the titles but in the region value of the third push's nData.
        // The search therefore reaches past the title, and the lowercase query shows it ignores
        // case.
        search.setQuery("depot", false);
        await(() -> rows(list, R.id.title).equals(List.of("Car 3 region exit")));
        // Hiding the filter bar lets every type through again.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // With the bar hidden and the query cleared, all three pushes are listed again.
        search.setQuery("", false);
        await(() -> rows(list, R.id.title).size() == 3);

        shadowOf(activity).clickMenuItem(R.id.action_manual);
        FragmentManager fragments = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getChildFragmentManager();
        // The notifications manual is tagged NOTIFICATIONS in the same child fragment manager of
        // the main_fragment host.
        await(() -> fragments.findFragmentByTag("NOTIFICATIONS") != null);
        DialogFragment manual = (DialogFragment) fragments.findFragmentByTag("NOTIFICATIONS");
        assertEquals(activity.getString(R.string.manual_notifications),
                ((TextView) ((ViewGroup) manual.requireView()).getChildAt(1)).getText().toString());
    }
}
