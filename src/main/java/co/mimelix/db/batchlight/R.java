package co.mimelix.db.batchlight;

public final class R {

    private R() {
    }
}
