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
import androidx.appcompat.app.b_2
import androidx.appcompat.widget.n
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.m_2
import app.ads.NativeAdEventListener
import app.databinding.FragmentHomeBinding
import app.proto.NativeAdListener
import tiktok.all.video.downloader.nowatermark.R
import g4.f0_2
import g4.i_2
import g4.o3_2
import g4.o_2
import g4.w2_2
import g4.x2_2
import j5.o30
import j5.q90
import j5.x00
import java.io.File
import kotlin.jvm.internal.Ref
import z3.d_2
import z3.e_2

class HomeFragment : m_2() {
    lateinit var binding: FragmentHomeBinding
    var clipboardManager: ClipboardManager? = null
    var extractDialog: b_2? = null
    var downloadManager: DownloadManager? = null
    var monitor: DownloadMonitor? = null

    var url = ""
    var title = ""
    var downloadFolderName = "/Video Downloader/"
    /**
     * This is the same folder that startDownload writes to under DIRECTORY_DOWNLOADS; it is
     * created up front if absent.
     */
    var downloadDirectory =
        File(Environment.getExternalStorageDirectory().toString() + "/Download/Video Downloader/")

    // Polls the download every 300 ms until it completes, fails or is interrupted
    inner class DownloadMonitor(id: Long) : Thread() {
        val query: DownloadManager.Query = DownloadManager.Query()

        var cursor: Cursor? = null
        var totalSize = 0

        init {
            query.setFilterById(id)
        }

        @SuppressLint("Range")
        override fun run() {
            var done = false
            while (!done) {
                try {
                    sleep(300)
                    cursor = downloadManager?.query(query)
                    if (cursor != null) {
                        val moveToFirst: Boolean? = cursor?.moveToFirst()
                        if (moveToFirst == true) {
                            // Get total size
                            if (totalSize <= 0) {
                                // Read only while not yet positive, because DownloadManager
                                // reports -1 until the server gives a size; later polls retry
                                // until a real size comes back.
                                totalSize =
                                    cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            }
                            val downloadedBytes =
                                cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            val status = cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_STATUS))

                            Log.i("FLAG", "done" + status)
                            // 8, 2 and 16 are the DownloadManager STATUS_SUCCESSFUL,
                            // STATUS_RUNNING and STATUS_FAILED codes; only success sets done.
                            if (status == 8) {
                                done = true
                                Log.i("FLAG", "done")
                            }
                            if (status == 2) {
                                Log.i("FLAG", "STATUS_RUNNING")
                            }
                            if (status == 16) {
                                Log.i("FLAG", "Fail")
                                break
                            }
                            // For example, with a 5,000,000-byte file, this fires on the first
                            // poll that sees 5,000,000 bytes downloaded; a size of 0 or -1 never
                            // matches.
                            if (downloadedBytes == totalSize && totalSize > 0) {
                                // Interrupting itself makes the next sleep throw
                                // InterruptedException, so the catch returns and no toast is
                                // posted, even though every byte arrived.
                                interrupt()
                            }
                        }
                    }
                    cursor!!.close()
                } catch (ex: Exception) {
                    // Any failure, including the interrupt, ends the thread without the success
                    // toast.
                    return
                }
            }
            // The toast must be posted to the UI thread because this runs on the polling thread.
            Z().runOnUiThread(SuccessToastRunnable(this@HomeFragment))
        }
    }

    override fun F(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = (a0_3 ?: U(null)).inflate(R.layout.fragment_td_home, null, false)
        // Binds the views by hand; the id of the first missing one is reported
        var missingId = R.id.banner_container_top
        if (n.f<LinearLayout>(view, R.id.banner_container_top) != null) {
            missingId = R.id.ed
            val ed = n.f<EditText>(view, R.id.ed)
            if (ed != null) {
                // The root layout fills two fields of the binding.
                val root = view as ConstraintLayout
                missingId = R.id.linearLayout
                if (n.f<LinearLayout>(view, R.id.linearLayout) != null) {
                    missingId = R.id.native_id2
                    val nativeId2 = n.f<FrameLayout>(view, R.id.native_id2)
                    if (nativeId2 != null) {
                        missingId = R.id.paste
                        val paste = n.f<TextView>(view, R.id.paste)
                        if (paste != null) {
                            binding = FragmentHomeBinding(root, ed, root, nativeId2, paste)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun Q(view: View) {
        val dialogBuilder = LayoutInflater.from(a0()).inflate(
            R.layout.td_extract_pop_up, null)
        if (o() != null) {
            val builder = b_2.a_2(a0())
            builder.a.o = dialogBuilder
            (builder.a).k = false
            extractDialog = builder.a()

            val window = extractDialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            clipboardManager = Z().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            downloadManager = Z().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs()
            }

            binding.paste.setOnClickListener(PasteClickListener(this))
        }
        val mActivity = l()
        if (mActivity != null) {
            val adUnitId = A(R.string.native_ads)
            val nativeContainer = binding.nativeId2
            // Shared between both listeners, so the one that receives the ad can hand it to the
            // one that handles its events.
            val adRef = Ref.ObjectRef<Any?>()
            val adLoaderBuilder =
                i_2(o_2.f.b, mActivity, adUnitId, x00()).d(mActivity, false) as f0_2

            val nativeAdListener = NativeAdListener(adRef, mActivity, nativeContainer)
            try {
                adLoaderBuilder.O0(o30(nativeAdListener))
            } catch (e: RemoteException) {
                q90.h("Failed to add google native ad listener", e)
            }

            val adEventListener = NativeAdEventListener(nativeContainer, adRef)
            try {
                adLoaderBuilder.R2(o3_2(adEventListener))
            } catch (e: RemoteException) {
                q90.h("Failed to set AdListener.", e)
            }

            // If building fails, a fallback loader is still made, so the ad request below always
            // runs.
            val adLoader = try {
                d_2(mActivity, adLoaderBuilder.b())
            } catch (e: RemoteException) {
                q90.e("Failed to build AdLoader.", e)
                d_2(mActivity, w2_2(x2_2()))
            }
            adLoader.a(e_2(e_2.a_2()))
        }
    }

    override fun P() {
        // Interrupting the monitor stops its polling, so no toast arrives after this point.
        T = true
        (monitor)?.interrupt()
    }

    override fun L(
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
        fileName: String,
        downloadFolderName: String,
        context: Context,
        fileExtension: String,
    ) {
        Toast.makeText(a0(), A(R.string.started), Toast.LENGTH_SHORT).show()
        val url = Uri.parse(fileName)
        val request = DownloadManager.Request(url)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file name is used as both the notification title and the last part of the path.
        request.setTitle(("$fileExtension"))
        request.setVisibleInDownloadsUi(true)
        request.setAllowedOverMetered(true)
        // The folder name carries its own slashes, so "/Video Downloader/" plus "clip.mp4" lands
        // in Download/Video Downloader/clip.mp4, the same place as downloadDirectory.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "$downloadFolderName$fileExtension"
        )
        // Only one poller runs at a time; the previous one stops on its next sleep.
        if (monitor != null) {
            monitor!!.interrupt()
        }
        // enqueue returns the download id that the monitor filters its query on.
        monitor = DownloadMonitor(downloadManager!!.enqueue(request))
        monitor!!.start()
        try {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(File("${Environment.DIRECTORY_DOWNLOADS}/$downloadFolderName$fileExtension").absolutePath),
                null, ScanCompletedListener
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
