package app.videos

/** A downloaded video: its media store id, its file path and its title. */
data class VideoItem(val id: String, val path: String, val title: String)
