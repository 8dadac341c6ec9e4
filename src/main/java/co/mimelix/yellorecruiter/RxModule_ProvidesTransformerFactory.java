/*
 * Supplies RxTransformer by delegating to the module's providesTransformer and throwing
 * NullPointerException if it returns null; no other inputs are needed.
 */
package co.mimelix.yellorecruiter;

import co.mimelix.yellorecruiter.utils.RxTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxModule_ProvidesTransformerFactory implements Factory<RxTransformer> {
  private final RxModule module;

  public RxModule_ProvidesTransformerFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public RxTransformer get() {
    return providesTransformer(module);
  }

  public static RxModule_ProvidesTransformerFactory create(RxModule module) {
    return new RxModule_ProvidesTransformerFactory(module);
  }

  /**
   * Static form for callers that already hold an RxModule but no factory.
   */
  public static RxTransformer providesTransformer(RxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTransformer());
  }
}
