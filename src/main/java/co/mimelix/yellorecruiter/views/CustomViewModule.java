/*
 * Dagger module that builds an ImageLoader from a Context; because it is unscoped, each request
 * creates a new instance.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;

import com.pridenor.rc2module.utils.ImageLoader;

import dagger.Module;
import dagger.Provides;

@Module
@SuppressWarnings("WeakerAccess")
public class CustomViewModule {
    public CustomViewModule() {

    }

    @Provides
    public ImageLoader provideImageLoader(Context context) {
        return new ImageLoader(context);
    }
}
