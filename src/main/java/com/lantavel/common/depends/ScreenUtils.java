/*
 * Converts values to pixels with display metrics from the AppContext context, which must already
 * hold a context when this class loads. The ratios compare the screen in dp with a 360 by 640 dp
 * reference and are cached in public fields after first use.
 */
package com.lantavel.common.depends;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lantavel.common.utils.AppContext;

public class ScreenUtils  {

    public static Float widthRatio = null;
    public static Float heightRatio = null;
    /**
     * Captured once at class load, so getDensity and toPixelSize use this snapshot, while
     * getScreenWidth and getScreenHeight read fresh metrics.
     */
    private static DisplayMetrics displayMetrics = AppContext.getInstance().getContext().getResources().getDisplayMetrics();

    public static int getScreenWidth() {
        DisplayMetrics dm = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float getDensity(){
        return displayMetrics.density;
    }

    private static float applyUnit(int inputUnit, float inputValue, DisplayMetrics metrics){
        float value;
        switch(inputUnit) {
            case TypedValue.COMPLEX_UNIT_DIP:
            case TypedValue.COMPLEX_UNIT_SP:
                value = TypedValue.applyDimension(inputUnit, inputValue, metrics);
                break;
            case TypedValue.COMPLEX_UNIT_PT:
            case TypedValue.COMPLEX_UNIT_IN:
            case TypedValue.COMPLEX_UNIT_MM:
            // Any other unit, including pixels, yields 0.
            default:
                value = 0.0F;
                break;
            // Codes 6 and 7 turn pixels back into dp or sp; 8 and 10 scale by the height or width
            // ratio before a dp conversion, and 9 scales by the height ratio only.
            case 6:
                value = inputValue / metrics.density;
                break;
            case 7:
                value = inputValue / metrics.scaledDensity;
                break;
            case 8:
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inputValue * getHeightRatio(), metrics);
                break;
            case 9:
                value = inputValue * getHeightRatio();
                break;
            case 10:
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inputValue * getWidthRatio(), metrics);
        }

        return value;
    }


    public static int toPixelSize(float f) {
        // Truncates toward zero: 10 dp at density 2.75 is 27.5 px and returns 27.
        return (int)applyUnit(TypedValue.COMPLEX_UNIT_DIP, f, displayMetrics);
    }

    public static float getHeightRatio() {
        if (heightRatio == null) {
            // Example: 1920 px tall at density 3 is 640 dp, so the ratio is 3840 / 3840 = 1.0.
            heightRatio = getScreenHeight() * 2.0F / (getDensity() * 1280.0F);
        }

        return heightRatio;
    }

    public static float getWidthRatio() {
        if (widthRatio == null) {
            widthRatio = getScreenWidth() * 2.0F / (getDensity() * 720.0F);
        }

        return widthRatio;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
