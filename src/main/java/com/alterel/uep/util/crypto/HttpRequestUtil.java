/*
 * Sends form-encoded POST requests through one lazily built, shared Apache HttpClient and turns
 * the UTF-8 body into a ServerResponse through a caller-supplied ResponseParser. The three public
 * variants differ in caching. postAndParse never touches LocalDataStore, postWithCache answers
 * from a stored body keyed by the request string when one exists, and postAndCache always fetches
 * and overwrites it. All of them go through postForString and executePost, which may swap the host
 * for an httpDns address and keep the original host in a thread-local that the shared hostname
 * verifier reads. Exceptions are logged and surface as a null result.
 */
package com.alterel.uep.util.crypto;

import com.alterel.uep.bean.LinkEntry;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.SSLException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.AbstractVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRequestUtil 
{
	/**
	 * Log tag used here and by DubboConfig.
	 */
	public static String tag = "WebRequestUtil";
	
	private static CloseableHttpClient client = null;
	
	private static HttpClient sharedClient = null;
	private static RequestConfig requestConfig = null;

	// host name of the current request when it is sent to an address resolved by httpDns
	private static final ThreadLocal<String> requestHost = new ThreadLocal<String>();

  /**
   * Runs once on class load. If the classpath resource exists, its debug.dubbo.version entry seeds
   * DubboConfig. A missing resource is silent and a read error is only printed.
   */
  static
  {
    InputStream inputStream = HttpRequestUtil.class.getResourceAsStream("/_dev_debug_config.properties");
    if (inputStream != null) {
      Properties properties = new Properties();
      try {
        properties.load(inputStream);
        DubboConfig.loadFromProperties(properties);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sets the DUBBO-VERSION header only when a non-empty version has been configured.
   */
  private static void addVersionHeader(HttpRequestBase httpMethod) {
    String dubboVersion = DubboConfig.getInstance().getDubboVersion();
    if ((dubboVersion != null) && (dubboVersion.length() != 0))
      httpMethod.setHeader("DUBBO-VERSION", dubboVersion);
  }

  /**
   * Parses the fresh body and clears the stored device info for either of the two return codes
   * checked. A null body returns null. A parser exception, or a null parse result reaching
   * getReturnCode, is caught and logged and also yields null.
   */
  public static ServerResponse postAndParse(String url, String request, String type, boolean gzip, ResponseParser parser)
  {
    String body = null;
    ServerResponse result = null;

    try
    {
      body = HttpRequestUtil.postForString(url, request, type, gzip);
      if(body != null)
      {
        result = parser.parse(body);
        if(result.getReturnCode() == -360 || result.getReturnCode() == 10060)
        {
          SharedDataStore.getInstance().clearDeviceInfo();
        }
      }

    }
    catch(Exception ex)
    {
      DebugLogCat.LogDbg("ERROR", type + ",1 " + url + "?" + request);
    }
    return result;
  }

  /**
   * The request string itself is the cache key. On a hit, the stored entry's url field is parsed
   * as the body and no network call is made. On a miss, the fetched body is stored before parsing,
   * so it stays cached even if parsing later throws.
   */
  public static ServerResponse postWithCache(String url, String request, String type, boolean gzip, ResponseParser parser)
  {
    String body = null;
    ServerResponse result = null;

    try
    {
      LinkEntry linkEntry = LocalDataStore.getInstance().loadNetworkData(request);
      if(linkEntry != null)
      {
        body = linkEntry.url;
        DebugLogCat.LogDbg(HttpRequestUtil.tag, "" + LocalDataStore.getInstance().countNetworkData());
        if(body != null)
        {
          DebugLogCat.LogDbg("cache",body);
          result = parser.parse(body);
        }
      }
      else
      {
        body = HttpRequestUtil.postForString(url, request, type, gzip);
        if(body != null)
        {
          DebugLogCat.LogDbg("cache", "update");
          LocalDataStore.getInstance().saveNetworkData(request, body);
          // With a null parser the fetched body is still cached and null is returned.
          if(parser != null)
          {
            result = parser.parse(body);
          }
        }
      }

    }
    catch(Exception ex)
    {
      DebugLogCat.LogDbg("ERROR", type + ",1 " + url + "?" + request);
    }
    return result;
  }

  /**
   * Always posts and then overwrites the cached body for this request string; unlike postWithCache
   * it never reads the cache.
   */
  public static ServerResponse postAndCache(String url, String request, String type, boolean gzip, ResponseParser parser)
  {
    String body = null;
    ServerResponse result = null;

    try
    {
      body = HttpRequestUtil.postForString(url, request, type, gzip);
      if(body != null)
      {
        DebugLogCat.LogDbg("cache", "update");
        LocalDataStore.getInstance().saveNetworkData(request, body);
        if(parser != null)
        {
          result = parser.parse(body);
        }
      }
    }
    catch(Exception ex)
    {
      DebugLogCat.LogDbg("ERROR", type + ",1 " + url + "?" + request);
    }
    return result;
  }


    /**
     * Reads the whole entity as UTF-8 whatever the status code. Any exception, including checked
     * ones rethrown from executePost or the failure caused by a null client, yields null.
     */
    public static String postForString(String url, String request, String type, boolean gzip)
    {
        String responseString = null;
        try {
            HttpResponse response = executePost(url, request, type, gzip);
            responseString = EntityUtils.toString(

                    response.getEntity(), "utf-8");
            DebugLogCat.LogDbg("response", responseString);

        } catch (Exception e)
        {
            DebugLogCat.LogDbg("ERROR", url+ " "+request);
            responseString = null;
        }
        return responseString;
    }

	private static HttpResponse executePost(String url, String request, String reqType, boolean needGZIP)
	{
      // This client is null if construction failed, and the exception that results is handled like
      // any other.
      HttpClient httpclient = getHttpClient();

      URL urlX = null;
      HttpResponse response = null;
      try
      {
        urlX = new URL(url);
        String originalHost = urlX.getHost();
        String directHost = null;
        HttpPost httppost = null;
        StringEntity strEntity = null;

        // When httpDns is present, the URL's host is resolved to a direct address; a null or empty
        // answer keeps the original URL.
        if(MainApplication.httpDns != null)
        {
          directHost = MainApplication.httpDns.getIpByHost(urlX.getHost());
        }

        if(!CommonUtils.isEmpty(directHost))
        {
          url = url.replaceFirst(urlX.getHost(), directHost);
        }
        httppost = new HttpPost(url);

        strEntity = new StringEntity(request,"utf-8");
        strEntity.setContentType("application/x-www-form-urlencoded;charset=UTF-8");

        httppost.setEntity(strEntity);

        // The Host header keeps name-based routing working on the direct address. The thread-local
        // lets the hostname verifier check the certificate against the original name rather than
        // the address.
        if(!CommonUtils.isEmpty(directHost))
        {
          httppost.setHeader("Host", originalHost);
          requestHost.set(originalHost);
        }

        addVersionHeader(httppost);

        // A non-200 response is only logged and is still returned to the caller.
        response = httpclient.execute(httppost);

        if(response.getStatusLine().getStatusCode() != 200)
        {
          DebugLogCat.LogDbg("getHttpResponse", "statusCode != SC_OK");
        }
      }
      catch(Throwable ex)
      {
        // Rethrows the original throwable unchanged, checked ones included, so postForString's
        // catch sees the real cause.
        throw rethrowUnchecked(ex);
      }
      finally
      {
        // Clearing in finally stops a later request on the same thread, possibly sent without
        // httpDns, from being verified against a stale host name.
        requestHost.remove();
      }

      return response;
	}

    /**
     * Synchronized so that concurrent first calls build only one client. If construction throws,
     * the error is printed, sharedClient stays null and the next call tries again.
     */
    private synchronized static HttpClient getHttpClient()
    {
        try
        {
            if (sharedClient == null)
            {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null parameters creates an empty keystore, and
                // DefaultTrustSslSocketFactory verifies through the platform trust store instead.
                trustStore.load(null, null);
                SSLSocketFactory ssf = new DefaultTrustSslSocketFactory(trustStore);
                // The verifier runs on the thread connecting inside execute. It checks against
                // that thread's requestHost when a direct address was used and against the
                // connection's host otherwise; false selects AbstractVerifier's non-strict
                // subdomain rule.
                ssf.setHostnameVerifier(new AbstractVerifier() {
                    public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException
                    {
                        String originalHost = requestHost.get();
                        verify(originalHost != null ? originalHost : host, cns, subjectAlts, false);
                    }
                });
                HttpParams params = new BasicHttpParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                HttpProtocolParams.setContentCharset(params, "UTF-8");
                HttpProtocolParams.setUseExpectContinue(params, true);
                // Waits 10 s to connect and 30 s between socket reads; ConnManagerParams below
                // allows 30 s to obtain a pooled connection.
                HttpConnectionParams.setConnectionTimeout(params, 10000);
                HttpConnectionParams.setSoTimeout(params, 30000);
                // The user agent is fixed when the client is built, so later changes to the stored
                // version or phone type are not reflected.
                HttpProtocolParams.setUserAgent(params, String.format("UECare Android sv:%s,v:%s,m:%s",
                                                      "" + SharedDataStore.getInstance().readInt("szSDKVersion"),
                                                      SharedDataStore.getInstance().readString("szVersion"),
                                                      SharedDataStore.getInstance().readString("szPhoneType")));
                ConnManagerParams.setTimeout(params, 30000L);

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schemeRegistry.register(new Scheme("https", ssf, 443));

                // A thread-safe connection manager lets the single shared client serve concurrent
                // requests.
                ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
                sharedClient = new DefaultHttpClient(ccm, params);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return sharedClient;
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The unchecked cast to T is erased at runtime and callers infer T as RuntimeException, so
        // a checked throwable escapes without a throws clause. The return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
