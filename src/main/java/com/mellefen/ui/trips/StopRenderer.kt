package com.mellefen.ui.trips

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import com.mellefen.R
import com.mellefen.extension.drawTextToBitmap
import com.mellefen.extension.getCompatDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import kotlin.math.min

class StopRenderer(private val context: Context, map: GoogleMap, clusterManager: ClusterManager<MarkerItem>) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {
    private val mClusterIconGenerator = IconGenerator(context)
    private val mClusterImageView: ImageView
    private var mDimension = 0
    /**
     * Called before the marker for a ClusterItem is added to the map.
     * Sets the stop icon, the title and the snippet text of the item.
     * @param markerItem The item that is about to be rendered.
     * @param markerOptions markerOptions representing the provided item. You can change the options
     * in this method to update the defaults.
     */
    override fun onBeforeClusterItemRendered(markerItem: MarkerItem, markerOptions: MarkerOptions) {
        markerOptions.icon(getItemIcon(markerItem)).title(markerItem.clusterTitle).snippet(markerItem.snippetText)
    }


    override fun onClusterItemUpdated(markerItem: MarkerItem, marker: Marker) {
        marker.setIcon(getItemIcon(markerItem))
        marker.setTitle(markerItem.clusterTitle)
        marker.setSnippet(markerItem.snippetText)
    }


    /**
     * Get a descriptor for the marker image that will be rendered on the map for an
     * individual ClusterItem: a check mark for completed stops, otherwise the stop sequence.
     */
    private fun getItemIcon(markerItem: MarkerItem): BitmapDescriptor? {
        return markerItem.stopDetails.let { stopDetails ->
            if ("Completed".equals(stopDetails.stopModel.status, true)) {
                context.drawTextToBitmap(
                        R.mipmap.marker_stop_map,
                        "\u2713")?.let {
                    BitmapDescriptorFactory.fromBitmap(it)
                }
            } else {
                context.drawTextToBitmap(
                        R.mipmap.marker_stop_map,
                        stopDetails.stopModel.sequence.toString())?.let {
                    BitmapDescriptorFactory.fromBitmap(it)
                }
            }
        }
    }

    /**
     * Called before the marker for a Cluster is added to the map.
     * Uses stacked stop icons labelled with the number of items in the cluster.
     * @param cluster The cluster that is about to be rendered.
     * @param markerOptions markerOptions representing the provided cluster. You can change the
     * options in this method to update the defaults.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<MarkerItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(getClusterIcon(cluster))
    }

    /**
     * Updates marker when a Cluster has changed.
     *
     * Marker options can't be updated while the marker is showing on the map, so
     * setIcon(BitmapDescriptor) is used instead of passing new MarkerOptions.
     * @param cluster The Cluster that has changed.
     * @param marker the Marker linked to the Cluster that has changed.
     */
    override fun onClusterUpdated(cluster: Cluster<MarkerItem>, marker: Marker) {
        marker.setIcon(getClusterIcon(cluster))
    }

    /**
     * Get a descriptor for the marker image that will be rendered on the map for the given
     * [com.google.maps.android.clustering.Cluster].
     */
    private fun getClusterIcon(cluster: Cluster<MarkerItem>): BitmapDescriptor {
        val clusterIcons = ArrayList<Drawable>(min(4,
                cluster.size))

        val width = mDimension
        val height = mDimension
        for (MarkerItem in cluster.items) {
            // Draw 4 at most.
            if (clusterIcons.size == 4) {
                break
            }
            val drawable = context.getCompatDrawable(R.mipmap.marker_stop_map)!!
            drawable.setBounds(0, 0, width, height)
            clusterIcons.add(drawable)
        }

        val multiDrawable = MultiDrawable(clusterIcons)
        multiDrawable.setBounds(0, 0, width, height)
        mClusterImageView.setImageDrawable(multiDrawable)
        val icon = mClusterIconGenerator.makeIcon(cluster.size.toString())

        return BitmapDescriptorFactory.fromBitmap(icon)
    }

    /**
     * Renders every Cluster with more than one item as a Cluster.
     * @param cluster The cluster to be considered for rendering.
     * @return true if the provided cluster should be rendered as a Cluster.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
        return cluster.size > 1
    }

    init {

        val multiProfile = LayoutInflater.from(context).inflate(R.layout.multi_profile, null)
        mClusterIconGenerator.setContentView(multiProfile)
        mClusterImageView = multiProfile.findViewById<ImageView>(R.id.image)!!
        mDimension = context.getCompatDrawable(R.mipmap.marker_stop_map)?.intrinsicWidth ?: 0
    }
}
