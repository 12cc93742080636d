package app.coroutines.context;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.settings.AppPrefs;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.firebase.FirebaseApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small static helpers shared by the screens: logging, running work on the main thread, text
 * watchers, the keyboard, date texts of the forms, response header parsing and the app locale.
 */
public final class Logger {
    private static final String DATE_PATTERN = "MM/dd/yyyy";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Logger() {
    }

    /** Logs a message; the tag is the class of the object that logs. */
    public static void log(String message, Object source) {
        Log.d(source == null ? "App" : source.getClass().getSimpleName(), message);
    }

    public static void debug(String message, Object source) {
        log(message, source);
    }

    /** Sets up Firebase, which push messages and the push token need. */
    public static void initialize(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }

    /** Runs the task on the main thread, later in the main loop. */
    public static void dispatch(Function0<?> task) {
        mainHandler.post(task::invoke);
    }

    public static void run(Function0<?> task) {
        dispatch(task);
    }

    public static void runOnMainThread(Function0<?> task) {
        dispatch(task);
    }

    public static void runDelayed(long delayMillis, Function0<?> task) {
        mainHandler.postDelayed(task::invoke, delayMillis);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** Calls the callback with the field's text after every change. */
    public static void watchText(TextView view, Function1 callback) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.invoke(String.valueOf(s));
            }
        });
    }

    public static void addWatcher(TextView view, Function1 callback) {
        watchText(view, callback);
    }

    public static void addLayoutListener(TextView view, Function1 callback) {
        watchText(view, callback);
    }

    /** Takes the focus off the field and hides the soft keyboard, as a request is sent. */
    public static void resetInput(View view) {
        view.clearFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** "HH:mm"; with a step above 0 the minutes are rounded down to it, so 14:47 with 30 is 14:30. */
    public static String formatTime(Calendar calendar, int minuteStep) {
        int minute = calendar.get(Calendar.MINUTE);
        if (minuteStep > 0) {
            minute -= minute % minuteStep;
        }
        return String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), minute);
    }

    /** "MM/dd/yyyy", the date form the server takes. */
    public static String formatDate(Calendar calendar) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(calendar.getTime());
    }

    /** Reads a date written by {@link #formatDate}; any other text gives today. */
    public static Calendar parseDate(String text) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text));
        } catch (ParseException | NullPointerException e) {
            // keeps today
        }
        return calendar;
    }

    public static String parseCharset(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /** The context with the language chosen in the settings. */
    public static Context wrapContext(Context context) {
        if (AppPrefs.prefs == null) {
            return context;
        }
        Locale locale = new Locale(AppPrefs.getLocale());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
