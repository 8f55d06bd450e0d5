/*
 * Wraps Glide requests so every image load shares one placeholder, one error image and automatic
 * disk caching. The public overloads fill in nulls and forward to private workers, one for each
 * source type (drawable id, String url, File), plus a bitmap worker that can deliver to a
 * CustomTarget instead of an ImageView. Each worker picks one request chain depending on which of
 * the transformation and RequestOptions is present. The circle, corner and fillet methods build
 * their own chains and load only when a transform is passed. The only state is the lazily created
 * singleton.
 */
package com.velriro.pumeido.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.glidetransform.FilletTransformation;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;

import java.io.File;

public class GlideImageLoadUtils {
    public static GlideImageLoadUtils glideImageLoadUtils;
    public static final int PLACEHOLDERDRAWABLE = R.drawable.moren_tu;//这里设置默认的图，保证加载失败或者过程中图片的展示
    /**
     * Same resource as the placeholder, so a failed load shows the same image as one still in
     * progress.
     */
    public static final int ERRORDRAWABLE = R.drawable.moren_tu;

    public static GlideImageLoadUtils getInstance(){
        // The second null check inside the class lock stops two threads that both saw null from
        // each creating an instance.
        if(glideImageLoadUtils==null){
            synchronized (GlideImageLoadUtils.class){
                if(glideImageLoadUtils==null){
                    glideImageLoadUtils = new GlideImageLoadUtils();
                }
            }
        }
        return glideImageLoadUtils;
    }

    /**
     * Glide 图片加载（无options）
     */
    public void displayImageAsBitmap(RequestManager glide , final ImageView imageView, String url){
        // Passing null for transformation, options and target makes the bitmap worker take its
        // plain ImageView branch.
        displayImageAsBitmap(glide, imageView, url, null, null, null);
    }

    public void displayImageAsBitmap(RequestManager glide,final ImageView imageRequestManager ,String url, RequestOptions options){
        // In the options branch the worker does not force a disk cache strategy, so caching
        // follows whatever the options set.
        displayImageAsBitmap(glide, imageRequestManager, url, null, options, null);
    }

    public void displayImageAsBitmap(RequestManager glide,final ImageView imageRequestManager ,String url, Transformation transformation){
        displayImageAsBitmap(glide, imageRequestManager, url, transformation, null, null);
    }

    public void displayImageAsBitmap(RequestManager glide,String url, CustomTarget<Bitmap> glideCustomViewTarget){
        // A null ImageView sends the bitmap worker to its target branch, which delivers the
        // decoded Bitmap to glideCustomViewTarget; if that target is also null, nothing is loaded.
        displayImageAsBitmap(glide, null, url, null, null, glideCustomViewTarget);
    }

    /**
     * Glide 图片加载（无options）
     */
    public void displayImage(RequestManager glide,ImageView imageRequestManager, String url){
        // Forwards with no transformation or options, so the String worker uses its plain chain.
        displayImage(glide, imageRequestManager, url, null, null);
    }
    public void displayImage(RequestManager glide,ImageView imageRequestManager, File url){
        // Same as the String overload but loads from a File.
        displayImage(glide, imageRequestManager, url, null, null);
    }
    /**
     * Glide 图片加载（无options）
     */
    public void displayImage(RequestManager glide,ImageView imageRequestManager, String url,Transformation transformation){
        displayImage(glide, imageRequestManager, url, transformation, null);
    }
    public void displayImageLocal(RequestManager glide,ImageView imageRequestManager, int drawable){
        // Glide treats the int as a resource id through its load(Integer) overload.
        displayImage(glide, imageRequestManager, drawable, null, null);
    }
    public void displayImageLocal(RequestManager glide,ImageView imageRequestManager, int drawable,Transformation transformation){
        displayImage(glide, imageRequestManager, drawable, transformation, null);
    }

