package com.renmebex.app.manager.worldfleetii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.renmebex.app.manager.services.FcmService;
import com.renmebex.app.manager.ui.MainActivity;

import app.settings.AppPrefs;
import repository.NotificationRepository;
import com.renmebex.app.manager.ui.login.LoginActivity;

@Config(qualifiers = "w480dp-h3000dp")
public class EventsNotificationsTest extends FleetTestBase {

    /** Signs in as demo@acme on the sign-in screen opened by the intent, then opens the main screen it starts. */
    private MainActivity signInAndOpen(Intent intent) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("demo@acme");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Intent[] main = new Intent[1];
        await(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    private MainActivity signInAndOpen(int navSource) throws InterruptedException {
        return signInAndOpen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("navSource", navSource));
    }

    private static void push(String message, String nData) {
        Robolectric.setupService(FcmService.class).onMessageReceived(
                new RemoteMessage.Builder("x").addData("message", message).addData("nData", nData).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the view id in the rows the list shows. */
    private static List<String> rows(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void eventsTabListsTheServersEventsFiltersByColourAndSearches() throws Exception {
        MainActivity activity = signInAndOpen(1);
        View list = activity.findViewById(R.id.events_list);
        try { await(() -> rows(list, R.id.title).size() == 10); } catch (AssertionError e) {
            RecyclerView r = list.findViewById(R.id.list);
            System.out.println("DBG adapter=" + r.getAdapter() + " count=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " size=" + r.getWidth() + "x" + r.getHeight() + " vis=" + r.getVisibility() + " msg=" + ((TextView) list.findViewById(R.id.message)).getText() + " msgvis=" + list.findViewById(R.id.message).getVisibility());
            throw e; }
        System.out.println(rows(list, R.id.title));
        activity.findViewById(R.id.toggle_red).performClick();
        await(() -> rows(list, R.id.title).size() == 4);
        System.out.println(rows(list, R.id.title));
        SearchView search = activity.findViewById(R.id.action_search);
        search.setQuery("over", false);
        await(() -> rows(list, R.id.title).size() == 2);
        System.out.println(rows(list, R.id.title));
    }

    @Test
    public void pushMessageIsNotifiedStoredListedShownAndClearedThroughTheDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.prefs.edit().putBoolean("SEND_NOTIFICATIONS", true).apply();
        signInAndOpen(0);
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent.getStringExtra("json"));
            }
        }, new IntentFilter("com.renmebex.app.manager.RECEIVE_JSON"));

        push("Van 1 speeding", "1,Speed,120,Driver,Ann");

        assertEquals(1, broadcasts.size());
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Events", notification.getChannelId());
        assertEquals("Van 1 speeding", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(2, tap.getIntExtra("navSource", -1));

        MainActivity activity = signInAndOpen(tap);
        View list = activity.findViewById(R.id.notifications_list);
        await(() -> rows(list, R.id.title).equals(List.of("Van 1 speeding")));
        ((RecyclerView) list.findViewById(R.id.list)).getChildAt(0).performClick();
        View panel = activity.findViewById(R.id.infoPanel);
        await(() -> rows(panel, R.id.label).size() == 2);
        System.out.println(rows(panel, R.id.label) + " " + rows(panel, R.id.value) + " " + panel.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_clear_list);
        FragmentManager fragments = activity.getSupportFragmentManager();
        await(() -> fragments.findFragmentByTag("clearNotifications") != null);
        ((DialogFragment) fragments.findFragmentByTag("clearNotifications")).getDialog().findViewById(R.id.btn_apply).performClick();
        await(() -> rows(list, R.id.title).isEmpty());
        assertTrue(new NotificationRepository(context).dao.getAll("", "demo@acme").isEmpty());
    }
}
