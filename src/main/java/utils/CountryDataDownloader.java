package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.galsaren.edaycome.BaseApp;
import com.galsaren.edaycome.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;

import java.io.File;

public class CountryDataDownloader {
    
    public static CountryDataDownloader instance = new CountryDataDownloader();
    
    public static CountryDataDownloader getInstance() {
        return instance;
    }
    
    public void downloadCountryJson(Context context, String url, String version, String nation) {
        // There is one file per nation, e.g. nation us gives country_us.json.
        String fileName = "country_" + nation + ".json";
        String destPath;
        
        // 创建一个新的文件对象用于存储下载的JSON数据
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File jsonFile = new File(downloadFolder, fileName);
            destPath = Uri.parse("file://" + jsonFile.getAbsolutePath()).getPath();
        } else {
            try {
                File downloadsDir =
                        BaseApp.getInstance().getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                destPath = new File(downloadsDir + "/" + fileName).getPath();
            } catch (Exception e) {
                e.printStackTrace();
                // If the directory lookup throws, the download still starts, with an empty path.
                destPath = "";
            }
        }
        Log.e("aaa文件存储路径: ", destPath);
        Log.e("下载地址: ", url);
        BasePopupView dialog = new XPopup.Builder(context).asLoading();
        dialog.R();
        Downloader.getInstance().url(url).path(destPath).listener(new DownloadListener() {
            @Override public void completed(DownloadTask task) {
                Log.i("DownloadAddress: ","completed");
                ToastUtil.toastShortMessage(context.getString(R.string.download_success));
                dialog.t();
                // The version is saved only on completion, so a failed download leaves the stored
                // version unchanged.
                BaseApp.getInstance().saveCountryVersion(version,nation);
            }
            
            @Override public void pending(DownloadTask task) {
            
            }
            
            @Override public void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            
            }
            
            @Override public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
            
            }
            
            @Override public void blockComplete(DownloadTask task, int blockIndex, int totalBlockCount) {
            
            }
            
            @Override public void retry(DownloadTask task, Throwable e, int retryTimes, int soFarBytes) {
            
            }
            
            @Override public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
            
            }
            
            // Only completed and error react; the other callbacks do nothing.
            @Override public void error(DownloadTask task, Throwable e) {
                dialog.t();
                Log.i("DownloadAddress: ",e.getMessage());
            }
            
            @Override public void warn(DownloadTask task) {
            
            }
        }).start();
        
    }
    
    
}
