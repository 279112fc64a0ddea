/*
 * Draws a color wheel made of a shadowed backing disc and one equal pie slice per color of a
 * ColorTheme, with optional radial tick lines on the slice edges. setColorTemplate turns the
 * theme's colors into SwipePathState entries whose startX and startY hold each slice's start and
 * end angle in degrees, and onDraw reads them back. onSizeChanged fits square bounds inside the
 * view and rebuilds the cached backing bitmap, which onDraw copies each frame instead of blurring
 * again. One Paint serves both drawing paths, so each path sets style and color, and clears the
 * shadow, before the other uses it.
 */
package com.valroren.dice.view;

import common.AppUtils;

import app.ads.model.ColorTheme;
import app.ads.model.DislikeOption;
import app.ads.model.SwipePathState;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valroren.dice.R;
import com.valroren.dice.util.PalettePresets;

import java.util.ArrayList;

public class ColorTemplateView extends View {
  public final Paint paint;
  public final RectF bounds;

  /**
   * Slices in drawing order; each entry's index field holds its ARGB color, startX its start angle
   * and startY its end angle.
   */
  public final ArrayList<SwipePathState> sectors;
  /**
   * Extra radius in pixels for the backing disc, 4 dp when ticks are on and 0 otherwise;
   * onSizeChanged also takes it off both sides of the wheel.
   */
  public final int shadowRadius;

  public final int shadowColor;
  public final int primaryColor;
  public final int borderWidth;

  public final boolean drawTicks;
  public final int tickWidth = 1;

  /**
   * Backing disc with its blurred shadow, rendered once per geometry; null until first built.
   */
  public Bitmap cacheBitmap;

  public ColorTemplateView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    TypedArray t =
      context.obtainStyledAttributes(
        attrs,
        R.styleable.ColorTemplateView,
        0,
        0);

    // Styleable entries are read by position: 2 is the primary color, 3 the shadow color, 0 the
    // border width (default 0 px) and 1 whether ticks are drawn (default true).
    primaryColor = t.getColor(
      2,
      getContext().getColor(R.color.ct_theme_default_primary));
    shadowColor = t.getColor(
      3,
      getContext().getColor(R.color.ct_theme_default_shadow));
    borderWidth = t.getDimensionPixelSize(0, 0);
    drawTicks = t.getBoolean(1, true);
    t.recycle();

    // General
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);

    shadowRadius = drawTicks ? AppUtils.dpToPx(getContext(), 4) : 0;

    // Sectors
    bounds = new RectF();
    sectors = new ArrayList<>();

    // The layout editor gets the first preset palette, so its preview shows a filled wheel.
    if (isInEditMode()) {
      // Set debug turntable
      setColorTemplate((ColorTheme) PalettePresets.INSTANCE.palettes.get(0));
    }
  }

  public final void setColorTemplate(final ColorTheme colorTemplate) {
    sectors.clear();

    // Angles accumulate in floats: with 3 colors the slices span 0–120, 120–240 and 240–360
    // degrees; an empty colors array leaves no slices.
    float currentAngle = 0;
    float totalNum = colorTemplate.colors.length;

    for (int i = 0; i < colorTemplate.colors.length; i++) {
      // One equal sector per color, angles in degrees
      SwipePathState sector = new SwipePathState();
      sectors.add(sector);
      sector.item = new DislikeOption();
      sector.index = colorTemplate.colors[i];
      sector.startX = currentAngle;
      currentAngle += (360f / totalNum);
      sector.startY = currentAngle;
    }

    // The cached disc holds no slice data, so a redraw is enough and the cache stays valid.
    invalidate();
  }

  public final void buildShadowBitmap() {
    // Shadow layer on filled circle.
    float centerX = getWidth() / 2f;
    float centerY = getHeight() / 2f;

    // Bitmap.createBitmap rejects zero sizes, so each side is clamped to at least 1 px before the
    // view is measured.
    int w = Math.max(1, getMeasuredWidth());
    int h = Math.max(1, getMeasuredHeight());
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(primaryColor);
    paint.setShadowLayer(AppUtils.dpToPx(getContext(), 4), 0f, 0f, shadowColor);
    // The radius reaches shadowRadius past the slice area, so the disc shows as a rim around the
    // wheel.
    c.drawCircle(centerX, centerY, (bounds.width() / 2) + shadowRadius, paint);

    // Disable shadow for subsequent paint usage (prevents extra shadow on stroke ticks)
    paint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);

    cacheBitmap = bmp;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    long startTime = System.currentTimeMillis();
    float centerX = getWidth() / 2f;
    float centerY = getHeight() / 2f;

    // Draw cached shadow/background (avoid blur per frame)
    if (cacheBitmap == null) {
      buildShadowBitmap();
    }
    canvas.drawBitmap(cacheBitmap, 0f, 0f, null);

    // Draw color turntable template
    canvas.save();
    canvas.rotate(0, centerX, centerY);

    paint.setStyle(Paint.Style.FILL);
    for (SwipePathState sector : sectors) {
      paint.setColor(sector.index);
      // Sweep is end minus start, 360/n for every slice, since setColorTemplate makes them equal.
      float sweep = sector.startY - sector.startX;
      canvas.drawArc(bounds, sector.startX, sweep, true, paint);
    }

    // Draw ticks
    if (drawTicks) {
      canvas.save();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(tickWidth);
      paint.setColor(primaryColor);
      // Each pass draws a line from the center to the wheel's right edge, then rotates by that
      // slice's sweep, so lines land on slice boundaries: with 4 slices at 0, 90, 180 and 270
      // degrees.
      for (int i = 0; i < sectors.size(); i++) {
        SwipePathState sector = sectors.get(i);
        float endX = centerX + bounds.width() / 2;
        canvas.drawLine(centerX, centerY, endX, centerY, paint);
        canvas.rotate(sector.startY - sector.startX, centerX, centerY);
      }
      canvas.restore();
    }

    canvas.restore();

    AppUtils.logDebug("TurntableView", "onDraw time pass: " + (System.currentTimeMillis() - startTime));
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Example: a 400×300 view with borderWidth 10 and shadowRadius 12 gives small = 300 − 20 − 24
    // = 256, placed at sx = 72, sy = 22.
    float small = Math.min(w, h);
    small -= 2 * borderWidth;
    small -= 2 * shadowRadius;

    float sx = (w - small) / 2;
    float sy = (h - small) / 2;
    bounds.set(sx, sy, sx + small, sy + small);
    // Rebuild shadow cache when geometry changes
    buildShadowBitmap();
  }
}
