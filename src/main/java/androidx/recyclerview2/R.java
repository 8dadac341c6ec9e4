package androidx.recyclerview2;

public final class R {

    private R() {
    }
}
