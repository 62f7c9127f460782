/*
 * Carries an OkHttp Cookie through Java serialization. Both cookie fields are transient, so
 * writeObject streams the wrapped cookie's fields in a fixed order, and readObject reads them back
 * in that order and builds a new Cookie with Cookie.Builder. getCookies returns whichever cookie
 * the instance holds.
 */
package com.telvito.qyyz.core.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

// 将 OKHttp 的 cookie 进行序列化
public class SerializableOkHttpCookies implements Serializable {
    /**
     * Set only by the constructor, so it is null on a deserialized instance.
     */
    public transient final Cookie originalCookie;
    public transient Cookie deserializedCookie;

    public SerializableOkHttpCookies(Cookie originalCookie) {
        this.originalCookie = originalCookie;
    }

    /**
     * Reads must match writeObject's order and types exactly, or every later field shifts.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // Consumes the persistent flag so the stream stays aligned; the builder does not use it.
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name).value(value).expiresAt(expiresAt);
        // hostOnlyDomain restores exact-host matching, while domain also lets subdomains match.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        deserializedCookie = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(originalCookie.name());
        out.writeObject(originalCookie.value());
        out.writeLong(originalCookie.expiresAt());
        out.writeObject(originalCookie.domain());
        out.writeObject(originalCookie.path());
        out.writeBoolean(originalCookie.secure());
        out.writeBoolean(originalCookie.httpOnly());
        out.writeBoolean(originalCookie.hostOnly());
        out.writeBoolean(originalCookie.persistent());
    }

    public Cookie getCookies() {
        Cookie cookie = originalCookie;
        // A deserialized instance returns the rebuilt cookie here.
        if (deserializedCookie != null) {
            cookie = deserializedCookie;
        }
        return cookie;
    }
}
