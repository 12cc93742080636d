package views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.viewbinding.ViewBindings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.renmebex.app.manager.views.search_view.MySearchView;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Calendar;
import java.util.Objects;

/**
 * Static helpers the screens share: child view lookup for the hand-written bindings, the search and
 * manual menu items, tints, small text checks, a date picker, and the one request queue every API
 * client sends through.
 */
public class ViewFinder {

    /**
     * The request queue, created by the first request; null until then.
     */
    public static RequestQueue cacheHolder;

    /**
     * The screen's horizontal density, cached by the first view that needs it; MIN_VALUE until
     * then.
     */
    public static float xdpi = Float.MIN_VALUE;

    protected ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static Spanned formatHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static MenuItem findSearchItem(Menu menu) {
        return menu.findItem(R.id.action_search);
    }

    /**
     * Null when the menu has no search item.
     */
    public static MySearchView findSearchView(Menu menu) {
        MenuItem item = findSearchItem(menu);
        return item != null ? (MySearchView) item.getActionView() : null;
    }

    public static MenuItem findManualItem(Menu menu) {
        return menu.findItem(R.id.action_manual);
    }

    public static MenuItem findMenuItem(Menu menu) {
        return findManualItem(menu);
    }

    public static void setTint(ImageView view, int colorRes) {
        ImageViewCompat.setImageTintList(view,
                ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    public static void applyTint(ImageView view, int colorRes) {
        setTint(view, colorRes);
    }

    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text.length() > 0;
    }

    /**
     * Opens a date picker showing the given day; the listener gets the picked one.
     */
    public static void showDatePicker(Context context, Calendar date,
            DatePickerDialog.OnDateSetListener listener) {
        new DatePickerDialog(context, listener, date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static Context wrapThemeContext(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Cancels the requests still pending under the tag, so a new request to an endpoint replaces
     * the one before it.
     */
    public static void registerTag(Object tag) {
        queue().cancelAll(tag);
    }

    public static void enqueue(Request<?> request) {
        queue().add(request);
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    private static synchronized RequestQueue queue() {
        if (cacheHolder == null) {
            RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
            cacheHolder = queue;
        }
        return cacheHolder;
    }
}
