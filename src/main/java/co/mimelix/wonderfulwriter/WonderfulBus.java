package co.mimelix.wonderfulwriter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Relays database change events, for example the name of a table that was written, to everyone
 * subscribed at that moment.
 */
public class WonderfulBus {
    /**
     * Serialized so send may come from several threads; subscribers joining later miss earlier
     * events.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
