/*
 * Turns a local picture into a server URL in one blocking call. read loads the whole file, and
 * upload wraps it in a multipart form with the session token and parses the JSON envelope. The
 * result goes to a callback method on the calling thread, so UI work there must be posted
 * elsewhere.
 */
package app.api2;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.qyyz.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.store.UserSession;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picked (cropped) picture to the backend and reports the stored picture's URL. The
 * picture goes as the multipart part "file" in a POST to app/center/upload/image on the API base
 * URL (system property api.base.url), with the session token; the answer is the usual envelope
 * whose data is the URL. upload blocks, so it runs on the caller's (background) thread.
 */
public class OssUploader {

    public interface UploadCallback {
        /**
         * localMedia's path is the uploaded picture's URL.
         */
        void onUploaded(LocalMedia localMedia);

        void onUploadFailed(String errorMessage);
    }

    /**
     * One client serves all instances, so connections are pooled across uploads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final UploadCallback callback;

    public OssUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload(LocalMedia localMedia) {
        // Concatenated straight onto the path, so it needs a trailing slash: ".../v1/" gives
        // ".../v1/app/center/upload/image".
        String baseUrl = System.getProperty("api.base.url");
        if (baseUrl == null) {
            callback.onUploadFailed("no API base URL");
            return;
        }
        try {
            String path = localMedia.getCutPath();
            // The whole picture is held in memory as a byte array before it is sent.
            RequestBody file = RequestBody.create(read(path), MediaType.parse("image/*"));
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", Uri.parse(path).getLastPathSegment(), file)
                    .build();
            Request.Builder request = new Request.Builder().url(baseUrl + "app/center/upload/image").post(body);
            String token = UserSession.getInstance().getToken();
            // No token header is sent when the session has none.
            if (token != null) {
                request.header("token", token);
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                // A body that isn't a JSON object throws a runtime exception, which reaches
                // onUploadFailed through the catch below.
                JsonObject envelope = new JsonParser().parse(response.body().string()).getAsJsonObject();
                JsonElement data = envelope.get("data");
                // Success needs both code 200 and non-null data; a 200 without data goes to the
                // failure branch with the envelope's msg.
                if (envelope.get("code").getAsInt() == 200 && data != null && !data.isJsonNull()) {
                    callback.onUploaded(new LocalMedia(data.getAsString()));
                } else {
                    callback.onUploadFailed(envelope.get("msg").getAsString());
                }
            }
        } catch (IOException | RuntimeException e) {
            // This also catches exceptions thrown by the callbacks, so a throwing onUploaded also
            // leads to onUploadFailed; the message may be null.
            callback.onUploadFailed(e.getMessage());
        }
    }

    /**
     * The picture's bytes, from a content or file Uri, or from a plain file path.
     */
    private static byte[] read(String path) throws IOException {
        Uri uri = Uri.parse(path);
        // A path without a scheme is read as a plain file; content: and file: Uris go through the
        // app's ContentResolver.
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(new File(path))
                : App.getInstance().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
