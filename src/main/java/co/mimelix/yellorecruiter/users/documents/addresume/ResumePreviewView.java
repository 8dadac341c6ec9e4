/*
 * Preview of one resume page: it inflates its layout into itself, binds the image and label
 * children, injects an image loader, and then addContent fills them.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.App;
import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.utils.ImageLoader;

import javax.inject.Inject;

public class ResumePreviewView extends RelativeLayout {

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.image_preview)
    ImageView preview;

    @BindView(R.id.text_page)
    TextView pageNumberView;

    public ResumePreviewView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated views become children of this layout; binding
        // needs them in place to find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_resume_preview, this, true);

        ButterKnife.bind(this, this);

        // Must finish before addContent, which uses imageLoader; since the constructor calls init,
        // both are ready once construction returns.
        App.getCustomViewComponent(getContext()).inject(this);
    }

    public void addContent(Uri imageUri, int page, int pageCount) {
        imageLoader.loadImage(imageUri, preview);
        // Label is formatted from resume_page_count with page and pageCount, for example 2 and 5
        // for the second of five pages.
        pageNumberView.setText(getContext().getString(R.string.resume_page_count, page, pageCount));
    }
}
