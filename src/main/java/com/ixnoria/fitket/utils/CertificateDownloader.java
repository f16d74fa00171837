/*
 * Copies an OkHttp response body into a file under the external storage "Download" folder on a
 * background thread while a modal progress dialog is shown. The caller passes the context and body
 * to the constructor, sets a listener and executes with a path or URL as the first parameter; the
 * file name is the text after its last "/". onPostExecute then dismisses the dialog and either
 * calls the listener with an empty string or shows a failure toast.
 */
package com.ixnoria.fitket.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class CertificateDownloader extends AsyncTask<String, Integer, Boolean> {
    private Context mContext;
    private ProgressDialog mProgressDialog;
 ResponseBody responseBody;
    private CertificateDownloadListener fileDownloadListener;


    public CertificateDownloader(Context context, ResponseBody responseBody) {
        this.mContext = context;
        this.responseBody = responseBody;
    }
    /**
     * Must be set before a successful run completes, because onPostExecute calls it with no null
     * check.
     */
    public void setOnDownloadListener(CertificateDownloadListener listener) {
        this.fileDownloadListener = listener;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("Downloading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            // Centers the dialog message; any exception while building or showing the dialog is
            // only printed.
            TextView textView = mProgressDialog.findViewById(android.R.id.message);
            textView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected Boolean doInBackground(String... params) {
        // Only params[0] is read, and it is required.
        return writeResponseBodyToDisk(responseBody,params[0]);
    }
    private boolean writeResponseBodyToDisk(ResponseBody body,String fileName) {
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            // Create the storage directory if it does not exist
            File myDir = new File(storageDir, "Download/");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // For example "files/cert/abc.pdf" gives "abc.pdf"; with no "/" lastIndexOf returns
            // -1, so the whole string is kept.
            final String fileNames = fileName.substring(fileName.lastIndexOf("/") + 1);
            File certificateFile = new File(myDir, fileNames);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                // contentLength may be -1 when the size is unknown; it is used only in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(certificateFile);
                // Copies in 4096-byte chunks until read returns -1 at end of stream; only the
                // bytes actually read are written.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
    @Override
    protected void onPostExecute(Boolean result) {
        mProgressDialog.dismiss();
        if (result) {
            fileDownloadListener.onDownloadCompleted("");
        } else {
            Toast.makeText(mContext, "Something wrong try again", Toast.LENGTH_LONG).show();
        }
    }
    public interface CertificateDownloadListener {
        void onDownloadCompleted(String path);
    }
}
