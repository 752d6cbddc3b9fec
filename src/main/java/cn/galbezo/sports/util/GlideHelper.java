/*
 * Loads images into ImageViews through Glide with center-crop, cross-fade and a placeholder
 * drawable. loadCircleImage takes either a resource id (Integer) or a String source and adds
 * GlideCircleTransform for a round result.
 */
package cn.galbezo.sports.util;

import android.content.Context;
import android.widget.ImageView;

import cn.galbezo.sports.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class GlideHelper {

    /**
     * 加载图片
     * @param context
     * @param imageUrl
     * @param imageView
     * @param <T>
     */
    public static <T extends Context> void loadImage( T context, String imageUrl, ImageView imageView ){
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .crossFade()
                .placeholder(R.mipmap.icon_loading_img_idea)     // 默认图片
                .into(imageView);
    }

    /**
     * 加载圆形图
     * @param <T>
     */
    public static <T extends Context, V> void loadCircleImage( T context, V v, ImageView imageView ){
        DrawableTypeRequest drawableTypeRequest = null;
        // v must be an Integer or a String; for any other type, including null, the request stays
        // null and the chain below throws NullPointerException.
        if( v instanceof Integer ){
            drawableTypeRequest = Glide.with(context)
                    .load((Integer) v);
        }else  if( v instanceof String ){
            drawableTypeRequest = Glide.with(context)
                    .load((String) v);
        }

        drawableTypeRequest
                .centerCrop()
                .crossFade()
                .placeholder(R.mipmap.icon_default_head_portrait)     // 默认图片
                .bitmapTransform( new GlideCircleTransform( context ) )
                .into(imageView);
    }
}
