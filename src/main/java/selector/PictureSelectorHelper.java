/*
 * Wraps PictureSelector's selection model in a fluent builder. create(activity) gives a Starter,
 * openGallery turns it into the helper, each setter forwards its option to the model and returns
 * the helper, and forResult launches the gallery. When the activity result arrives, the static
 * readers turn its Intent into file paths or uris. The thumbnail scale lives on the helper and
 * only reaches a GlideEngine inside setImageEngine, so setImageScale must come before
 * setImageEngine to take effect.
 */
package selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import engine.GlideEngine;

/**
 * The app's image picker over PictureSelector: a builder that starts the library's gallery for a
 * result, and readers of that result (paths or uris of the picked images).
 */
public class PictureSelectorHelper {
    public final PictureSelectionModel model;
    /**
     * Defaults to 1, so a GlideEngine set without an earlier setImageScale gets scale 1.
     */
    public float imageScale = 1f;

    private PictureSelectorHelper(PictureSelectionModel model) {
        this.model = model;
    }

    public static Starter create(Activity activity) {
        return new Starter(activity);
    }

    public static class Starter {
        private final Activity activity;

        Starter(Activity activity) {
            this.activity = activity;
        }

        public PictureSelectorHelper openGallery(int mimeType) {
            return new PictureSelectorHelper(PictureSelector.create(activity).openGallery(mimeType));
        }
    }

    public PictureSelectorHelper setCameraEnabled(boolean enabled) {
        model.isDisplayCamera(enabled);
        return this;
    }

    public PictureSelectorHelper setPreviewEnabled(boolean enabled) {
        model.isPreviewImage(enabled);
        return this;
    }

    public PictureSelectorHelper setOutputFileEngine(UriToFileTransformEngine engine) {
        model.setSandboxFileEngine(engine);
        return this;
    }

    /** Picked images are re-encoded as JPEG (quality 80) into the cache before they are returned. */
    public PictureSelectorHelper setCompressEnabled(boolean enabled) {
        // Passing false installs nothing, so a compress engine set before stays in place.
        if (enabled) {
            model.setCompressEngine((CompressFileEngine) (context, source, call) -> {
                for (Uri uri : source) {
                    // Each source uri is reported under its own string form, paired with the new
                    // file's path, or with null when compress failed.
                    call.onCallback(uri.toString(), compress(context, uri));
                }
            });
        }
        return this;
    }

    public PictureSelectorHelper setMaxSelectNum(int num) {
        model.setMaxSelectNum(num);
        return this;
    }

    public PictureSelectorHelper setMinSelectNum(int num) {
        model.setMinSelectNum(num);
        return this;
    }

    /** Scale of the grid thumbnails, applied by a GlideEngine set afterwards. */
    public PictureSelectorHelper setImageScale(float scale) {
        imageScale = scale;
        return this;
    }

    public PictureSelectorHelper setImageEngine(ImageEngine engine) {
        // Only a GlideEngine receives the scale; any other engine is handed to the model
        // unchanged.
        if (engine instanceof GlideEngine) {
            ((GlideEngine) engine).thumbnailScale = imageScale;
        }
        model.setImageEngine(engine);
        return this;
    }

    public void forResult(int requestCode) {
        model.forResult(requestCode);
    }

    /** File paths of the picked images (compressed or sandbox copy where there is one). */
    public static List<String> obtainResults(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
            // getAvailablePath picks the best path the library holds for the media. When the
            // library reports that path as a content one, the real file path is used instead.
            String path = media.getAvailablePath();
            paths.add(PictureMimeType.isContent(path) ? media.getRealPath() : path);
        }
        return paths;
    }

    public static List<String> getSelectedPaths(Intent data) {
        return obtainResults(data);
    }

    public static List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainSelectorList(data)) {
            String path = media.getAvailablePath();
            uris.add(PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path)));
        }
        return uris;
    }

    private static String compress(Context context, Uri uri) {
        // nanoTime in the name keeps apart the files of images compressed one after another in a
        // single callback.
        File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // The whole image is decoded at full size before it is re-encoded. A null stream from
            // an unreadable uri also decodes to null.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A stream that doesn't decode, or an encode that fails, gives null instead of a path,
            // and the output file may be left empty in the cache.
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                return null;
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
