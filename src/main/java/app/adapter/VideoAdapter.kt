/*
 * submitList swaps in the whole list and redraws every row, because notifyDataSetChanged carries
 * no finer change data. Each bind shows the row's title. A tap on the row starts TDPlayerActivity
 * with the video's file path in the "path" extra, which that activity reads.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.videos.VideoItem
import tiktok.all.video.downloader.nowatermark.R
import tiktok.all.video.downloader.nowatermark.TDPlayerActivity

/** Rows of downloaded videos: a tap plays one, its delete control goes to the listener. */
class VideoAdapter(private val activity: Activity, private val listener: Listener) :
    RecyclerView.Adapter<VideoAdapter.Holder>() {

    interface Listener {
        fun onDeleteClick(position: Int)
    }

    /**
     * !! throws NullPointerException when a holder is built from a layout that lacks either id.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)!!
        val delete: View = view.findViewById(R.id.delete)!!
    }

    private var videos: List<VideoItem> = emptyList()

    fun submitList(list: List<VideoItem>) {
        videos = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.video_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = videos[position]
        holder.title.text = video.title
        holder.itemView.setOnClickListener {
            activity.startActivity(Intent(activity, TDPlayerActivity::class.java).putExtra("path", video.path))
        }
        // The position is read when tapped, not when bound, so a row that has shifted reports
        // where it is now; it is NO_POSITION (-1) once the row has left the adapter.
        holder.delete.setOnClickListener { listener.onDeleteClick(holder.bindingAdapterPosition) }
    }
}
