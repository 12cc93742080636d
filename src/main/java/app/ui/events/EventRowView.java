/*
 * Shows one event as a card row. The constructor inflates the event_row layout, resolves its seven
 * child views into an EventRowBinding, and throws if any of them is absent. setData copies an
 * EventModel's title, driver name, vehicle, vehicle id and formatted date into the text views
 * through the per-field setters, and each setter hides its view when the resulting text is empty.
 * Two image views carry color tints: the thumbnail takes the model's color resource and the acked
 * icon takes blue_grey_dark, and -1 means the tint is left alone. The getters read back whatever
 * text the views hold now, which is the stored form rather than the raw input.
 */
package app.ui.events;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.binding.EventRowBinding;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.EventModel;
import com.renmebex.app.manager.worldfleetii.R;

import extensions.ViewInteropKt;

import androidx.viewbinding.ViewBindings;

import qb.s_2;

import app.views.BoundLinearView;

import androidx.core.content.ContextCompat;

public final class EventRowView extends BoundLinearView {
    public static final int STABILITY = 0;
    public EventRowListener listener;
    /**
     * Model last given to setData and returned by getData. It may be null, and then the views keep
     * their previous contents.
     */
    public EventModel eventModel;
    /**
     * Color resource last passed to setAckedThumbnail. The starting value -1 marks that no tint
     * has been chosen.
     */
    public int ackedThumbnailColor = -1;

