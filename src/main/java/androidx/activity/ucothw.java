/*
 * Static wrappers around the view-inspection PropertyMapper, each registering one named property
 * against the attribute id given and returning the property id the mapper assigns for later reads.
 * Names and value kinds are fixed here, so callers only supply attribute ids. One unrelated helper
 * changes status-bar drawing on a window, and another builds the exception for reads made before
 * mapping.
 */
package androidx.activity;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ucothw {
    public static int hrld(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", i);
    }

    public static int uxyqsejf(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMinTextSize", i);
    }

    public static int xyjbon(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i);
    }

    /**
     * The IntFunction turns a stored int into its enum name for the inspector, while i stays the
     * attribute id as in the other mappers.
     */
    public static int dpohx(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("autoSizeTextType", i, intFunction);
    }

    /**
     * Tints go through mapObject rather than mapInt because the value read back is an object such
     * as a color state list.
     */
    public static int lxvodaug(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTint", i);
    }

    public static int xwnjd(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("backgroundTintMode", i);
    }

    /**
     * The only mapper here with no id parameter: the attribute is fixed to the platform
     * baselineAligned attribute.
     */
    public static int nysqnqbo(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int gqedjr(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTint", i);
    }

    public static int dxxtvo(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTintMode", i);
    }

    public static int dhgsg(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTint", i);
    }

    public static int iuov(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTintMode", i);
    }

    public static int frzbq(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    public static int xvotffxp(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static int aksmahsy(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tint", i);
    }

    public static int ocqrgcdq(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tintMode", i);
    }

    /**
     * Stops the system from enforcing a contrast scrim behind the status bar; this Window method
     * needs API 29 or later.
     */
    public static void uxsj(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Returns the exception instead of throwing it, so the caller decides where to throw when
     * properties are read before being mapped.
     */
    public static InspectionCompanion.UninitializedPropertyMapException ucothw() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
