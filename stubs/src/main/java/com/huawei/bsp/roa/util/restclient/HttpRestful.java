/*
 * Stand-in for the service container's REST client; not part of the product.
 * Sends real HTTP (java.net.HttpURLConnection). A relative url is joined to the base address of the
 * setting bsp.rest.base (see RestfulFactory); query parameters are URL-encoded, headers and raw body passed on.
 */
package com.huawei.bsp.roa.util.restclient;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class HttpRestful implements Restful {
    private static final int TIMEOUT_MS = 30000;

    static String baseAddress() {
        String base = System.getProperty("bsp.rest.base", System.getenv("BSP_REST_BASE"));
        if (base == null || base.isEmpty()) {
            base = "http://127.0.0.1:" + System.getProperty("bsp.http.port", "18080");
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    @Override
    public RestfulResponse get(String url, RestfulParametes parametes) throws ServiceException {
        return send("GET", url, parametes, null);
    }

    @Override
    public RestfulResponse post(String url, RestfulParametes parametes) throws ServiceException {
        return send("POST", url, parametes, null);
    }

    @Override
    public RestfulResponse post(String url, RestfulParametes parametes, RestfulOptions options)
        throws ServiceException {
        return send("POST", url, parametes, options);
    }

    @Override
    public RestfulResponse put(String url, RestfulParametes parametes) throws ServiceException {
        return send("PUT", url, parametes, null);
    }

    private RestfulResponse send(String method, String url, RestfulParametes parametes, RestfulOptions options)
        throws ServiceException {
        String target = buildUrl(url, parametes);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (parametes != null) {
                for (Map.Entry<String, String> header : parametes.getHeaderMap().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            String body = parametes == null ? null : parametes.getRawData();
            if (body != null && !"GET".equals(method)) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            RestfulResponse response = new RestfulResponse();
            response.setStatus(conn.getResponseCode());
            InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String content = in == null ? "" : read(in);
            int cap = options == null ? 0 : options.getBodySize();
            response.setResponseContent(cap > 0 && content.length() > cap ? content.substring(0, cap) : content);
            conn.disconnect();
            return response;
        } catch (IOException e) {
            throw new ServiceException(method + " " + target + " failed: " + e.getMessage(), e);
        }
    }

    private static String buildUrl(String url, RestfulParametes parametes) throws ServiceException {
        StringBuilder sb = new StringBuilder(url.startsWith("http://") || url.startsWith("https://")
            ? url : baseAddress() + (url.startsWith("/") ? url : "/" + url));
        if (parametes != null && !parametes.getParamMap().isEmpty()) {
            char sep = sb.indexOf("?") >= 0 ? '&' : '?';
            try {
                for (Map.Entry<String, String> p : parametes.getParamMap().entrySet()) {
                    sb.append(sep).append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
                    sep = '&';
                }
            } catch (IOException e) {
                throw new ServiceException("bad parameter: " + e.getMessage(), e);
            }
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
