/*
 * Asks the media store rather than the file system, so only files the media store has indexed
 * appear, newest first by date added.
 */
package app.videos

import android.app.Activity
import android.provider.MediaStore

object VideoRepository {
    /** The folder under Download/ that the home screen downloads into. */
    const val FOLDER = "/Download/Video Downloader/"

    /** The videos in the download folder, as the media store knows them. */
    fun getVideos(activity: Activity): ArrayList<VideoItem> {
        val videos = ArrayList<VideoItem>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE
        )
        // LIKE %folder% matches the folder anywhere in the path, under any storage root and in
        // subfolders. A null cursor leaves the list empty.
        activity.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Video.Media.DATA + " LIKE ?", arrayOf("%$FOLDER%"),
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns are read by position in projection order: 0 id, 1 path, 2 title. An id
                // of 42 becomes "42".
                videos.add(VideoItem(cursor.getLong(0).toString(), cursor.getString(1), cursor.getString(2)))
            }
        }
        return videos
    }
}
