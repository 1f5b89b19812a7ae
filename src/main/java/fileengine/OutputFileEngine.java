package fileengine;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Gives every picked image a file path: PictureSelector hands over content uris, which are copied
 * into the app's sandbox (shared through the FileProvider named by authority).
 */
public class OutputFileEngine implements UriToFileTransformEngine {
    public final boolean isPublic;
    public final String authority;

    public OutputFileEngine(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
    }
}
