/*
 * Handles the paste button. It requests storage permissions if neither is held, copies a URL from
 * the clipboard into the fragment's text field, shows the fragment's dialog and sends a
 * RapidApiRequest for the link through Volley. The field and the request are fed separately. The
 * request is built from a fresh read of the clipboard, so it is sent even when a toast reported an
 * invalid URL or the CopyIntent extra was set. An empty or blank first clipboard item skips
 * everything after the permission check and shows the R.string.field toast.
 */
package app.download

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.network.RequestErrorHandler
import app.ui.ObjectHolder
import com.android.volley.toolbox.Volley
import tiktok.all.video.downloader.nowatermark.R
import tiktok.all.video.downloader.nowatermark.TDMainActivity
import java.net.URLEncoder

class PasteClickListener(private val fragment: HomeFragment) : View.OnClickListener {



    override fun onClick(view: View?) {
        // Both branches behave the same: nothing happens if either storage permission is already
        // granted, and otherwise both are requested, with code 12 up to Android 9 and 13 after.
        // The request is asynchronous, so the code below runs without waiting for the answer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {

            } else if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
            } else {
                ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    12
                )
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {

            } else if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
            } else {
                ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    13
                )
            }
        }

        val clipboardManager = fragment.tdClipBoard
        val clip = clipboardManager.primaryClip
        // A missing clip or item makes the whole expression null, which counts as blank and leads
        // to the else branch.
        if (!clip?.getItemAt(0)?.text.isNullOrBlank()) {
            val editText = fragment.binding.ed
            val activity = fragment.requireActivity() as TDMainActivity
            try {
                val intent = activity.intent
                val stringExtra = intent.getStringExtra("CopyIntent")
                // A non-empty CopyIntent extra on the activity's intent skips the clipboard
                // parsing and only shows the Field is Empty toast.
                if (stringExtra == null || stringExtra == "") {
                    if (clipboardManager.hasPrimaryClip()) {
                        // A clip not declared as text/plain is accepted only if its whole text
                        // matches WEB_URL, and is then trimmed. A mismatch is dropped without any
                        // message.
                        if (!clipboardManager.primaryClipDescription!!.hasMimeType("text/plain")) {
                            if (Patterns.WEB_URL.matcher(clipboardManager.primaryClip!!.getItemAt(0).text.toString()).matches()) {
                                val str = clipboardManager.primaryClip!!.getItemAt(0).text.toString()
                                // Leading and trailing characters up to and including ' ' are
                                // trimmed.
                                editText.setText(str.trim { it <= ' ' })
                            }
                        } else {
                            val item = clipboardManager.primaryClip!!.getItemAt(0)
                            // For text/plain, the text is matched and copied untrimmed.
                            if (!Patterns.WEB_URL.matcher(item.text.toString()).matches()) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    "Url is InValid",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                editText.setText(item.text.toString())
                            }
                        }
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Field is Empty", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
                // Any failure while filling the field is only logged; the dialog and the request
                // below still run.
                e.printStackTrace()
            }

            // The show call is posted to the main looper, so the dialog appears after this click
            // handler returns.
            Handler(Looper.getMainLooper()).post { fragment.tdDialog.show() }

            // The query takes the clipboard text as read now, trimmed and encoded as one query
            // value, not the field's text. A missing item inserts "null".
            val clipboard =
                fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val item = clipboard.primaryClip?.getItemAt(0)
            val encodedLink = URLEncoder.encode(item?.text?.trim().toString(), "UTF-8")
            // The api.base setting points the request at another server; the default is the API's.
            val url = System.getProperty("api.base",
                "https://tiktok-downloader-download-tiktok-videos-without-watermark.p.rapidapi.com") + "/vid/index?url=$encodedLink"

            // A new Volley request queue is created on every click.
            val queue = Volley.newRequestQueue(fragment.requireContext())

            // The request is given the fragment plus an ObjectHolder and a RequestErrorHandler,
            // both built around the fragment.
            val request = RapidApiRequest(
                url, fragment,
                ObjectHolder(fragment),
                RequestErrorHandler(fragment)
            )
            queue.add(request)
        } else {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.field),
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
