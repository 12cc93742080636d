// Stand-in for the library togglebuttonlayout (com.savvyapps:togglebuttonlayout), which no registry here serves; its Toggle is the tree's copy app.toggle.ToggleItem, and b / c / clearSelection are the names the decompiled callers use for inflateMenu / reset.
package com.savvyapps.togglebuttonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.toggle.ToggleItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ToggleButtonLayout extends LinearLayout {
    private final List<ToggleItem> toggles = new ArrayList<>();
    private final List<TextView> toggleViews = new ArrayList<>();
    private Function2<? super ToggleItem, ? super Boolean, Unit> onToggledListener;

    public ToggleButtonLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads XML attributes such as app:menu and app:allowDeselection,
     * this stub passes attrs only to LinearLayout and reads none of them. Toggles therefore appear
     * only through inflateMenu, and a click on a checked toggle always unchecks it.
     */
    public ToggleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnToggledListener(Function2<? super ToggleItem, ? super Boolean, Unit> listener) {
        onToggledListener = listener;
    }

    public void inflateMenu(int menuId) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuId, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            addToggle(new ToggleItem(item.getItemId(), item.getIcon(), item.getTitle()));
        }
    }

    public void b(int menuId) {
        inflateMenu(menuId);
    }

    public void setToggled(int toggleId, boolean toggled) {
        for (int i = 0; i < toggles.size(); i++) {
            if (toggles.get(i).id == toggleId) {
                select(i, toggled);
            }
        }
    }

    public void reset() {
        for (int i = 0; i < toggles.size(); i++) {
            select(i, false);
        }
    }

    public void c() {
        reset();
    }

    public void clearSelection() {
        reset();
    }

    private void addToggle(ToggleItem toggle) {
        TextView view = new TextView(getContext());
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics()));
        view.setId(toggle.id);
        view.setText(toggle.text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setCompoundDrawablesWithIntrinsicBounds(null, toggle.icon, null, null);
        view.setClickable(true);
        int index = toggles.size();
        view.setOnClickListener(v -> {
            boolean toggled = !toggles.get(index).checked;
            select(index, toggled);
            if (onToggledListener != null) {
                onToggledListener.invoke(toggles.get(index), toggled);
            }
        });
        toggles.add(toggle);
        toggleViews.add(view);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        select(index, toggle.checked);
    }

    private void select(int index, boolean toggled) {
        if (toggled) {
            for (int i = 0; i < toggles.size(); i++) {
                if (i != index && toggles.get(i).checked) {
                    toggles.get(i).checked = false;
                    toggleViews.get(i).setSelected(false);
                    toggleViews.get(i).setAlpha(0.6f);
                }
            }
        }
        toggles.get(index).checked = toggled;
        toggleViews.get(index).setSelected(toggled);
        toggleViews.get(index).setAlpha(toggled ? 1f : 0.6f);
    }
}
