package fileengine;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Gives every picked image a file path: PictureSelector hands over content uris, which are copied
 * into the app's sandbox. The public flag and FileProvider authority the caller passes are not needed
 * for that copy.
 */
public class OutputFileEngine implements UriToFileTransformEngine {
    public OutputFileEngine(boolean isPublic, String authority) {
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
    }
}
