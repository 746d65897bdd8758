/*
 * Narrows the return type of each chainable RequestOptions setter to GlideOptions, so a chain like
 * new GlideOptions().override(200, 100).priority(p) still yields a GlideOptions. Each method only
 * delegates to the superclass and casts the result, which relies on the superclass returning this
 * instance or a copy whose runtime class is still GlideOptions.
 */
package co.tallato.helpers.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * @see RequestOptions
 */
public final class GlideOptions extends RequestOptions {
  /**
   * GlideRequests.setRequestOptions uses this to copy plain RequestOptions into a fresh
   * GlideOptions.
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> options) {
    return (GlideOptions) super.apply(options);
  }

  /**
   * Once enabled, changing a locked instance works on a copy, so the returned object may not be
   * this one.
   */
  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  /**
   * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * After locking, Glide rejects further changes to this instance unless autoClone is on, so
   * finish the chain first.
   */
  @Override
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  /**
   * The optional variants skip the transformation for resource types that have none registered
   * instead of failing the load.
   */
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  /**
   * @see RequestOptions#override(int, int)
   */
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * @see RequestOptions#priority(Priority)
   */
  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * The value's type Y is bound to the Option's type parameter, so passing a mismatched value is a
   * compile error.
   */
  @Override
  public <Y> GlideOptions set(Option<Y> option, Y y) {
    return (GlideOptions) super.set(option, y);
  }

  /**
   * @see RequestOptions#signature(Key)
   */
  @Override
  public GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * @see RequestOptions#sizeMultiplier(float)
   */
  @Override
  public GlideOptions sizeMultiplier(float val) {
    // Glide accepts values from 0 to 1; for example 0.5 on a 400x300 target loads roughly 200x150
    // pixels.
    return (GlideOptions) super.sizeMultiplier(val);
  }

  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public GlideOptions useAnimationPool(boolean b) {
    return (GlideOptions) super.useAnimationPool(b);
  }

  /**
   * Changes to the returned copy leave this instance untouched, which lets a shared base
   * GlideOptions be specialised per request.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  /**
   * @see RequestOptions#placeholder(Drawable)
   */
  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  /**
   * @see RequestOptions#placeholder(int)
   */
  @Override
  public GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }
}
