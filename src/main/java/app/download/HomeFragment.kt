/*
 * Lets the user paste a link, loads a native ad into the nativeId2 container, and downloads files
 * through the system DownloadManager. onCreateView builds the binding by hand, and onViewCreated
 * sets up the dialog, clipboard, download manager and paste listener before requesting the ad.
 * startDownload enqueues a request into a folder under the public Downloads directory, then starts
 * a DownloadMonitor on the returned id. The monitor thread reads the fragment's downloadManager
 * and posts a success toast back to the UI thread. Only one monitor is kept; the previous one is
 * interrupted when a new download starts or when the fragment is destroyed.
 */
package app.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ads.AdClients
import ads.AdListenerWrapper
import ads.AdLoader
import ads.AdRequest
import ads.AdsLog
import ads.BuiltNativeAdLoader
import ads.MediationAdapter
import ads.NativeAdListenerWrapper
import ads.NativeAdLoaderFactory
import ads.NativeAdLoaderSettings
import app.ads.NativeAdEventListener
import app.databinding.FragmentHomeBinding
import app.proto.NativeAdListener
import tiktok.all.video.downloader.nowatermark.R
import java.io.File
import kotlin.jvm.internal.Ref

class HomeFragment : Fragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var tdClipBoard: ClipboardManager
    lateinit var tdDialog: AlertDialog
    /**
     * Stays null until onViewCreated fetches the system service, so startDownload must not run
     * before that, because it dereferences this with !!.
     */
    var downloadManager: DownloadManager? = null
    /**
     * Holds the one live polling thread: startDownload replaces it and onDestroy interrupts it.
     */
    var monitor: DownloadMonitor? = null

    var url = ""
    var title = ""
    var downloadFolderName = "/Video Downloader/"
    /**
     * Built from the external storage root plus Download/Video Downloader/, and created in
     * onViewCreated if it is absent.
     */
    var downloadDirectory =
        File(Environment.getExternalStorageDirectory().toString() + "/Download/Video Downloader/")

    // Polls the download every 300 ms until it completes, fails or is interrupted
    inner class DownloadMonitor(id: Long) : Thread() {
        // The query is filtered to the single enqueued id in init, so each query yields at most
        // that download's row.
        val query: DownloadManager.Query = DownloadManager.Query()

        var cursor: Cursor? = null
        // Stays at or below zero while no size is known; because it is re-read on each poll until
        // positive, the byte comparison below cannot end the loop early.
        var totalSize = 0

        init {
            query.setFilterById(id)
        }

        @SuppressLint("Range")
        override fun run() {
            var done = false
            while (!done) {
                try {
                    // Sleeping first means the first query comes 300 ms after start; an interrupt
                    // during the sleep throws and lands in the catch below.
                    sleep(300)
                    cursor = downloadManager?.query(query)
                    if (cursor != null) {
                        // When no row matches the id, moveToFirst is false and the loop just polls
                        // again.
                        val moveToFirst: Boolean? = cursor?.moveToFirst()
                        if (moveToFirst == true) {
                            // Get total size
                            if (totalSize <= 0) {
                                totalSize =
                                    cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            }
                            val downloadedBytes =
                                cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            val status = cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_STATUS))

                            Log.i("FLAG", "done" + status)
                            // Only success sets done.
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                done = true
                                Log.i("FLAG", "done")
                            }
                            if (status == DownloadManager.STATUS_RUNNING) {
                                Log.i("FLAG", "STATUS_RUNNING")
                            }
                            if (status == DownloadManager.STATUS_FAILED) {
                                Log.i("FLAG", "Fail")
                                cursor!!.close()
                                return
                            }
                            // For example, with totalSize 5000000 and 5000000 bytes downloaded,
                            // done is set here even while the status still reads running.
                            if (downloadedBytes == totalSize && totalSize > 0) {
                                // Every byte arrived, so the download counts as done even before
                                // the status turns successful, and the toast is posted.
                                done = true
                            }
                        }
                    }
                    cursor!!.close()
                } catch (ex: Exception) {
                    // Any failure, including the interrupt, closes the cursor and ends the thread
                    // without the success toast.
                    cursor?.close()
                    return
                }
            }
            // Reached only after the loop exits with done set; the failure and exception paths
            // return before this line.
            requireActivity().runOnUiThread(SuccessToastRunnable(this@HomeFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and is not attached; the fragment returns it as
        // its root.
        val view = layoutInflater.inflate(R.layout.fragment_td_home, null, false)
        // Binds the views by hand; the id of the first missing one is reported
        var missingId = R.id.banner_container_top
        if (view.findViewById<LinearLayout>(R.id.banner_container_top) != null) {
            missingId = R.id.ed
            val ed = view.findViewById<EditText>(R.id.ed)
            if (ed != null) {
                val root = view as ConstraintLayout
                missingId = R.id.linearLayout
                if (view.findViewById<LinearLayout>(R.id.linearLayout) != null) {
                    missingId = R.id.native_id2
                    val nativeId2 = view.findViewById<FrameLayout>(R.id.native_id2)
                    if (nativeId2 != null) {
                        missingId = R.id.paste
                        val paste = view.findViewById<TextView>(R.id.paste)
                        if (paste != null) {
                            // The ConstraintLayout root fills two slots of the binding, while
                            // banner_container_top and linearLayout are only checked for presence
                            // and not stored.
                            binding = FragmentHomeBinding(root, ed, root, nativeId2, paste)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its package:type/name form for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(
            R.layout.td_extract_pop_up, null)
        if (context != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(dialogView)
            builder.setCancelable(false)
            // The dialog cannot be dismissed by back or by an outside touch; tdDialog is lateinit,
            // so reading it before this line throws.
            tdDialog = builder.create()

            val window = tdDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            tdClipBoard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // mkdirs also creates any missing parent folders of the download directory.
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs()
            }

            // The listener receives the fragment itself.
            binding.paste.setOnClickListener(PasteClickListener(this))
        }
        val mActivity = activity
        if (mActivity != null) {
            val adUnitId = getString(R.string.native_ads)
            val nativeContainer = binding.nativeId2
            // A single holder is shared by the listener that receives the loaded ad and by the
            // event listener, so both work on the same ad object.
            val adRef = Ref.ObjectRef<Any?>()
            val adLoaderBuilder =
                NativeAdLoaderFactory(AdClients.INSTANCE.defaultClient, mActivity, adUnitId, MediationAdapter())
                    .newBuilder(mActivity, false)

            val nativeAdListener = NativeAdListener(adRef, mActivity, nativeContainer)
            // Each registration is wrapped on its own, so a RemoteException from one still lets
            // the other register and the loader be built.
            try {
                adLoaderBuilder.forNativeAd(NativeAdListenerWrapper(nativeAdListener))
            } catch (e: RemoteException) {
                AdsLog.warn("Failed to add google native ad listener", e)
            }

            val adEventListener = NativeAdEventListener(nativeContainer, adRef)
            try {
                adLoaderBuilder.withAdListener(AdListenerWrapper(adEventListener))
            } catch (e: RemoteException) {
                AdsLog.warn("Failed to set AdListener.", e)
            }

            // If the build fails, a loader over default NativeAdLoaderSettings is used instead, so
            // loadAd below is still called on a valid object.
            val adLoader = try {
                AdLoader(mActivity, adLoaderBuilder.build())
            } catch (e: RemoteException) {
                AdsLog.error("Failed to build AdLoader.", e)
                AdLoader(mActivity, BuiltNativeAdLoader(NativeAdLoaderSettings()))
            }
            // The request comes from a fresh builder with nothing else set.
            adLoader.loadAd(AdRequest(AdRequest.Builder()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Interrupting the thread makes its catch close the cursor and return, so no success toast
        // is posted after destroy.
        monitor?.interrupt()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            13 -> {
                if (grantResults.isNotEmpty()) {
                    val writeExternalStorage = grantResults[0]
                }
            }
            12 -> {
                if (grantResults.isNotEmpty()) {
                    val readExternalStorage = grantResults[0]
                }
            }
        }

        return
    }

    fun startDownload(
        videoUrl: String,
        downloadFolderName: String,
        context: Context,
        fileName: String,
    ) {
        // The toast appears before the request is enqueued.
        Toast.makeText(requireContext(), getString(R.string.started), Toast.LENGTH_SHORT).show()
        val uri = Uri.parse(videoUrl)
        val request = DownloadManager.Request(uri)
        // The download may use either Wi-Fi or mobile data, and the next lines also allow metered
        // networks.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        // The system notification is shown while the download runs and stays visible after it
        // completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle(fileName)
        request.setVisibleInDownloadsUi(true)
        request.setAllowedOverMetered(true)
        // The path is relative to the public Downloads directory: with folder /Video Downloader/
        // and file name a.mp4, the download lands in Download/Video Downloader/a.mp4. The
        // parameter hides the field of the same name.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "$downloadFolderName$fileName"
        )
        // Only the newest download is polled and can toast; the older download keeps running in
        // DownloadManager.
        if (monitor != null) {
            monitor!!.interrupt()
        }
        // enqueue returns the id that the monitor's query filters on.
        monitor = DownloadMonitor(downloadManager!!.enqueue(request))
        monitor!!.start()
        try {
            // The scanned path is built from the same folder and file name as the destination;
            // ScanCompletedListener.INSTANCE gets the callback.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$downloadFolderName$fileName").absolutePath),
                null, ScanCompletedListener.INSTANCE
            )
        } catch (e: Exception) {
            // Scan errors are only printed, so startDownload still returns normally after the
            // download is enqueued.
            e.printStackTrace()
        }
    }
}
