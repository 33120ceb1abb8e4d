package androidx.fragment.app;

/**
 * Hash step of the app's generated hashCode methods.
 */
public final class nipkm {
    private nipkm() {
    }

    public static int gojs(int value, int acc, int m) {
        return (acc + Integer.hashCode(value)) * m;
    }
}
