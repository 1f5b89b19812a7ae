/*
 * Downloads a JSON file for one nation into a downloads folder and, on success, records its
 * version through BaseApp. downloadCountryJson picks the destination by SDK level, shows a loading
 * popup and starts a FileDownloader task. The task's listener dismisses the popup on completion or
 * error. Only completion shows a toast and saves the version, so a failed download leaves the
 * stored version unchanged. One shared instance is exposed through getInstance.
 */
package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import toast.ToastUtils;

public class CountryDataDownloader {
    
    public static CountryDataDownloader instance = new CountryDataDownloader();
    
    public static CountryDataDownloader getInstance() {
        return instance;
    }
    
    public void downloadCountryJson(Context context, String url, String version, String nation) {
        // The file name depends only on nation, so a new download for the same nation targets the
        // same path.
        String fileName = "country_" + nation + ".json";
        String destPath;
        
        // 创建一个新的文件对象用于存储下载的JSON数据
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            // Below Android Q the file goes into the shared public Downloads directory.
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File jsonFile = new File(downloadFolder, fileName);
            destPath = Uri.parse("file://" + jsonFile.getAbsolutePath()).getPath();
        } else {
            try {
                // From Android Q on, the app-specific external Downloads directory is used. It is
                // taken from the application context rather than the context passed in.
                File downloadsDir =
                        BaseApp.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                destPath = new File(downloadsDir + "/" + fileName).getPath();
            } catch (Exception e) {
                e.printStackTrace();
                destPath = "";
            }
        }
        Log.e("aaa文件存储路径: ", destPath);
        Log.e("下载地址: ", url);
        // The loading popup stays up until completed or error fires. The paused and warn callbacks
        // leave it showing.
        BasePopupView dialog = new XPopup.Builder(context).asLoading();
        dialog.show();
        FileDownloader.getImpl().create(url).setPath(destPath).setListener(new FileDownloadListener() {
            @Override protected void completed(BaseDownloadTask task) {
                Log.i("DownloadAddress: ","completed");
                ToastUtils.show(context.getString(R.string.download_success));
                dialog.dismiss();
                // version and nation are captured from the method arguments, so each download
                // records the values it was started with.
                BaseApp.getInstance().saveCountryVersion(version,nation);
            }
            
            @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            
            }
            
            @Override protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            
            }
            
            @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            
            }
            
            @Override protected void blockComplete(BaseDownloadTask task) {
            
            }
            
            @Override protected void retry(BaseDownloadTask task, Throwable e, int retryTimes, int soFarBytes) {
            
            }
            
            @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            
            }
            
            // An error dismisses the popup and logs, with no toast shown to the user.
            @Override protected void error(BaseDownloadTask task, Throwable e) {
                dialog.dismiss();
                Log.i("DownloadAddress: ",String.valueOf(e.getMessage()));
            }
            
            @Override protected void warn(BaseDownloadTask task) {
            
            }
        }).start();
        
    }
    
    
}
