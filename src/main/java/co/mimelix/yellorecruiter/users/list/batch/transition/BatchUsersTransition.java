package co.mimelix.yellorecruiter.users.list.batch.transition;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens a batch selection screen from a list, growing it out of the list it was started from.
 */
public class BatchUsersTransition {

    /**
     * Implemented by the list screens that open a batch screen.
     */
    public interface StartTransition {
        RecyclerView getRecyclerView();

        Fragment getFragment();
    }

    private final StartTransition startTransition;

    public static BatchUsersTransition from(StartTransition startTransition) {
        return new BatchUsersTransition(startTransition);
    }

    private BatchUsersTransition(StartTransition startTransition) {
        this.startTransition = startTransition;
    }

    public void startActivity(Intent intent) {
        startTransition.getFragment().startActivity(intent, options());
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        startTransition.getFragment().startActivityForResult(intent, requestCode, options());
    }

    /**
     * Built on each call so the animation starts from the list's current size. A list that has not
     * been laid out yet has width and height 0.
     */
    private android.os.Bundle options() {
        RecyclerView list = startTransition.getRecyclerView();
        // The new screen scales up from the list's own rectangle: offset 0,0 from the list's top
        // left, spanning its full width and height.
        return ActivityOptionsCompat.makeScaleUpAnimation(list, 0, 0, list.getWidth(), list.getHeight()).toBundle();
    }
}
