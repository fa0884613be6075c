/*
 * Builds and sends a single HTTP request through OkHttp using a fluent chain. A static verb
 * factory checks the URL and fixes the method; then param, header, body(), config(), dataType and
 * callback fill in instance state. A terminal call, execute or asyncExecute, turns that state into
 * an OkHttp Request and a fresh OkHttpClient. Body and Config are sub-builders that keep a
 * back-reference to the owning instance, and most of their setters return it so the chain can
 * continue. Synchronous results are wrapped in R, either as a failure carrying the status code or
 * as a success carrying the raw text or a parsed object.
 */
package com.github.jaltabex.common.util.okhttpclient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.github.jaltabex.common.core.model.R;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

/**
 * okhttp 请求构建客户端, 请求参数和请求头中的空值会被忽略
 */
public class OkHttpClients {

    /**
     * 请求连接超时时间
     */
    private static final int CONNECT_TIMEOUT_TIME = 3;
    /**
     * 请求写超时时间
     */
    private static final int WRITE_TIMEOUT_TIME = 3;
    /**
     * 请求读超时时间
     */
    private static final int READ_TIMEOUT_TIME = 10;

    /**
     * url
     */
    private String url;
    /**
     * 请求类型
     */
    private Method method;
    /**
     * 请求header
     */
    private final Map<String, String> headers = new HashMap<>(16);
    /**
     * 请求param
     */
    private final Map<String, String> params = new HashMap<>(16);
    /**
     * 数据类型
     */
    private TypeReference<?> dataType;
    /**
     * http客户端配置
     */
    private Config config;
    /**
     * http body 体的构造器
     */
    private Body body;
    /**
     * 回调函数,异步调用的时候有用
     */
    private Callback callBack;


    private OkHttpClients() {

    }

    /**
     * Only the url helper calls this, after it has rejected blank input, so url is never blank on
     * a built instance.
     */
    private OkHttpClients(String url) {
        this.url = url;
    }


    /**
     * Each verb factory has the same shape: it validates through url(), then sets the method that
     * buildRequest later passes to OkHttp by enum name, such as "GET".
     */
    public static OkHttpClients get(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.GET;
        return okHttpClients;
    }

    public static OkHttpClients post(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.POST;
        return okHttpClients;
    }

    public static OkHttpClients put(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.PUT;
        return okHttpClients;
    }


    public static OkHttpClients delete(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.DELETE;
        return okHttpClients;
    }

    public static OkHttpClients head(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.HEAD;
        return okHttpClients;
    }

    public static OkHttpClients patch(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.PATCH;
        return okHttpClients;
    }

    public static OkHttpClients options(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.OPTIONS;
        return okHttpClients;
    }

    public static OkHttpClients trace(String url) {
        OkHttpClients okHttpClients = url(url);
        okHttpClients.method = Method.TRACE;
        return okHttpClients;
    }


    /**
     * Only blank strings are rejected here. A non-blank but malformed URL such as "ftp:x" passes
     * this check and fails later, in buildHttpUrl, when the request is executed.
     */
    private static OkHttpClients url(String url) {
        if (StringUtils.isBlank(url)) {
            throw new IllegalArgumentException("url can't be blank");
        }
        return new OkHttpClients(url);
    }

