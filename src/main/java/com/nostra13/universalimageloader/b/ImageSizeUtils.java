/*
 * Static helpers that size decoded images. One picks a target size from a view, falling back to a
 * maximum. One turns source and target sizes into an integer sample size. One computes a float
 * scale factor. The choice depends on ViewScaleType: FIT_INSIDE goes by the larger of the width
 * and height ratios, CROP by the smaller.
 */
package com.nostra13.universalimageloader.b;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 图片尺寸计算工具。
 *
 */
public final class ImageSizeUtils {

	private ImageSizeUtils(){
	}

	/**
	 * 由view的尺寸和允许的最大尺寸来定义图片的目标尺寸，view的尺寸不大于0时取最大尺寸。
	 * 
	 * @param imageAware
	 *          {@link ImageAware}
	 * @param maxImageSize
	 *          图片允许的最大尺寸
	 * @return 解码的目标尺寸
	 */
	public static ImageSize defineTargetSizeForView(ImageAware imageAware, ImageSize maxImageSize) {
		int width = imageAware.getWidth();
		// A view that is not laid out yet reports 0 or less, so the maximum is used in its place.
		if (width <= 0)
			width = maxImageSize.getWidth();

		int height = imageAware.getHeight();
		if (height <= 0)
			height = maxImageSize.getHeight();

		return new ImageSize(width, height);
	}

	/**
	 * 计算图片的sampleSize。 powerOf2Scale为true时Sample size值是 2的整数次方。
	 *
	 * @param srcSize
	 *          图片的原始尺寸
	 * @param targetSize
	 *          图片的目标尺寸
	 * @param viewScaleType
	 *          ImageView的缩放类型{@link ViewScaleType}
	 * @param powerOf2Scale
	 *          是否按2的整数次方计算
	 * @return Computed sample size for image
	 */
	public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
			boolean powerOf2Scale) {
		int srcWidth = srcSize.getWidth();
		int srcHeight = srcSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		// Integer division truncates, and a target width or height of 0 throws ArithmeticException
		// here.
		int widthScale = srcWidth / targetWidth;
		int heightScale = srcHeight / targetHeight;

		int scale = 1;

		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOf2Scale) {
				// Example: source 1000x600, target 200x200. Halving gives 500x300 and then
				// 250x150; 125 and 75 are both below 200, so the loop stops with scale 4.
				while ((srcWidth / 2 >= targetWidth) || (srcHeight / 2 >= targetHeight)) {
					srcWidth /= 2;
					srcHeight /= 2;
					scale *= 2;
				}
			} else {
				// With the same 1000x600 to 200x200, the ratios are 5 and 3, so the result is 5.
				scale = Math.max(widthScale, heightScale); // max
			}
			break;
		case CROP:
			if (powerOf2Scale) {
				// Both sides must stay at least the target size: 1000x600 to 200x200 halves once
				// to 500x300, then 150 < 200 stops it, giving 2.
				while ((srcWidth / 2 >= targetWidth) && (srcHeight / 2 >= targetHeight)) {
					srcWidth /= 2;
					srcHeight /= 2;
					scale *= 2;
				}
			} else {
				// The ratios 5 and 3 give 3 here.
				scale = Math.min(widthScale, heightScale); // min
			}
			break;
		}

		// A target larger than the source gives ratios of 0, which are clamped to 1, the smallest
		// valid sample size.
		return scale < 1 ? 1 : scale;
	}

	/**
	 * 浮点数的缩放比率。
	 * 
	 * @param imageSize
	 *          图片的原始尺寸
	 * @param targetSize
	 *          图片的目标尺寸
	 * @param viewScaleType
	 *          ImageView的缩放类型{@link ViewScaleType}
	 * @param stretch
	 *          是否拉伸
	 * @return 图片的缩放比率。
	 */
	public static float computeImageScale(ImageSize imageSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean stretch) {
		int srcWidth = imageSize.getWidth();
		int srcHeight = imageSize.getHeight();
		int targetWidth = targetSize.getWidth();
		int targetHeight = targetSize.getHeight();

		float widthScale = (float) srcWidth / targetWidth;
		float heightScale = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		// The limiting side is matched to the target and the other side keeps the aspect ratio.
		// For 1000x600 to 200x200 with FIT_INSIDE, the ratios are 5.0 and 3.0, giving 200x120;
		// with CROP they give 333x200.
		if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) || (viewScaleType == ViewScaleType.CROP && widthScale < heightScale)) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch, only shrinking in both dimensions applies a scale: 200 < 1000 gives
		// 0.2. With stretch, any change in both dimensions applies, enlarging included; otherwise
		// the result stays 1.
		if ((!stretch && destWidth < srcWidth && destHeight < srcHeight)
				|| (stretch && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}
		return scale;
	}
}
