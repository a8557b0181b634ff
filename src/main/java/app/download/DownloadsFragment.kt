/*
 * Shows the videos returned by VideoRepository in a list, with an empty-state layout when there
 * are none, and lets the user delete one. loadVideos runs on view creation and again on every
 * resume, and replaces videosList and the adapter when it succeeds. onDeleteClick reads the
 * clicked position from that same list. On Android 11 and later, deletion goes through a system
 * MediaStore delete request; earlier versions ask for confirmation in a dialog.
 */
package app.download

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.adapter.VideoAdapter
import app.databinding.DownloadsBinding
import app.videos.VideoItem
import app.videos.VideoRepository
import java.io.File

class DownloadsFragment : Fragment(), VideoAdapter.Listener {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var binding: DownloadsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be set here before loadVideos touches emptyLayout or recyclerView.
        binding = DownloadsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadVideos()
    }

    override fun onDeleteClick(position: Int) {

        val item = videosList[position]
        val uriList: MutableList<Uri> = ArrayList()
        // The content URI is the external video collection with the item's id appended as the last
        // path segment.
        uriList.add(
            Uri.withAppendedPath(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                item.id
            )
        )


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val deleteRequest = MediaStore.createDeleteRequest(requireContext().contentResolver, uriList)
            // The system shows its own confirmation, and the outcome is delivered to this fragment
            // under request code 123. All three flag arguments are zero.
            startIntentSenderForResult(
                deleteRequest.intentSender,
                123,
                null,
                NO_FLAGS,
                NO_FLAGS,
                NO_FLAGS,
                null
            )
        } else {
            val file = File(item.path)

            AlertDialog.Builder(requireContext())
                .setTitle("Are you sure to delete this video?")
                .setMessage(item.title)
                .setPositiveButton("Yes", DeleteFileListener(file, this))
                .setNegativeButton("No", DismissListener.INSTANCE)
                .create()
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVideos()
    }

    var videosList = ArrayList<VideoItem>()
    var isLoading = false

    fun loadVideos() {
        val adapter = VideoAdapter(requireActivity(), this)

        if (isLoading) {
            return
        }
        // The flag is cleared after the try/catch, so a failed load does not block later calls.
        isLoading = true
        try {
            videosList = VideoRepository.getVideos(requireActivity())
            adapter.submitList(videosList)
            if (videosList.size > 0) {
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
            }
            binding.recyclerView.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isLoading = false

    }
}
