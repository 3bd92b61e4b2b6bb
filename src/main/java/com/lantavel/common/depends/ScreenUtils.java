package com.lantavel.common.depends;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lantavel.common.utils.AppContext;

public class ScreenUtils  {

    public static Float widthRatio = null;
    public static Float heightRatio = null;
    private static DisplayMetrics displayMetrics = AppContext.getInstance().getContext().getResources().getDisplayMetrics();

    public static int getScreenWidth() {
        DisplayMetrics dm = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float getDensity(){
        return displayMetrics.density;
    }

    private static float applyUnit(int inputUnit, float inputValue, DisplayMetrics windowManagerDisplayMetrics){
        float value;
        switch(inputUnit) {
            case 1:
            case 2:
                value = TypedValue.applyDimension(inputUnit, inputValue, windowManagerDisplayMetrics);
                break;
            case 3:
            case 4:
            case 5:
            default:
                value = 0.0F;
                break;
            case 6:
                value = inputValue / windowManagerDisplayMetrics.density;
                break;
            case 7:
                value = inputValue / windowManagerDisplayMetrics.scaledDensity;
                break;
            case 8:
                value = TypedValue.applyDimension(1, inputValue * getHeightRatio(), windowManagerDisplayMetrics);
                break;
            case 9:
                value = inputValue * getHeightRatio();
                break;
            case 10:
                value = TypedValue.applyDimension(1, inputValue * getWidthRatio(), windowManagerDisplayMetrics);
        }

        return value;
    }


    public static int toPixelSize(float f) {
        return (int)applyUnit(1, f, displayMetrics);
    }

    public static float getHeightRatio() {
        if (heightRatio == null) {
            float dynamicRatio = 2.0F;
            heightRatio = ((float)getScreenHeight() * dynamicRatio) / (getDensity() * 1280.0F);
        }

        return heightRatio;
    }

    public static float getWidthRatio() {
        if (widthRatio == null) {
            float dynamicRatio = 2.0F;
            widthRatio = ((float)getScreenWidth() * dynamicRatio) / (getDensity() * 720.0F);
        }

        return widthRatio;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
