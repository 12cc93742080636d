/*
 * Bundles many unrelated callback roles into one object: each constructor fixes `kind` and, for
 * most roles, stores in `target` the object that role works on. Most methods cast `target` to the
 * type they need without checking `kind`, so calling one on an instance built for another role
 * throws ClassCastException; only toString and onApplyWindowInsets branch on `kind`. The roles
 * include a one-shot latch released by task outcomes, a count badge bitmap, swipe and inset
 * settings, bottom-navigation selection, EnumMap creation, clearing restored preferences and crash
 * handling.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import analytics.DefaultAnalyticsReporter;

import channels.Subscriber;
import channels.SyncLock;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.renmebex.app.manager.worldfleetii.R;

import common.ActionBarHelper;
import common.ContextComponent;
import common.ContextModule;

import compat.ContextDirs;

import crash.CrashHandler;
import crash.TaskAwaiter;
import crash.UncaughtExceptionTask;

import events.EventLogger;

import insets.PaddingInsetsListener;

import json.JsonIoException;

import layout.RelativePadding;

import listeners.NavigationSelectionHandler;

import menu.MenuCallback;
import menu.MenuContainer;

import nav.ActivityDestination;
import nav.Destination;
import nav.NavigationController;
import nav.NavigationOptions;
import nav.NavigatorHost;

import navigation.NavigationBar;
import navigation.SelectionListener;

import navutil.GraphSearch;

import paint.MarkerPaint;

import providers.TaskRunner;

import reflection.InstanceFactory;

import resnames.ResourceNames;

import settings.SettingsSource;

import sheets.InsetsAwareLayout;

import util.Equality;

import views.InsetsListener;
import views.InsetsSnapshot;
import views.SystemWindowFitting;
import views.ViewPadding;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

public final class CompositeCallback implements PreferencesHolder, FailureListener, CancelListener, InsetsListener, PaddingInsetsListener, MenuCallback, TaskRunner, EventLogger, InstanceFactory {
    /** Selects which of the combined behaviours this instance performs. */
    public final int kind;
    /**
     * Role object: a subscriber LinkedHashSet, the badge bitmap, a CountDownLatch,
     * SharedPreferences, or whatever the generic constructor is given; it stays null after the
     * swipe constructor.
     */
    public Object target;

    public CompositeCallback() {
        this.kind = 21;
        this.target = new LinkedHashSet<>();
    }

    /**
     * Kind 18 builds a count badge. Counts 1 to 5 get the first tint, 6 to 15 the second, and
     * anything else (0, negatives, 16 and up) the third. The text sits at half width minus 5 and
     * half height plus 5, with integer halves, so a 41x40 bitmap puts it at 15, 25.
     */
    public CompositeCallback(Resources resources, Bitmap bitmap, long count) {
        this.kind = 18;
        // Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on and kept.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.target = bitmapCopy;
        Canvas canvas = new Canvas((Bitmap) this.target);
        // Redraws the copy onto itself through a SRC_IN filter, so its opaque pixels take the
        // tint.
        canvas.drawBitmap((Bitmap) this.target, 0.0f, 0.0f, new MarkerPaint(resources, new PorterDuffColorFilter(Color.parseColor(1 <= count && count < 6 ? "#f78a1f" : 6 <= count && count < 16 ? "#cf7319" : "#ab5f14"), PorterDuff.Mode.SRC_IN)));
        String strValueOf = String.valueOf(count);
        float width = (bitmap.getWidth() / 2) - 5;
        float height = (bitmap.getHeight() / 2) + 5;
        canvas.drawText(strValueOf, width, height, new MarkerPaint(resources));
    }

    /**
     * Kind 7 keeps no target; both distances are clamped to 0..1, giving 0.1 and 0.6.
     */
    public CompositeCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 7;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    /**
     * Kind 0 ignores its argument. The latch is released by the first of onSuccess, onFailure or
     * onCancel, and later calls change nothing.
     */
    public CompositeCallback(NavigatorHost navigatorHost) {
        this.kind = 0;
        this.target = new CountDownLatch(1);
    }

    /**
     * Kind 14 opens the app-id preferences in private mode and clears them if they look restored.
     */
    public CompositeCallback(Context context) {
        this.kind = 14;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        clearIfRestored(context);
    }

    @Override
    public Object createHelper() {
        // A null context is thrown as an error instead of being returned.
        Context context = ((ContextModule) this.target).source.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextComponent(context);
    }

    @Override
    public void onCancel() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public InsetsSnapshot applyInsetsPadding(View view, InsetsSnapshot insets, RelativePadding padding) {
        // Adds the insets to the values in `padding` and writes the sums back, so that object
        // keeps them; top is left unchanged.
        int bottom = padding.bottom;
        padding.bottom = insets.getBottom() + bottom;
        // Right-to-left swaps which inset goes to start. With start 8, end 4 and insets left 10,
        // right 20, left-to-right gives 18 and 24, and right-to-left gives 28 and 14.
        boolean isRtl = ViewPadding.getLayoutDirection(view) == 1;
        int left = insets.getLeft();
        int right = insets.getRight();
        int start = padding.start + (isRtl ? right : left);
        padding.start = start;
        int end = padding.end + (isRtl ? left : right);
        padding.end = end;
        ViewPadding.setPaddingRelative(view, start, padding.top, end, padding.bottom);
        return insets;
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((DefaultAnalyticsReporter) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public boolean onNavItemSelected(MenuContainer menu, MenuItem menuItem) {
        // Returns false at once when the bar has no selection listener.
        SelectionListener listener = ((NavigationBar) this.target).selectionListener;
        if (listener == null) {
            return false;
        }
        NavigationController navController = (NavigationController) ((NavigationSelectionHandler) listener).controller;

        Destination destination = navController.getCurrentDestination();
        Destination node = destination.parent.findNode(menuItem.getItemId(), true);
        int enterAnim = R.animator.nav_default_enter_anim;
        int exitAnim = R.animator.nav_default_exit_anim;
        int popEnterAnim = R.animator.nav_default_pop_enter_anim;
        int popExitAnim = R.animator.nav_default_pop_exit_anim;
        // Activity destinations get the anim-resource default transitions; all others keep the
        // animator versions.
        if (node instanceof ActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        }
        int popUpTo = -1;
        boolean saveState = false;
        // When the item's order has none of the 196608 mask bits set, navigation pops up to the
        // graph's start destination with saveState on; otherwise nothing is popped (-1).
        if ((menuItem.getOrder() & 196608) == 0) {
            popUpTo = GraphSearch.findStartDestination(navController.getGraph()).id;
            saveState = true;
        }
        NavigationOptions options = new NavigationOptions(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        boolean matched = false;
        try {
            navController.navigate(menuItem.getItemId(), options);
            Destination current = navController.getCurrentDestination();
            matched = current != null && ActionBarHelper.matchesDestination(current, menuItem.getItemId());
        } catch (IllegalArgumentException e) {
            int itemId = menuItem.getItemId();
            Context context = navController.context;
            StringBuilder message = androidx.activity.h_2.r("Ignoring onNavDestinationSelected for MenuItem ", ResourceNames.getDisplayName(context, itemId), " as it cannot be found from the current destination ");
            message.append(navController.getCurrentDestination());
            Log.i("NavigationUI", message.toString(), e);
        }

        // Returns true unless navigation reached a destination matching the item.
        return !matched;
    }

    @Override
    public void onCancelled(MenuContainer menu) {
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Object construct() {
        // Target is the reflected EnumMap type. EnumMap<Day, String> yields new
        // EnumMap(Day.class), while a raw EnumMap or a non-Class key such as a type variable
        // throws JsonIoException.
        Object type = this.target;
        if (!(((Type) type) instanceof ParameterizedType)) {
            throw new JsonIoException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIoException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        return new EnumMap((Class) keyType);
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    public void clearIfRestored(Context context) {
        // The marker lives in the no-backup directory, which backups leave out; once it exists,
        // the check is done for this install.
        File noBackupDir = ContextDirs.getNoBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            // Only the call that creates the marker looks at the preferences; any entries found
            // then are treated as restored and wiped.
            if (file.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    empty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            // On failure only a debug log is written; because the marker is still missing, the
            // check runs again on the next construction.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * commit() writes synchronously, so the clear is on disk when this returns.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    public synchronized void removeListener(Subscriber subscriber) {
        ((Set) this.target).remove(subscriber);
    }

    public void handleUncaughtException(SettingsSource settings, Thread thread, Throwable th) {
        // Locking the handler makes concurrent uncaught exceptions run one at a time.
        CrashHandler handler = (CrashHandler) this.target;
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The report runs on the handler's worker while this thread waits; timeouts and other
            // exceptions are logged, not rethrown.
            Task task = handler.worker.submit(new UncaughtExceptionTask(handler, currentTimeMillis, th, thread, settings));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public void syncBarrier() {
        // Returns once no other thread holds the lock.
        synchronized ((SyncLock) this.target) {
        }
    }

    @Override
    public String toString() {
        // Only kind 15 prints its reflected Field; every other kind uses Object's default.
        switch (kind) {
            case 15:
                return ((Field) target).toString();

            default:
                return super.toString();
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        switch (kind) {
            // Kind 1 keeps the insets only while the bar fits system windows, and null otherwise.
            case 1:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                InsetsSnapshot newInsets = null;
                boolean isStatusBarForegroundDrawable = false;
                if (SystemWindowFitting.getFitsSystemWindows(appBarLayout)) {
                    newInsets = insets;
                }
                // Acts only when the insets change. Drawing is enabled only when there is a status
                // bar foreground and a positive top inset, and a layout pass is requested.
                if (!Equality.areEqual(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets;
                    if (appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0) {
                        isStatusBarForegroundDrawable = true;
                    }
                    appBarLayout.setWillNotDraw(!isStatusBarForegroundDrawable);
                    appBarLayout.requestLayout();
                }
                return insets;

            // Every other kind copies bottom, left and right (not top) into the InsetsAwareLayout
            // and has it reapply them.
            default:
                ((InsetsAwareLayout) CompositeCallback.this.target).insetBottom = insets.getBottom();
                ((InsetsAwareLayout) CompositeCallback.this.target).insetLeft = insets.getLeft();
                ((InsetsAwareLayout) CompositeCallback.this.target).insetRight = insets.getRight();
                ((InsetsAwareLayout) CompositeCallback.this.target).applyInsets();

                return insets;
        }
    }

    /**
     * Generic constructor: the target must have the type that the role's methods cast to.
     */
    public CompositeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
