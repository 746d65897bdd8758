/*
 * Request manager that hands out GlideRequest builders and keeps its default options stored as
 * GlideOptions. as() is the one place builders are created here; the other request methods call
 * into the superclass and cast, relying on it building through this as().
 */
package co.tallato.helpers.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * @see RequestManager#as(Class)
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  protected void setRequestOptions(RequestOptions requestOptions) {
    // Plain RequestOptions are copied into a new GlideOptions, so the stored defaults end up as
    // GlideOptions; for example options holding override(50, 50) become a GlideOptions holding the
    // same size.
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  /**
   * @see #as(Class)
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Passes this manager and its context so the builder's lifecycle and defaults come from here.
    return new GlideRequest<>(this.glide, this, resourceClass, context);
  }

  /**
   * @see #asBitmap()
   */
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  /**
   * @see #asDrawable()
   */
  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * @see #load(String)
   */
  @Override
  public GlideRequest<Drawable> load(String s) {
    return (GlideRequest<Drawable>) super.load(s);
  }

  /**
   * @see #load(Integer)
   */
  @Override
  public GlideRequest<Drawable> load(Integer integer) {
    return (GlideRequest<Drawable>) super.load(integer);
  }

  /**
   * @see #load(byte[])
   */
  @Override
  public GlideRequest<Drawable> load(byte[] b) {
    return (GlideRequest<Drawable>) super.load(b);
  }

  /**
   * @see #load(Object)
   */
  @Override
  public GlideRequest<Drawable> load(Object o) {
    return (GlideRequest<Drawable>) super.load(o);
  }
}
