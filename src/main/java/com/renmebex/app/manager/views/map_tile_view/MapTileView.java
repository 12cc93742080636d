/*
 * Tile that shows a MapTile's title and image; it is built on BoundLinearView, which holds the
 * binding. The constructor inflates the layout, attaches an AvatarTextBinding and installs a click
 * listener. It then picks the first MapTile from an integer XML attribute through
 * MapTile.Companion.from. setData stores the tile in data2 and, when the tile is not null, copies
 * its title and image into the bound views.
 */
package com.renmebex.app.manager.views.map_tile_view;

import ac.Callback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.MapTile;
import com.renmebex.app.manager.worldfleetii.R;

import kc.ViewFinder;

import qb.NullChecks;

import styleable.StyleableAttributes;

import app.binding.AvatarTextBinding;

import app.views.BoundLinearView;

public final class MapTileView extends BoundLinearView {
    public MapTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("attrs", attrs);
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.map_tile_view, this, false);
        this.addView(view);
        // missingId follows the view being looked up, so the exception names icon or title,
        // whichever is missing first.
        int missingId = R.id.icon;
        ShapeableImageView avatarView = (ShapeableImageView) ViewFinder.findChildViewById(view, R.id.icon);
        if (avatarView != null) {
            missingId = R.id.title;
            MaterialTextView labelView = (MaterialTextView) ViewFinder.findChildViewById(view, R.id.title);
            if (labelView != null) {
                // The binding must be attached before the setData call below, which reads it
                // through getBinding.
                this.attachBinding(new AvatarTextBinding((LinearLayoutCompat) view, avatarView, labelView));
                final m_2 onClickListener = new m_2(21, this);
                this.setOnClickListener(onClickListener);
                TypedArray attributesArray = this.getContext().obtainStyledAttributes(attrs, StyleableAttributes.mapTileView);
                // Attribute 0 is read as an integer and defaults to 0 when it is not set.
                final MapTile from = MapTile.Companion.from(attributesArray.getInteger(0, 0));
                this.setData(from);
                attributesArray.recycle();
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public Callback callback;
    /**
     * Defaults to MapTile.Google until the constructor's setData replaces it.
     */
    public MapTile data2 = MapTile.Google;

    @Override
    public MapTile getData() {
        return this.data2;
    }
    public void setData(MapTile data) {
        this.data2 = data;
        // A null tile is still stored, but the views keep whatever they showed before.
        if (data != null) {
            final AvatarTextBinding binding = (AvatarTextBinding) this.getBinding();
            binding.label.setText(data.getTitle());
            ((AvatarTextBinding)this.getBinding()).avatar.setImageResource(data.getImage());
        }
    }
    @Override
    public void setData(Object data) {
        // Untyped entry point from the base class; the cast lets null through and throws
        // ClassCastException for any object that is not a MapTile.
        this.setData((MapTile)data);
    }

    public static final int defaultIndex = 0;
}
