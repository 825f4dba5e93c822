/*
 * Wraps the shared object-storage client held by MainApplication to upload files and fetch
 * objects, and adds a blocking HTTP image fetcher that caches to local storage. Each upload builds
 * a PutObjectRequest with a content type and a Base64 MD5 of the file. It attaches progress and
 * completion callbacks that both receive this manager and the caller's listener, then hands the
 * request to the client's async put. Downloads go through the client's async get with a completion
 * callback, or, for images, through a direct HttpURLConnection read.
 */
package com.alterel.uep.util;

import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alterel.uep.callback.DownloadListener;
import com.alterel.uep.callback.ResultListener;
import com.alterel.uep.client.logger.DebugLogCat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class UploadManager {
    private static UploadManager instance;
    private String tag = "OSSTool";
    /**
     * This is the bucket for every request except uploadPublicImage, which names its own fixed
     * bucket.
     */
    private String bucket = "example-bucket";

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Nothing is returned; the outcome reaches downloadListener only through the callbacks the
     * client invokes later.
     */
    public void uploadImage(String filePath, String objectKey, final DownloadListener downloadListener) {
        PutObjectRequest putObjectRequest = new PutObjectRequest(this.bucket, objectKey, filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("image/*");
        try {
            // If the file cannot be read for the MD5, the exception is swallowed and the request
            // is sent without a Content-MD5 value.
            objectMetadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
        }
        putObjectRequest.setMetadata(objectMetadata);
        putObjectRequest.setProgressCallback(new UploadProgressCallback2(this, downloadListener));
        MainApplication.getInstance().oss.asyncPutObject(putObjectRequest, new UploadCompletedCallback2(this, downloadListener));
    }

    /**
     * The request has the same shape as uploadImage, but it targets a separate fixed bucket and
     * uses its own pair of callback classes.
     */
    public void uploadPublicImage(String filePath, String objectKey, final DownloadListener downloadListener) {
        PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket-public", objectKey, filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("image/*");
        try {
            objectMetadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
        }
        putObjectRequest.setMetadata(objectMetadata);
        putObjectRequest.setProgressCallback(new UploadProgressCallback(this, downloadListener));
        MainApplication.getInstance().oss.asyncPutObject(putObjectRequest, new UploadCompletedCallback(this, downloadListener));
    }

    /**
     * The bucket and metadata match uploadImage; only the progress and completion callback classes
     * differ.
     */
    public void uploadPrivateImage(String filePath, String objectKey, final DownloadListener downloadListener) {
        PutObjectRequest putObjectRequest = new PutObjectRequest(this.bucket, objectKey, filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("image/*");
        try {
            objectMetadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
        }
        putObjectRequest.setMetadata(objectMetadata);
        putObjectRequest.setProgressCallback(new UploadProgressLogCallback(this, downloadListener));
        MainApplication.getInstance().oss.asyncPutObject(putObjectRequest, new UploadCompletedLogCallback(this, downloadListener));
    }

    /**
     * Returns the lower-cased text after the last dot of the file name. It returns null when the
     * path is missing, is a directory, has no dot, or ends with a dot.
     */
    public String getFileExtension(String path) {
        String substring;
        File file = new File(path);
        if (file == null || !file.exists() || file.isDirectory()) {
            substring = null;
        } else {
            String name = file.getName();
            // For example, photo.JPG gives jpg, archive. gives null, README gives null, and
            // .profile gives profile, because a leading dot still counts as a separator.
            substring = (name.equals("") || name.endsWith(".")) ? null : (name.lastIndexOf(".") == -1 ? null : name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.US));
        }
        return substring;
    }

    /**
     * Never returns null: an unknown extension, a lookup that returns null, and any exception all
     * fall back to application/octet-stream.
     */
    public String getMimeType(String path) {
        String mimeType;
        try {
            String fileExtension = getFileExtension(path);
            if (fileExtension == null) {
                mimeType = "application/octet-stream";
            } else {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                if (mimeType == null) {
                    mimeType = "application/octet-stream";
                }
            }
        } catch (Exception e) {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }

    public void uploadFileWithMimeType(String filePath, String objectKey, String contentType, final DownloadListener downloadListener) {
        PutObjectRequest putObjectRequest = new PutObjectRequest(this.bucket, objectKey, filePath);
        ObjectMetadata objectMetadata = new ObjectMetadata();
        if (contentType != null) {
            objectMetadata.setContentType(contentType);
        } else {
            objectMetadata.setContentType("*/*");
        }
        try {
            objectMetadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
        }
        putObjectRequest.setMetadata(objectMetadata);
        putObjectRequest.setProgressCallback(new UploadProgressQuietCallback(this, downloadListener));
        try {
            // The completion callback also receives objectKey. Any exception thrown while
            // submitting is only printed, so the listener hears nothing in that case.
            MainApplication.getInstance().oss.asyncPutObject(putObjectRequest, new UploadFinishedCallback(this, downloadListener, objectKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadAudio(String objectKey, final ResultListener resultListener) {
        GetObjectRequest getObjectRequest = new GetObjectRequest(this.bucket, objectKey);
        // The cached copy lives under the voice directory, named from the key with an .aac suffix.
        String localPath = CacheDateUtils.getVoiceDir() + "/" + FileNameUtil.toFileName(objectKey) + ".aac";
        File file = new File(localPath);
        // A missing or zero-length file triggers a fresh async get for localPath. Otherwise the
        // cached copy is reported at once through resultListener.onError with the key and path,
        // and no request is made.
        if (!file.exists() || file.length() <= 0) {
            MainApplication.getInstance().oss.asyncGetObject(getObjectRequest, new DownloadCompletedCallback(this, localPath, resultListener, objectKey));
        } else if (resultListener != null) {
            resultListener.onError(objectKey, localPath);
        }
    }

    /**
     * There is no cache check here; the caller's localPath is passed straight to the completion
     * callback.
     */
    public void downloadObject(String objectKey, String localPath, ResultListener resultListener) {
        GetObjectRequest getObjectRequest = new GetObjectRequest(this.bucket, objectKey);
        MainApplication.getInstance().oss.asyncGetObject(getObjectRequest, new DownloadCompletedCallback2(this, localPath, resultListener, objectKey));
    }

    public boolean isSupported(String path) {
        return false;
    }

    /**
     * Blocks the calling thread. Returns true when the image is already cached or has been
     * written, and false on a non-200 response or any exception.
     */
    public boolean downloadImage(String objectKey) {
        String localPath = null;
        try {
            localPath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.toFileName(objectKey);
            if (new File(localPath).exists()) {
                return true;
            }
            URL url;
            if (objectKey.startsWith("http")) {
                url = new URL(objectKey);
            } else {
                // A bare key is turned into a signed URL that stays valid for 3600 seconds, which
                // is one hour.
                url = new URL(MainApplication.getInstance().oss.presignConstrainedObjectURL(this.bucket, objectKey, 3600L));
                // For keys carrying these suffixes, the host in the signed URL is replaced while
                // the path and query are kept.
                if (objectKey.contains("@200w_1l_2o") || objectKey.contains("@2048w_1l_2o")) {
                    DebugLogCat.LogDbg(this.tag, "imageUrl=" + url.getPath());
                    String replaced = url.toString().replace(url.getHost(), "private1.images.example");
                    url = new URL(replaced);
                }
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int contentLength = connection.getContentLength();
            if (connection.getResponseCode() != 200) {
                return false;
            }
            InputStream inputStream = connection.getInputStream();
            OutputStream outputStream = new FileOutputStream(localPath);
            // Math.max keeps the array size non-negative when the length is unknown (-1), which
            // avoids a NegativeArraySizeException.
            byte[] buffer = new byte[Math.max(contentLength, 0)];
            BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
            // With an unknown length, the body is streamed in 8192-byte chunks until end of
            // stream. The sized loop below then does nothing, because offset 0 is not below a
            // negative length.
            if (contentLength < 0) {
                byte[] chunk = new byte[8192];
                int count;
                while ((count = bufferedStream.read(chunk)) != -1) {
                    outputStream.write(chunk, 0, count);
                }
            }
            int offset = 0;
            int read = 0;
            // Each read lands in the buffer at offset, and only that slice is written. For
            // example, with a length of 20000, reads of 8192, 8192 and 3616 write the ranges
            // 0–8192, 8192–16384 and 16384–20000.
            while (read != -1 && offset < contentLength) {
                read = bufferedStream.read(buffer, offset, contentLength - offset);
                if (outputStream != null) {
                    try {
                        outputStream.write(buffer, offset, read);
                    } catch (IOException e) {
                    }
                }
                offset += read;
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            DebugLogCat.LogDbg("TAG", "文件下载完成");
            return true;
        } catch (Exception e) {
            // Remove the partially written file
            if (localPath != null) {
                new File(localPath).delete();
            }
            return false;
        }
    }
}
