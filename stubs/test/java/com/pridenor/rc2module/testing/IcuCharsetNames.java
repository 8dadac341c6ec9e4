package com.pridenor.rc2module.testing;

import java.nio.charset.Charset;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Stand-in for the host's charset lookup: Android finds charsets through ICU, which matches a name
 * ignoring case and everything but letters and digits ("UTF_8" is UTF-8), while the JVM Robolectric
 * runs on knows only the exact names and aliases. This provider (registered in META-INF/services)
 * gives the JVM's charset for a name ICU would match.
 */
public final class IcuCharsetNames extends CharsetProvider {

    @Override
    public Iterator<Charset> charsets() {
        return Collections.emptyIterator();
    }

    @Override
    public Charset charsetForName(String charsetName) {
        String name = loose(charsetName);
        for (Charset charset : Charset.availableCharsets().values()) {
            if (loose(charset.name()).equals(name)) {
                return charset;
            }
            for (String alias : charset.aliases()) {
                if (loose(alias).equals(name)) {
                    return charset;
                }
            }
        }
        return null;
    }

    private static String loose(String name) {
        return name.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
    }
}
