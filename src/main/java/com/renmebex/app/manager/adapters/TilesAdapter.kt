/*
 * Fills a list of map tile choices from tile_row rows, showing each TileModel's name and image.
 * Each row keeps a ViewHolder in its tag so recycled rows skip the view lookups, and the tile
 * whose key equals AppSettings.mapTile gets the selected background.
 */
package com.renmebex.app.manager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.TileModel
import com.renmebex.app.manager.utils.useDrawable

class TilesAdapter(mContext: Context, private val list: ArrayList<TileModel>)
    : ArrayAdapter<TileModel>(mContext, R.layout.tile_row, list)
{

    inner class ViewHolder
    {
        lateinit var img: ImageView
        lateinit var name: TextView
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View
    {
        var view = convertView
        val holder: ViewHolder
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.tile_row, viewGroup, false)
            holder = ViewHolder()
            holder.name = view.findViewById(R.id.tvName)
            holder.img = view.findViewById(R.id.imgTile)
            // Storing the holder in the tag is what lets the else branch get it back when the list
            // hands in a recycled view.
            view.tag = holder
        }
        else
            holder = view.tag as ViewHolder

        val model = this.list[position]

        // model.name goes to getString, so it must be a string resource id, not text.
        holder.name.text = context.getString(model.name)
        holder.img.setImageDrawable(context.useDrawable(model.image))

        // Both branches set a background because a recycled view still carries the background of
        // the tile it showed before.
        if (model.key == AppSettings.mapTile)
            view.background = context.useDrawable(R.drawable.map_tile_background_selected)
        else
            view.background = context.useDrawable(R.drawable.map_tile_background_default)

        return view
    }
}