    /***
     * 以圆形的方式加载图片
     */
    public void displayAsBitmapCircleImage(RequestManager glide, ImageView imageView,String path, GlideCircleTransform transform){
        // A null transform loads nothing and leaves the ImageView as it was; asBitmap decodes the
        // source, even an animated one, to a single still Bitmap.
        if(transform!=null){
            glide.asBitmap().load(path).transform(transform)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageView);
        }
    }

    /***
     * 以指定圆角的方式加载图片
     */
    public void displayAsBitmapCornerImage(RequestManager glide, ImageView imageView,String path, GlideRoundTransform transform){
        if(transform!=null){
            // Same chain as the circle method; only the transform type passed in differs.
            glide.asBitmap().load(path).transform(transform)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageView);
        }
    }

    public void displayPartialFilletImage(RequestManager glide,ImageView imageView,String path,FilletTransformation transform){
        if(transform!=null){
            // Unlike the circle and corner methods this omits asBitmap, so Glide loads a Drawable
            // rather than a Bitmap.
            glide.load(path).transform(transform)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageView);
        }
    }

    /**
     * Glide 图片加载
     */
    private void displayImage(RequestManager glide,ImageView imageRequestManager, int drawableId, Transformation transformation, RequestOptions options ){
        // Exactly one branch runs when at most one of transformation and options is non-null; when
        // both are non-null no branch matches and no request is made.
        if(transformation == null && options == null){
            glide.load(drawableId)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageRequestManager);

        }else if(transformation != null && options == null){
            glide.load(drawableId)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .transform(transformation)
                    .into(imageRequestManager);
        }else if(transformation == null && options != null){
            // placeholder and error are set after apply, so they replace any placeholder or error
            // already set in options.
            glide.load(drawableId)
                    .apply(options)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageRequestManager);
            return;
        }
    }

    /**
     * Glide 图片加载
     */
    private void displayImage(RequestManager glide,ImageView imageRequestManager, String url, Transformation transformation, RequestOptions options ){
        if(transformation == null && options == null){
            // Same three-way choice as the drawable-id worker; Glide reads the String as a web
            // address, file path or URI string.
            glide.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageRequestManager);
        }else if(transformation != null && options == null){
            glide.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .transform(transformation)
                    .into(imageRequestManager);
        }else if(transformation == null && options != null){
            glide.load(url)
                    .apply(options)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageRequestManager);
            return;
        }
    }

    /**
     * Glide 图片加载
     */
    private void displayImage(RequestManager glide,ImageView imageRequestManager, File url, Transformation transformation, RequestOptions options ){
        if(transformation == null && options == null){
            // Same three-way choice again, loading directly from a File.
            glide.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageRequestManager);
        }else if(transformation != null && options == null){
            glide.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .transform(transformation)
                    .into(imageRequestManager);
        }else if(transformation == null && options != null){
            glide.load(url)
                    .apply(options)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(imageRequestManager);
            return;
        }
    }

    /**
     * Glide 图片加载，无ImageView时加载到target
     */
    private void displayImageAsBitmap(RequestManager glide,final ImageView imageRequestManager, String url, Transformation transformation, RequestOptions options, CustomTarget<Bitmap> glideCustomViewTarget){
        // The ImageView takes priority: when it is non-null the target is ignored even if one was
        // passed.
        if(imageRequestManager!=null){
            if(transformation == null && options == null){
                glide.asBitmap().load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(PLACEHOLDERDRAWABLE)
                        .error(ERRORDRAWABLE)
                        .into(imageRequestManager);

            }else if(transformation != null && options == null){
                glide.asBitmap().load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(PLACEHOLDERDRAWABLE)
                        .error(ERRORDRAWABLE)
                        .transform(transformation)
                        .into(imageRequestManager);
            }else if(transformation == null && options != null){
                glide.asBitmap().load(url)
                        .apply(options )
                        .placeholder(PLACEHOLDERDRAWABLE)
                        .error(ERRORDRAWABLE)
                        .into(imageRequestManager);
                return;
            }

        }else if(imageRequestManager == null && glideCustomViewTarget!=null){
            // The target branch applies only the default caching, placeholder and error; any
            // transformation or options passed in are not used.
            glide.asBitmap().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(PLACEHOLDERDRAWABLE)
                    .error(ERRORDRAWABLE)
                    .into(glideCustomViewTarget);
            return;
        }
    }
}
