/*
 * Part of the service container stand-in; not part of the product.
 * Serves the @Path beans of the context over HTTP: route = ROA root + class @Path + method @Path, {name}
 * segments feed @PathParam; @QueryParam from the query string (an array or list takes repeated or
 * comma-separated values, which are joined by commas); the first argument of type HttpContext gets the request's context; one other
 * argument gets the JSON body (Jackson). The result is written as JSON, a String as it is, void as an empty
 * body; the status is the one set on the HttpContext, else 200. The arguments are checked against the Bean Validation
 * constraints of the method's parameters (Hibernate Validator). A failure answers 500 (400 for a bad request or a
 * violated constraint) with a RoaExceptionInfo body. POST /mq/{topic}[?key=k] publishes the body to the in-memory MQ.
 */
package com.huawei.bsp.container;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.annotation.DELETE;
import com.huawei.bsp.roa.annotation.GET;
import com.huawei.bsp.roa.annotation.POST;
import com.huawei.bsp.roa.annotation.PUT;
import com.huawei.bsp.roa.annotation.Path;
import com.huawei.bsp.roa.annotation.PathParam;
import com.huawei.bsp.roa.annotation.Produces;
import com.huawei.bsp.roa.annotation.QueryParam;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.roa.exceptionFrame.RoaExceptionInfo;
import com.huawei.cloudsop.mq.api.factory.MemoryBroker;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validation;
import javax.validation.executable.ExecutableValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ClassUtils;

