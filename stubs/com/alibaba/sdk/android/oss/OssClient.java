// Stand-in for the outside object-storage SDK's client (no registry serves it), written from this app's callers.
// Objects are kept on this machine as files storageRoot/bucket/key; presigned URLs point at a small HTTP server on
// 127.0.0.1 that serves those files until the URL expires.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.UUID;

public class OssClient {
    private final File storageRoot;
    private ServerSocket server;

    public OssClient(File storageRoot) {
        this.storageRoot = storageRoot;
    }

    private File objectFile(String bucketName, String objectKey) {
        return new File(new File(storageRoot, bucketName), objectKey);
    }

    /**
     * In the SDK, asyncPutObject returns an OSSAsyncTask that the caller can cancel or wait on,
     * and it uploads to the service. This stub returns nothing and does the work on a plain new
     * thread.
     */
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback callback) {
        new Thread(() -> {
            String requestId = UUID.randomUUID().toString();
            File source = new File(request.getUploadFilePath());
            byte[] data = new byte[(int) source.length()];
            try (InputStream in = new FileInputStream(source)) {
                for (int sent = 0; sent < data.length; ) {
                    int read = in.read(data, sent, Math.min(8192, data.length - sent));
                    if (read < 0) {
                        throw new EOFException(source + " ended early");
                    }
                    sent += read;
                    if (request.getProgressCallback() != null) {
                        request.getProgressCallback().onProgress(request, sent, data.length);
                    }
                }
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e), null);
                return;
            }
            byte[] md5 = BinaryUtil.calculateMd5(data);
            String expectedMd5 = request.getMetadata() == null ? null : request.getMetadata().getContentMD5();
            if (expectedMd5 != null && !expectedMd5.equals(Base64.getEncoder().encodeToString(md5))) {
                callback.onFailure(request, null, new ServiceException("InvalidDigest",
                        "Content-MD5 does not match the uploaded bytes", requestId, storageRoot.getPath()));
                return;
            }
            File target = objectFile(request.getBucketName(), request.getObjectKey());
            try {
                target.getParentFile().mkdirs();
                Files.write(target.toPath(), data);
            } catch (IOException e) {
                callback.onFailure(request, null, new ServiceException("InternalError", e.toString(), requestId,
                        storageRoot.getPath()));
                return;
            }
            callback.onSuccess(request, new PutObjectResult(requestId, String.format("%032X", new BigInteger(1, md5))));
        }).start();
    }

    /**
     * The SDK returns an OSSAsyncTask here too and reads from the service. This stub returns
     * nothing, and a missing file becomes a NoSuchKey failure.
     */
    public void asyncGetObject(final GetObjectRequest request, final OSSCompletedCallback callback) {
        new Thread(() -> {
            String requestId = UUID.randomUUID().toString();
            InputStream content;
            try {
                content = new FileInputStream(objectFile(request.getBucketName(), request.getObjectKey()));
            } catch (IOException e) {
                callback.onFailure(request, null, new ServiceException("NoSuchKey", e.toString(), requestId,
                        storageRoot.getPath()));
                return;
            }
            callback.onSuccess(request, new GetObjectResult(requestId, content));
        }).start();
    }

    /**
     * The SDK signs the URL with its credentials (OSSAccessKeyId and Signature query parameters)
     * for the bucket's endpoint. This URL carries only Expires, and nothing else is checked when
     * it is served.
     */
    public String presignConstrainedObjectURL(String bucketName, String objectKey, long expiredTimeInSeconds)
            throws ClientException {
        synchronized (this) {
            if (server == null) {
                try {
                    server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                } catch (IOException e) {
                    throw new ClientException(e);
                }
                Thread thread = new Thread(this::serve);
                thread.setDaemon(true);
                thread.start();
            }
        }
        long expires = System.currentTimeMillis() / 1000 + expiredTimeInSeconds;
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + encode(bucketName) + "/" + encode(objectKey)
                + "?Expires=" + expires;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/");
    }

    // Answers GET /bucket/key?Expires=seconds with the stored bytes. An image-processing suffix such as
    // "@200w_1l_2o" on a key that is not stored gets the stored original.
    private void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                        StandardCharsets.UTF_8));
                String target = in.readLine().split(" ")[1];
                String header;
                do {
                    header = in.readLine();
                } while (header != null && !header.isEmpty());
                int query = target.indexOf("?Expires=");
                String path = URLDecoder.decode(target.substring(1, query), StandardCharsets.UTF_8);
                String bucketName = path.substring(0, path.indexOf('/'));
                String objectKey = path.substring(path.indexOf('/') + 1);
                File file = objectFile(bucketName, objectKey);
                if (!file.isFile() && objectKey.contains("@")) {
                    file = objectFile(bucketName, objectKey.substring(0, objectKey.indexOf('@')));
                }
                String status = "200 OK";
                byte[] body = new byte[0];
                if (Long.parseLong(target.substring(query + 9)) < System.currentTimeMillis() / 1000) {
                    status = "403 Forbidden";
                } else if (!file.isFile()) {
                    status = "404 Not Found";
                } else {
                    body = Files.readAllBytes(file.toPath());
                }
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
