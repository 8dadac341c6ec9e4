/*
 * Pager adapter that shows one ResumePreviewView for each image file, labelled with its 1-based
 * page number and the total page count.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.List;

public class AddResumeViewPager extends PagerAdapter {

    /**
     * Read on every getCount and instantiateItem call and not copied, so its size decides the page
     * count.
     */
    private final List<File> images;

    public AddResumeViewPager(List<File> images) {
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        File image = images.get(position);
        ResumePreviewView resumePageView = new ResumePreviewView(parent.getContext());
        // position is 0-based, so with 3 files, position 0 is labelled page 1 of 3.
        resumePageView.addContent(Uri.fromFile(image), position + 1, getCount());
        parent.addView(resumePageView);
        return resumePageView;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        parent.removeView((ResumePreviewView) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity check is enough.
        return view == object;
    }
}