public class RoaDispatcher implements HttpHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(RoaDispatcher.class);

    private static final Pattern TEMPLATE = Pattern.compile("\\{(\\w+)}");

    private static final String MQ_PREFIX = "/mq/";

    private final ApplicationContext context;

    private final List<Route> routes = new ArrayList<>();

    private final ObjectMapper mapper =
        new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final ExecutableValidator validator =
        Validation.buildDefaultValidatorFactory().getValidator().forExecutables();

    public RoaDispatcher(ApplicationContext context, String root) {
        this.context = context;
        for (String beanName : context.getBeanNamesForAnnotation(Path.class)) {
            Class<?> type = ClassUtils.getUserClass(context.getType(beanName));
            Path classPath = AnnotationUtils.findAnnotation(type, Path.class);
            for (Method method : type.getMethods()) {
                String verb = verbOf(method);
                if (verb != null) {
                    Path methodPath = AnnotationUtils.findAnnotation(method, Path.class);
                    String path = root + '/' + classPath.value() + '/' + (methodPath == null ? "" : methodPath.value());
                    routes.add(new Route(verb, path, beanName, method));
                }
            }
        }
        routes.forEach(r -> LOGGER.info("route {} {}", r.verb, r.template));
    }

    /** Whether the path is the MQ publish route or a route of an application resource. */
    public boolean serves(String path) {
        return path.startsWith(MQ_PREFIX) || routes.stream().anyMatch(r -> r.pattern.matcher(path).matches());
    }

    private static String verbOf(Method method) {
        if (AnnotationUtils.findAnnotation(method, GET.class) != null) {
            return "GET";
        }
        if (AnnotationUtils.findAnnotation(method, POST.class) != null) {
            return "POST";
        }
        if (AnnotationUtils.findAnnotation(method, PUT.class) != null) {
            return "PUT";
        }
        return AnnotationUtils.findAnnotation(method, DELETE.class) != null ? "DELETE" : null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.startsWith(MQ_PREFIX) && "POST".equals(exchange.getRequestMethod())) {
                List<String> key = query.get("key");
                long offset = MemoryBroker.publish(path.substring(MQ_PREFIX.length()),
                    key == null ? null : key.get(0), body);
                send(exchange, 200, "application/json", "{\"offset\":" + offset + "}");
                return;
            }
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.verb.equals(exchange.getRequestMethod())) {
                        invoke(exchange, route, m, query, body);
                        return;
                    }
                }
            }
            sendError(exchange, pathKnown ? 405 : 404, "no route " + exchange.getRequestMethod() + " " + path, null);
        } catch (RuntimeException e) {
            LOGGER.error("request failed", e);
            sendError(exchange, 500, e.getClass().getName(), e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void invoke(HttpExchange exchange, Route route, Matcher matcher, Map<String, List<String>> query,
        String body) throws IOException {
        HttpContext httpContext = new HttpContext(servletRequest(exchange, query, body));
        Object[] args;
        try {
            args = arguments(route, matcher, query, body, httpContext);
        } catch (IOException | RuntimeException e) {
            sendError(exchange, 400, "bad request", e.getMessage());
            return;
        }
        Object bean = context.getBean(route.beanName);
        Object result;
        try {
            result = AopUtils.selectInvocableMethod(route.method, bean.getClass()).invoke(bean, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            LOGGER.error("{} {} failed", route.verb, route.template, cause);
            if (cause instanceof ServiceException) {
                sendError(exchange, ((ServiceException) cause).getHttpCode(), cause.getMessage(), null);
            } else {
                sendError(exchange, 500, cause.getClass().getName(), cause.getMessage());
            }
            return;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        httpContext.getResponseHeaders().forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        int status = httpContext.getResponseStatus() == 0 ? 200 : httpContext.getResponseStatus();
        Produces produces = AnnotationUtils.findAnnotation(route.method, Produces.class);
        if (route.method.getReturnType() == void.class || result == null) {
            send(exchange, status, null, null);
        } else if (result instanceof String) {
            send(exchange, status, produces == null ? "text/plain;charset=UTF-8" : produces.value(), (String) result);
        } else {
            send(exchange, status, "application/json;charset=UTF-8", mapper.writeValueAsString(result));
        }
    }

    private Object[] arguments(Route route, Matcher matcher, Map<String, List<String>> query, String body,
        HttpContext httpContext) throws IOException {
        Method method = route.method;
        Object[] args = new Object[method.getParameterCount()];
        boolean bodyUsed = false;
        for (int i = 0; i < args.length; i++) {
            MethodParameter parameter = new MethodParameter(method, i);
            QueryParam queryParam = parameter.getParameterAnnotation(QueryParam.class);
            PathParam pathParam = parameter.getParameterAnnotation(PathParam.class);
            Object raw;
            if (queryParam != null) {
                List<String> values = query.get(queryParam.value());
                raw = values == null ? null : String.join(",", values);
            } else if (pathParam != null) {
                raw = matcher.group(route.names.indexOf(pathParam.value()) + 1);
            } else if (HttpContext.class.isAssignableFrom(parameter.getParameterType())) {
                args[i] = httpContext;
                continue;
            } else if (!bodyUsed) {
                bodyUsed = true;
                args[i] = body.trim().isEmpty() ? null
                    : mapper.readValue(body, mapper.constructType(parameter.getGenericParameterType()));
                continue;
            } else {
                throw new IllegalArgumentException("parameter " + i + " of " + method + " has no source");
            }
            if (raw == null && parameter.getParameterType().isPrimitive()) {
                throw new IllegalArgumentException("missing parameter "
                    + (queryParam != null ? queryParam.value() : pathParam.value()));
            }
            args[i] = raw == null ? null
                : DefaultConversionService.getSharedInstance().convert(raw, TypeDescriptor.forObject(raw),
                    new TypeDescriptor(parameter));
        }
        Set<ConstraintViolation<Object>> violations =
            validator.validateParameters(context.getBean(route.beanName), method, args);
        if (!violations.isEmpty()) {
            throw new ConstraintViolationException(violations);
        }
        return args;
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.computeIfAbsent(name, n -> new ArrayList<>()).add(value);
            }
        }
        return query;
    }

    /** A servlet request over the exchange: headers, cookies, method, URI and query parameters. */
    private static HttpServletRequest servletRequest(HttpExchange exchange, Map<String, List<String>> query,
        String body) {
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(exchange.getRequestHeaders());
        String method = exchange.getRequestMethod();
        String uri = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        String remote = exchange.getRemoteAddress().getAddress().getHostAddress();
        // The request's path comes from URI.getPath(), which is percent-decoded, whereas a servlet
        // container's getRequestURI returns the path undecoded.
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (proxy, m, a) -> {
                switch (m.getName()) {
                    case "getHeader":
                        return first(headers.get((String) a[0]));
                    case "getHeaders":
                        return Collections.enumeration(headers.getOrDefault((String) a[0], Collections.emptyList()));
                    case "getHeaderNames":
                        return Collections.enumeration(headers.keySet());
                    case "getCookies":
                        // With no Cookie header this gives null, as a servlet container does; a
                        // Cookie header with no valid name=value pair gives an empty array here,
                        // where a servlet container returns null when the request sends no
                        // cookies.
                        return cookies(headers.get("Cookie"));
                    case "getMethod":
                        return method;
                    case "getRequestURI":
                        return uri;
                    case "getQueryString":
                        return rawQuery;
                    case "getParameter":
                        // Parameters come from the query string only; a servlet container also
                        // adds the fields of a form-encoded POST body.
                        return first(query.get((String) a[0]));
                    case "getParameterValues":
                        List<String> values = query.get((String) a[0]);
                        return values == null ? null : values.toArray(new String[0]);
                    case "getContentType":
                        return first(headers.get("Content-Type"));
                    case "getContentLength":
                        return body.getBytes(StandardCharsets.UTF_8).length;
                    case "getRemoteAddr":
                        return remote;
                    case "toString":
                        return method + " " + uri;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == a[0];
                    default:
                        // Only the methods named in this switch are answered; any other
                        // HttpServletRequest method, such as getInputStream, getAttribute or
                        // getSession, throws UnsupportedOperationException, unlike a servlet
                        // container's request, which implements the whole interface.
                        throw new UnsupportedOperationException("HttpServletRequest." + m.getName());
                }
            });
    }

    private static String first(List<String> values) {
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Cookie[] cookies(List<String> headerValues) {
        if (headerValues == null) {
            return null;
        }
        List<Cookie> cookies = new ArrayList<>();
        for (String header : headerValues) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        cookies.add(new Cookie(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim()));
                    } catch (IllegalArgumentException e) {
                        LOGGER.debug("cookie skipped: {}", pair);
                    }
                }
            }
        }
        return cookies.toArray(new Cookie[0]);
    }

    private void sendError(HttpExchange exchange, int status, String exceptionId, String detail) throws IOException {
        RoaExceptionInfo info = new RoaExceptionInfo();
        info.setExceptionId(exceptionId);
        info.setDescArgs(detail == null ? new String[0] : new String[] {detail});
        send(exchange, status, "application/json;charset=UTF-8", mapper.writeValueAsString(info));
    }

    private static void send(HttpExchange exchange, int status, String contentType, String content)
        throws IOException {
        byte[] bytes = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static final class Route {
        final String verb;

        final String template;

        final String beanName;

        final Method method;

        final List<String> names = new ArrayList<>();

        final Pattern pattern;

        Route(String verb, String path, String beanName, Method method) {
            this.verb = verb;
            String normal = path.replaceAll("/+", "/");
            this.template = normal.length() > 1 && normal.endsWith("/") ? normal.substring(0, normal.length() - 1)
                : normal;
            this.beanName = beanName;
            this.method = method;
            StringBuffer regex = new StringBuffer();
            Matcher m = TEMPLATE.matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last))).append("/?");
            this.pattern = Pattern.compile(regex.toString());
        }
    }
}
