/*
 * Row view that inflates the notification_row layout, binds its four child views, and shows one
 * NotificationModel. The row shows title and message text, a date-time stamp, and a thumbnail
 * whose drawable and tint depend on the notification type and read state. setData stores the model
 * and sets wasRead before calling setType, so the tint choice sees the current read state. Until
 * data arrives the date label shows the time the row was built. A click handler built from 22 and
 * this view is attached in the constructor, and the listener field holds a
 * NotificationClickListener.
 */
package app.notifications2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.binding.NotificationRowBinding;
import app.views.BoundLinearView;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.NotificationModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.text.DateFormat;
import java.util.Date;

import ui.ViewFinder;

public final class NotificationRowView extends BoundLinearView {
    public static final int $stable = 0;
    public NotificationModel data;
    public NotificationClickListener listener;
    /**
     * Set in setData and read by setType to pick the light or full tint, so it must be updated
     * before setType runs.
     */
    public boolean wasRead;
    /**
     * Defaults to 1, which setType treats as the warning type.
     */
    public int type = 1;

    public NotificationRowView(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        View inflate = from.inflate(R.layout.notification_row, this, false);
        addView(inflate);
        // i holds the ID currently being looked up, so when a lookup returns null the exception
        // below names the missing view.
        int i = R.id.btn_date;
        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChild(inflate, R.id.btn_date);
        if (materialTextView != null) {
            i = R.id.message;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChild(inflate, R.id.message);
            if (materialTextView2 != null) {
                i = R.id.thumbnail;
                ImageView imageView = (ImageView) ViewFinder.findChild(inflate, R.id.thumbnail);
                if (imageView != null) {
                    i = R.id.title;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findChild(inflate, R.id.title);
                    if (materialTextView3 != null) {
                        // The binding is built only after all four children are found; the
                        // inflated root is cast to CardView.
                        this.mBinding = new NotificationRowBinding((CardView) inflate, materialTextView, materialTextView2, imageView, materialTextView3);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        setOnClickListener(new m_2(22, this));
                        ((NotificationRowBinding) getBinding()).btnDate.setText(DateFormat.getDateTimeInstance(3, 2).format(new Date(System.currentTimeMillis())));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup failed; i still holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public NotificationModel getData() {
        return this.data;
    }

    public final NotificationClickListener getListener() {
        return this.listener;
    }

    public final int getType() {
        return this.type;
    }

    public final void setListener(NotificationClickListener notificationClickListener) {
        this.listener = notificationClickListener;
    }

    // type 2 shows the alarm icon in green, any other type a warning in red; read rows use the lighter tint
    public final void setType(int i) {
        this.type = i;
        // e.g. type 2 gives ic_set_alarm, while types 1 or 3 give ic_warning.
        Number valueOf = i == 2 ? Integer.valueOf(R.drawable.ic_set_alarm) : Integer.valueOf(R.drawable.ic_warning);
        ((NotificationRowBinding) getBinding()).thumbnail.setImageResource(valueOf.intValue());
        // wasRead comes from the last setData, so calling setType on its own keeps the current
        // read or unread tint.
        if (this.wasRead) {
            ImageView imageView = ((NotificationRowBinding) getBinding()).thumbnail;
            ViewFinder.setTint(imageView, i == 2 ? R.color.green_light : R.color.red_light);
            return;
        }
        ImageView imageView2 = ((NotificationRowBinding) getBinding()).thumbnail;
        ViewFinder.setTint(imageView2, i == 2 ? R.color.green : R.color.red);
    }

    public void setData(NotificationModel data) {
        this.data = data;
        // A null model is stored but leaves every displayed field as it was.
        if (data != null) {
            // Only a value of exactly 1 counts as read; any other number is shown as unread.
            this.wasRead = data.getWasRead() == 1;
            NotificationRowBinding notificationRowBinding = (NotificationRowBinding) getBinding();
            String title = data.getTitle();
            // A null title or message is shown as empty text.
            if (title == null) {
                title = "";
            }
            notificationRowBinding.title.setText(title);
            NotificationRowBinding notificationRowBinding2 = (NotificationRowBinding) getBinding();
            String message = data.getMessage();
            notificationRowBinding2.message.setText(message != null ? message : "");
            // The date below uses DateFormat style 3 (SHORT) for the date and 2 (MEDIUM) for the
            // time, and treats getDate() as epoch milliseconds.
            setType(data.getType());
            ((NotificationRowBinding) getBinding()).btnDate.setText(DateFormat.getDateTimeInstance(3, 2).format(new Date(data.getDate())));
        }
    }

    @Override
    public void setData(Object o) {
        // Untyped entry point; the cast throws ClassCastException for anything other than a
        // NotificationModel, while null passes through to the typed overload.
        setData((NotificationModel) o);
    }
}
