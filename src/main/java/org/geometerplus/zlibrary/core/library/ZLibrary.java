package org.geometerplus.zlibrary.core.library;

/**
 * Stand-in for the host reader program's library: only what the voice book code calls.
 * The library made last is the instance.
 */
public abstract class ZLibrary {
    private static ZLibrary ourImplementation;

    public static ZLibrary Instance() {
        return ourImplementation;
    }

    protected ZLibrary() {
        ourImplementation = this;
    }
}
