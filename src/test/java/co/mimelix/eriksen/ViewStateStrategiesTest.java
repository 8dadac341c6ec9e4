/*
 * Queues commands on KioskModeView$$State before any view exists, then attaches two recording
 * views in turn and compares the method names each one receives.
 */
package co.mimelix.eriksen;

import static org.junit.Assert.assertEquals;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.KioskModeView;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.KioskModeView$$State;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Commands given before a view attaches, replayed by a generated view state as each strategy says. */
public class ViewStateStrategiesTest {

    /**
     * A dynamic proxy that records every KioskModeView call by name and returns null. equals,
     * hashCode and toString are answered directly (identity, identity hash, "view"), so they are
     * never recorded as commands.
     */
    private static KioskModeView recordingView(List<String> calls) {
        return (KioskModeView) Proxy.newProxyInstance(KioskModeView.class.getClassLoader(),
                new Class<?>[] {KioskModeView.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "view";
                    }
                    calls.add(method.getName());
                    return null;
                });
    }

    @Test
    public void keptReplacedRunOnceAndSkippedCommands() {
        KioskModeView$$State state = new KioskModeView$$State();
        state.clearEmail();                    // AddToEnd: kept
        state.hideLanguageMenu();              // KeepLast: replaced by the next one
        state.clearEmail();
        state.hideLanguageMenu();
        state.showParseResumeLoadingDialog();  // RunOnce: the first view only
        state.showEmailRequired();             // Skip: never replayed

        List<String> first = new ArrayList<>();
        state.attachView(recordingView(first));
        // Traced: the second hideLanguageMenu drops the first one and joins the end of the queue,
        // giving clearEmail, clearEmail, hideLanguageMenu, then the run-once dialog.
        // showEmailRequired is absent.
        assertEquals(Arrays.asList("clearEmail", "clearEmail", "hideLanguageMenu", "showParseResumeLoadingDialog"), first);

        List<String> second = new ArrayList<>();
        state.attachView(recordingView(second));
        // The run-once dialog was removed after its first replay, so the second view sees only the
        // other three commands.
        assertEquals(Arrays.asList("clearEmail", "clearEmail", "hideLanguageMenu"), second);
    }
}
