package co.mimelix.yellorecruiter;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the root check: RootBeer's file, process and mount probes would look at the
 * machine running Robolectric (which has an su binary), not at the emulated device, which has no
 * su or magisk binary and no writable system paths. Its package-manager and build-tag checks run
 * unchanged against the emulated device.
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {

    @Implementation
    protected boolean checkForBinary(String filename) {
        // RootBeer searches its known paths for the file; here it is never found.
        return false;
    }

    @Implementation
    protected boolean checkSuExists() {
        return false;
    }

    @Implementation
    protected boolean checkForRWPaths() {
        return false;
    }
}