    /**
     * 请求参数
     *
     * @param key   key
     * @param value value
     * @return self
     */
    public OkHttpClients param(String key, String value) {
        // A null or blank key or value is skipped silently rather than rejected. The key is
        // trimmed but the value is not, so " page " and "page" land on the same entry, and a later
        // put overwrites an earlier one.
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
            this.params.put(key.trim(), value);
        }
        return this;
    }


    /**
     * 批量请求参数
     *
     * @param params 请求参数map, map 的k,v皆不可为空，否则就忽略
     * @return self
     */
    public OkHttpClients param(Map<String, Object> params) {
        // A null entry is skipped. A null value becomes null in toStringValue and is then dropped
        // by the single-pair overload. An unsupported value type, such as a Short or a List, makes
        // toStringValue throw IllegalArgumentException.
        if (Objects.nonNull(params) && !params.isEmpty()) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (Objects.isNull(e)) {
                    continue;
                }

                // For example, the entry ("page", 2) is stored as the query pair page=2.
                this.param(e.getKey(), this.toStringValue(e.getValue()));
            }
        }

        return this;
    }

    /**
     * 请求头
     *
     * @param key   key
     * @param value value
     * @return self
     */
    public OkHttpClients header(String key, String value) {
        // Headers follow the same rule as params: blank keys or values are ignored, keys are
        // trimmed, and a duplicate key keeps only the last value.
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
            this.headers.put(key.trim(), value);
        }

        return this;
    }


    /**
     * 批量添加请求头
     *
     * @param headers 请求头map, map 的k,v皆不可为空，否则就忽略
     * @return self
     */
    public OkHttpClients header(Map<String, Object> headers) {
        // The conversion uses the same toStringValue rules as the batch param method, so
        // Boolean.TRUE becomes "true" and an unsupported type throws.
        if (Objects.nonNull(headers) && !headers.isEmpty()) {
            for (Map.Entry<String, Object> e : headers.entrySet()) {
                if (Objects.isNull(e)) {
                    continue;
                }

                this.header(e.getKey(), this.toStringValue(e.getValue()));
            }
        }

        return this;
    }


    /**
     * 设置返回参数类型，自动从Json转对象, 如果返回数据是字符串，不要设置
     *
     * @param dataType 响应实体类型
     * @return self
     */
    public OkHttpClients dataType(TypeReference<?> dataType) {
        // Null is allowed. execute treats null, String and CharSequence alike and returns the body
        // text unparsed.
        this.dataType = dataType;
        return this;
    }

    /**
     * 异步调用时使用的回调函数
     *
     * @param callback 回调函数
     * @return self
     */
    public OkHttpClients callback(Callback callback) {
        // The callback is used only by asyncExecute; the synchronous execute ignores it.
        Objects.requireNonNull(callback, "callback can't be null");
        this.callBack = callback;

        return this;
    }

    /**
     * http body 体的构造器
     *
     * @return Body
     */
    public Body body() {
        // Each call replaces any earlier Body, so settings from a previous body() chain are lost.
        // Call contentType before the terminal json/string/bytes/file method, because those return
        // the outer builder.
        this.body = new Body(this);
        return this.body;
    }

    /**
     * http 客户端配置
     *
     * @return Config
     */
    public Config config() {
        // Each call creates a fresh Config with default timeouts, discarding earlier settings.
        // buildClient also calls this when no config was set.
        this.config = new Config(this);
        return this.config;
    }


    /**
     * 异步调用请求，设置了回调函数时加入队列执行
     *
     * @return okhttp3.Call
     */
    public Call asyncExecute() {

        // The client and request are built at this point, so later changes to the builder do not
        // affect the returned Call.
        Call call = this.doExecute();

        // Without a callback the Call is returned unstarted, and the caller must execute or
        // enqueue it.
        if (Objects.nonNull(this.callBack)) {
            call.enqueue(this.callBack);
        }

        return call;
    }


    /**
     * 同步调用请求
     *
     * @return R
     */
    public R execute() {
        try {
            // A new OkHttpClient is built for every call, so connections are not pooled across
            // separate builder instances.
            Response response = this.doExecute().execute();
            // Any status outside 200 to 299 becomes R.fail with the status code and reason phrase,
            // and the body is never read. The response is closed here so its connection is
            // released.
            if (!response.isSuccessful()) {
                response.close();
                return R.fail(response.code(), response.message());
            }

            try {
                ResponseBody body = response.body();
                // Returns null, not an R, when the response has no body object.
                if (Objects.isNull(body)) {
                    return null;
                }

                // string() reads the whole body into memory and closes the response, which is why
                // the success path needs no explicit close.
                String json = body.string();
                // The check compares type names, so TypeReference<String> yields the raw text. For
                // example, a body of {"a":1} with no dataType comes back as that exact string
                // inside R.success.
                if (Objects.isNull(this.dataType)
                        || String.class.getName().equals(this.dataType.getType().getTypeName())
                        || CharSequence.class.getName().equals(this.dataType.getType().getTypeName())) {
                    return R.success(json);
                }
                // fastjson maps the text onto the generic type captured by the TypeReference, for
                // example a Map<String,Integer> from {"a":1}.
                return R.success(JSON.parseObject(json, this.dataType));

            } catch (IOException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                // Parse failures and any other runtime error in the block are wrapped with a JSON
                // conversion message. IOExceptions are caught one clause earlier and wrapped
                // without it.
                throw new RuntimeException("Json转换异常, 错误:\n", e);
            }

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    private Call doExecute() {

        Request request = this.buildRequest();
        OkHttpClient okHttpClient = this.buildClient();

        return okHttpClient.newCall(request);
    }


    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();

        // Query params are merged into the URL before headers and body are attached.
        builder.url(this.buildHttpUrl());

        // addHeader appends rather than replaces, but the backing map already holds at most one
        // value per key.
        this.headers.forEach(builder::addHeader);


        // GET is never given a body, because OkHttp rejects a GET with a request body.
        RequestBody requestBody = this.method == Method.GET ? null : this.buildRequestBody();
        // OkHttp requires a body for POST, PUT and PATCH. When none was set, or the body type is
        // unsupported, an empty zero-byte body is sent instead.
        if (Objects.isNull(requestBody) && EnumSet.of(Method.POST, Method.PUT, Method.PATCH).contains(this.method)) {
            requestBody = RequestBody.create(null, new byte[0]);
        }
        // DELETE, OPTIONS and TRACE pass null when no body is set. Otherwise they carry whatever
        // body buildRequestBody produced.
        builder.method(this.method.name(), requestBody);

        return builder.build();
    }

    private OkHttpClient buildClient() {
        // Ensures the defaults (3 s connect, 3 s write, 10 s read) apply when config() was never
        // called.
        if (Objects.isNull(this.config)) {
            this.config();
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // All three values are in seconds. A value of 0, which the setters allow, means no timeout
        // in OkHttp.
        clientBuilder.connectTimeout(this.config.connectTimeout, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(this.config.writeTimeout, TimeUnit.SECONDS);
        clientBuilder.readTimeout(this.config.readTimeout, TimeUnit.SECONDS);

        clientBuilder.retryOnConnectionFailure(true);

        // When disableSSL was called, the client uses a trust manager that performs no certificate
        // checks and a hostname verifier that accepts every host.
        if (this.config.disableSSL) {
            clientBuilder.sslSocketFactory(
                    SSLUtil.sslSocketFactory(), SSLUtil.x509TrustManager());
            clientBuilder.hostnameVerifier((s, sslSession) -> true);
        }

        return clientBuilder.build();
    }

    private HttpUrl buildHttpUrl() {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL,
        // which is turned into IllegalArgumentException here.
        HttpUrl httpUrl = HttpUrl.parse(this.url);

        if (Objects.isNull(httpUrl)) {
            throw new IllegalArgumentException(String.format("url:[%s] is illegal", this.url));
        }

        HttpUrl.Builder builder = httpUrl.newBuilder();

        this.params.forEach(builder::addQueryParameter);

        return builder.build();
    }


    private RequestBody buildRequestBody() {
        // Returns null when body() was never called, when a body method received null (type NULL),
        // or when no content was stored.
        if (Objects.isNull(this.body) || Objects.equals(this.body.bodyType, Body.BodyType.NULL) || Objects.isNull(this.body.body)) {
            return null;
        }

        // The dispatch uses the runtime class of the stored content, not bodyType. mediaType may
        // be null, for example after string() without contentType, in which case OkHttp sends no
        // content type.
        if (this.body.body instanceof String) {
            return RequestBody.create(this.body.mediaType, (String) this.body.body);
        } else if (this.body.body instanceof File) {
            return RequestBody.create(this.body.mediaType, (File) this.body.body);
        } else if (this.body.body instanceof byte[]) {
            return RequestBody.create(this.body.mediaType, (byte[]) this.body.body);
        } else {
            // Anything other than a String, File or byte[] yields null, which buildRequest
            // replaces with an empty body for POST, PUT and PATCH.
            return null;
        }
    }


    /**
     * Accepts only null, CharSequence, Boolean, Byte, Integer, Long, Float and Double. Short,
     * Character and other objects reach the throw.
     */
    private String toStringValue(Object value) {

        if (Objects.isNull(value)) {
            return null;
        } else if (value instanceof String) {
            return (String) value;
        } else if (value instanceof CharSequence) {
            return value.toString();
        } else if (value instanceof Boolean) {
            return value.toString();
        } else if (value instanceof Byte) {
            return value.toString();
        } else if (value instanceof Integer) {
            return value.toString();
        } else if (value instanceof Long) {
            return value.toString();
        } else if (value instanceof Float) {
            return value.toString();
        } else if (value instanceof Double) {
            return value.toString();
        } else {
            // The message is concatenated with no space, so a value of 5s prints as "5sis not
            // supported param type".
            throw new IllegalArgumentException(value + "is not supported param type");
        }
    }

    /**
     * Constant names double as the HTTP method strings passed to Request.Builder.method.
     */
    private enum Method {

        /**
         * get请求
         */
        GET,
        /**
         * post请求
         */
        POST,
        /**
         * put请求
         */
        PUT,
        /**
         * delete请求
         */
        DELETE,
        /**
         * head请求
         */
        HEAD,
        /**
         * patch请求
         */
        PATCH,
        /**
         * trace请求
         */
        TRACE,
        /**
         * options请求
         */
        OPTIONS,
        ;

    }

    /**
     * Parsed once when the class loads. json() assigns it to the body's mediaType.
     */
    public interface MediaTypeConst {
        /**
         * application/json
         */
        MediaType APPLICATION_JSON = MediaType.parse("application/json");
    }


    /**
     * Holds per-request client settings that buildClient reads when the call is made.
     */
    public static class Config {

        /**
         * Back-reference returned by disableSSL so the chain can continue on the request builder.
         */
        private final OkHttpClients okHttpClients;
        /**
         * 客户端配置项
         * 连接超时时间
         */
        private int connectTimeout = CONNECT_TIMEOUT_TIME;
        /**
         * 写超时时间
         */
        private int writeTimeout = WRITE_TIMEOUT_TIME;
        /**
         * 读请求超时时间
         */
        private int readTimeout = READ_TIMEOUT_TIME;
        /**
         * 跳过 SSL 证书和主机名校验
         */
        private boolean disableSSL = false;


        private Config(OkHttpClients okHttpClients) {
            Objects.requireNonNull(okHttpClients, "okHttpClients can't be null");
            this.okHttpClients = okHttpClients;
        }


        /**
         * 设置 连接超时时间
         *
         * @param connectTimeout 单位/秒
         * @return okhttpclint.config
         */
        public Config connectTimeout(int connectTimeout) {
            // Negative values are rejected. Zero is accepted and, in OkHttp, disables that
            // timeout.
            if (connectTimeout < 0) {
                throw new IllegalArgumentException("connectTimeout must >= 0");
            }
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * 设置 写超时时间
         *
         * @param writeTimeout 单位/秒
         * @return okhttpclint.config
         */
        public Config writeTimeout(int writeTimeout) {
            if (writeTimeout < 0) {
                throw new IllegalArgumentException("writeTimeout must >= 0");
            }
            this.writeTimeout = writeTimeout;
            return this;
        }

        /**
         * 设置 读超时时间
         *
         * @param readTimeout 单位/秒
         * @return okhttpclint.config
         */
        public Config readTimeout(int readTimeout) {
            if (readTimeout < 0) {
                throw new IllegalArgumentException("readTimeout must >= 0");
            }
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * 跳过 SSL 证书和主机名校验
         *
         * @return okhttpclint
         */
        public OkHttpClients disableSSL() {
            // Unlike the timeout setters, this returns the outer builder, so it has to be the last
            // call in a config() chain.
            this.disableSSL = true;
            return this.okHttpClients;
        }
    }

    /**
     * Holds a single body slot. The last terminal method called (json, string, bytes or file)
     * decides what buildRequestBody sends.
     */
    public static class Body {

        public enum BodyType {
            /**
             * null
             */
            NULL,
            /**
             * string
             */
            STRING,
            /**
             * byte
             */
            BYTES,
            /**
             * file
             */
            FILE;
        }

        /**
         * Returned by every terminal method so the caller goes back to the request chain.
         */
        private final OkHttpClients okHttpClients;

        /**
         * body体的内容类型
         */
        private MediaType mediaType;

        /**
         * body体的类型
         */
        private BodyType bodyType;
        /**
         * body体的内容
         */
        private Object body;


        private Body(OkHttpClients okHttpClients) {
            Objects.requireNonNull(okHttpClients, "okHttpClients can't be null");

            this.okHttpClients = okHttpClients;
        }

        /**
         * 设置 body 体的请求类型 MIME 如下：
         * <blockquote>
         *
         * <pre>
         * "application/octet-stream",
         * "application/pdf",
         * "application/msword",
         * "application/vnd.ms-excel",
         * "application/vnd.ms-powerpoint",
         * "application/xhtml+xml",
         * "application/xml",
         * "application/vnd.mozilla.xul+xml",
         * "application/zip",
         * "application/rar",
         * "application/x-www-form-urlencoded",
         * "application/json",
         * "application/ecmascript",
         * "application/javascript",
         * "application/atom+xml",
         * "application/opensearchdescription+xml",
         * "application/rdf+xml",
         * "application/rss+xml",
         * "application/soap+xml",
         * "application/xop+xml",
         * "application/xslt+xml",
         * "application/xml-dtd",
         * "application/x-gzip",
         * "application/x-bzip",
         * "application/x-bzip2",
         * "application/x-7z-compressed",
         * "application/x-ruby",
         * "application/java-archive",
         * "application/x-msdownload",
         * "application/java-vm",
         * "application/vnd.oasis.opendocument.text",
         * "application/vnd.oasis.opendocument.spreadsheet",
         * "application/vnd.oasis.opendocument.presentation",
         * "application/vnd.oasis.opendocument.graphics",
         * "application/vnd.visio",
         * "application/x-dvi",
         * "application/x-latex",
         * "application/x-font-ttf",
         * "application/x-font-otf",
         * "font/woff",
         * "application/font-woff2"
         * </pre>
         *
         * </blockquote><br>
         *
         * @param contentType MIME
         * @return self
         */
        public Body contentType(MediaType contentType) {
            // This value stays in effect for string, bytes and file. json() overwrites it with
            // application/json.
            this.mediaType = contentType;
            return this;
        }


        /**
         * 设置请求body体为json, 字符串报文必须为合法json
         *
         * @param json json 字符串或对象, 为null时不设置body
         * @return okHttpClients
         */
        public OkHttpClients json(Object json) {

            // Null marks the body type as NULL, but any content already stored is kept.
            // buildRequestBody still returns null because of the type check.
            if (Objects.isNull(json)) {
                this.bodyType = BodyType.NULL;
                return this.okHttpClients;
            }

            this.bodyType = BodyType.STRING;
            // This overrides any earlier contentType call, so JSON bodies are always sent as
            // application/json.
            this.mediaType = MediaTypeConst.APPLICATION_JSON;

            // Text input must already be valid JSON and is stored as given. For example, "{a:1"
            // throws IllegalArgumentException, while "{\"a\":1}" is kept verbatim.
            if (json instanceof CharSequence) {

                boolean isValid = JSON.isValid(json.toString());
                if (!isValid) {
                    throw new IllegalArgumentException("body format is error:" + json.toString());
                }
                this.body = json.toString();

            } else if (json instanceof JSONObject) {

                this.body = ((JSONObject) json).toJSONString();

            } else if (json instanceof JSONArray) {

                this.body = ((JSONArray) json).toJSONString();

            } else {
                // Any other object, such as a Map or a bean, is serialized by fastjson. A Map of a
                // to 1 becomes {"a":1}.
                this.body = JSON.toJSONString(json);
            }

            return this.okHttpClients;
        }


        /**
         * 设置请求body体为text/string
         *
         * @param content 文本, 为null时不设置body
         * @return okHttpClients
         */
        public OkHttpClients string(String content) {
            if (Objects.isNull(content)) {
                this.bodyType = BodyType.NULL;
                return this.okHttpClients;
            }

            // No media type is set here, so the content type comes only from an earlier
            // contentType call.
            this.bodyType = BodyType.STRING;
            this.body = content;
            return this.okHttpClients;
        }


        /**
         * 设置请求body体为bytes/byte[]
         *
         * @param bytes 二进制流
         * @return okHttpClients
         */
        public OkHttpClients bytes(byte[] bytes) {

            if (Objects.isNull(bytes)) {
                this.bodyType = BodyType.NULL;
                return this.okHttpClients;
            }

            // The array is stored by reference, so changes made to it before execution are sent.
            this.bodyType = BodyType.BYTES;
            this.body = bytes;
            return this.okHttpClients;
        }


        /**
         * 设置请求body体为file/File
         *
         * @param file File 实例
         * @return okHttpClients
         */
        public OkHttpClients file(File file) {
            if (Objects.isNull(file)) {
                this.bodyType = BodyType.NULL;
                return this.okHttpClients;
            }

            // OkHttp reads the file when the body is written, so the file must exist and be
            // readable at send time.
            this.bodyType = BodyType.FILE;
            this.body = file;
            return this.okHttpClients;
        }
    }


    /**
     * Supplies the socket factory and trust manager used when disableSSL is set. Both are built
     * anew for each client.
     */
    private static class SSLUtil {

        private static SSLSocketFactory sslSocketFactory() {
            try {

                TrustManager[] trustAllCerts = new TrustManager[]{x509TrustManager()};

                // Initialised with no key managers, so no client certificate is presented, and
                // with a trust manager that performs no checks.
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustAllCerts, new SecureRandom());

                return sslContext.getSocketFactory();

            } catch (Exception e) {
                throw new RuntimeException("SSLContext构造失败," + e.getMessage(), e);
            }
        }

        private static X509TrustManager x509TrustManager() {
            // Both check methods return without throwing, so every certificate chain is accepted.
            // The issuer list is empty.
            return new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        }
    }

}