    public EventRowView(Context context) {
        super(context);
        // Inflated with attachToRoot false, so the card itself is returned and then added here
        // explicitly; that card is the root later handed to EventRowBinding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.event_row, this, false);
        addView(view);
        // missingId tracks the child being looked up, for the error message below
        int missingId = R.id.driver;
        // Each lookup is nested inside the previous one's success, so the binding is built only
        // when all seven views exist.
        MaterialTextView driver = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.driver);
        if (driver != null) {
            missingId = R.id.eventAcked;
            ImageView eventAcked = (ImageView) ViewBindings.findChildViewById(view, R.id.eventAcked);
            if (eventAcked != null) {
                missingId = R.id.eventThumbnail;
                ImageView eventThumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.eventThumbnail);
                if (eventThumbnail != null) {
                    missingId = R.id.eventTime;
                    MaterialTextView eventTime = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.eventTime);
                    if (eventTime != null) {
                        missingId = R.id.title;
                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            missingId = R.id.vehicle;
                            MaterialTextView vehicle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.vehicle);
                            if (vehicle != null) {
                                missingId = R.id.vehicle_bb_id;
                                MaterialTextView vehicleBbId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.vehicle_bb_id);
                                if (vehicleBbId != null) {
                                    // The root is cast to CardView, so the top element of
                                    // event_row must be a CardView.
                                    this.mBinding = new EventRowBinding((CardView) view, driver, eventAcked, eventThumbnail, eventTime, title, vehicle, vehicleBbId);
                                    // Width -1 and height -2 are the platform values for matching
                                    // the parent's width and wrapping the content's height.
                                    setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                    setOnClickListener(new m_2(19, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, with missingId holding the first absent view. For
        // example, if driver and eventAcked exist but eventThumbnail does not, missingId is
        // R.id.eventThumbnail and the exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Tints the thumbnail with colorRes resolved for this view's context. A value of -1 skips the
     * tint, and unlike setAckedThumbnail nothing is recorded.
     */
    private final void setThumbnail(int colorRes) {
        if (colorRes != -1) {
            ((EventRowBinding) getBinding()).eventThumbnail.setColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    public final int getAckedThumbnail() {
        return this.ackedThumbnailColor;
    }

    @Override
    public EventModel getData() {
        return this.eventModel;
    }

    public final String getDriver() {
        // Returns the view's current text, which can differ from the string given to setDriver
        // once ic.h_2.T has been applied to it.
        return ((EventRowBinding) getBinding()).driver.getText().toString();
    }

    public final EventRowListener getListener() {
        return this.listener;
    }

    public final String getTime() {
        return ((EventRowBinding) getBinding()).eventTime.getText().toString();
    }

    public final String getTitle() {
        return ((EventRowBinding) getBinding()).title.getText().toString();
    }

    public final String getVehicle() {
        return ((EventRowBinding) getBinding()).vehicle.getText().toString();
    }

    public final String getVehicleBbId() {
        return ((EventRowBinding) getBinding()).vehicleBbId.getText().toString();
    }

    /**
     * colorRes is stored first, so getAckedThumbnail returns it even when it is -1. Only a value
     * other than -1 changes the tint, and SRC_IN keeps the icon's shape while replacing its
     * colors.
     */
    public final void setAckedThumbnail(int colorRes) {
        this.ackedThumbnailColor = colorRes;
        if (colorRes != -1) {
            ((EventRowBinding) getBinding()).eventAcked.setColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setData(EventModel eventModel) {
        this.eventModel = eventModel;
        // A null model is stored but no view is touched, so the row keeps showing whatever the
        // previous model set.
        if (eventModel != null) {
            String et = eventModel.getEt();
            // Each nullable field falls back to an empty string, which the setter turns into a
            // hidden view rather than a blank one.
            setTitle(et != null ? et : "");
            String driverName = eventModel.getDriverName();
            setDriver(driverName != null ? driverName : "");
            String nn = eventModel.getNn();
            setVehicle(nn != null ? nn : "");
            String bid = eventModel.getBid();
            setVehicleBbId(bid != null ? bid : "");
            String dateFormat = eventModel.getDateFormat();
            setTime(dateFormat != null ? dateFormat : "");
            setThumbnail(eventModel.getColor());
            // For any non-null model the acked icon is retinted to blue_grey_dark here, replacing
            // any earlier setAckedThumbnail choice. Its visibility follows whether getIa() equals
            // 1.
            setAckedThumbnail(R.color.blue_grey_dark);
            ((EventRowBinding) getBinding()).eventAcked.setVisibility(ViewInteropKt.toVisibility(eventModel.getIa() == 1));
        }
    }

    public final void setDriver(String str) {
        s_2.k("value", str);
        MaterialTextView textView = ((EventRowBinding) getBinding()).driver;
        // Visibility is decided by the text the view holds after ic.h_2.T is applied, not by str
        // itself.
        textView.setText(ic.h_2.T(str).toString());
        CharSequence text = textView.getText();
        s_2.j("getText(...)", text);
        // An empty final text hides the view; a non-empty one makes it visible again, so a
        // reused row shows a later non-empty value.
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void setListener(EventRowListener eventRowListener) {
        this.listener = eventRowListener;
    }

    public final void setTime(String str) {
        s_2.k("value", str);
        MaterialTextView textView = ((EventRowBinding) getBinding()).eventTime;
        // Same rule as setDriver: an empty resulting text hides eventTime, and any other text
        // shows it again.
        textView.setText(ic.h_2.T(str).toString());
        CharSequence text = textView.getText();
        s_2.j("getText(...)", text);
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitle(String str) {
        s_2.k("value", str);
        MaterialTextView textView = ((EventRowBinding) getBinding()).title;
        // Same empty-hides, non-empty-shows rule, applied to the title view.
        textView.setText(ic.h_2.T(str).toString());
        CharSequence text = textView.getText();
        s_2.j("getText(...)", text);
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void setVehicle(String str) {
        s_2.k("value", str);
        MaterialTextView textView = ((EventRowBinding) getBinding()).vehicle;
        // Same empty-hides, non-empty-shows rule, applied to the vehicle view.
        textView.setText(ic.h_2.T(str).toString());
        CharSequence text = textView.getText();
        s_2.j("getText(...)", text);
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void setVehicleBbId(String str) {
        s_2.k("value", str);
        MaterialTextView textView = ((EventRowBinding) getBinding()).vehicleBbId;
        // Same empty-hides, non-empty-shows rule, applied to the vehicle id view.
        textView.setText(ic.h_2.T(str).toString());
        CharSequence text = textView.getText();
        s_2.j("getText(...)", text);
        if (text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Untyped entry point. An argument that is neither null nor an EventModel fails with
     * ClassCastException before the typed overload runs.
     */
    @Override
    public void setData(Object obj) {
        setData((EventModel) obj);
    }
}
